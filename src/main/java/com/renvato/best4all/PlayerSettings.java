/*
 * Global mutable settings, both empty by default and changeable at run time.
 */
package com.renvato.best4all;

/** The app maker's player settings; an empty flag plays in the built-in player. */
public class PlayerSettings {

    public static String externalPlayerFlag = "";
    public static String externalPlayerPackage = "";
}
