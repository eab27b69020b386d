/*
 * A process-wide singleton, created eagerly, that holds one AppConfig. getConfig returns null
 * until setConfig is first called, and each later call replaces the held config.
 */
package com.renvato.best4all;

/** Holds the AppConfig that MainActivity sets and PlayerActivity2 reads. */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();
    private AppConfig config;

    public static ConfigManager getInstance() {
        return instance;
    }

    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }
}
