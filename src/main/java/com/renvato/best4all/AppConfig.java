/*
 * Immutable holder for the playlist address, set once in the constructor and never changed
 * afterwards.
 */
package com.renvato.best4all;

/** The app's configuration: where the playlist is served. */
public class AppConfig {

    private final String playlistUrl;

    public AppConfig(String playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }
}
