/*
 * An immutable record of one playlist line's text fields, plus one mutable expanded flag. The
 * line's link is not stored as a field. It sits in the links table that every channel from the
 * same parse holds by reference.
 */
package com.renvato.best4all;

import java.util.List;

/**
 * One playlist line: a name, the playlist's links table, the User-Agent, Origin and Referer, and
 * five extra headers, each kept as written (markers included).
 */
public class Channel {

    private final String name, userAgent, origin, referer;
    private final String extra1, extra2, extra3, extra4, extra5;
    private final List<List<String>> links;
    /**
     * Mutable view state, false until setExpanded is called; every other field is fixed at
     * construction.
     */
    private boolean expanded;

    /** fields are a line's ten comma-separated values, in playlist order. */
    public Channel(String[] fields, List<List<String>> links) {
        // fields[1], the link, is skipped: ChannelParser puts it in the shared links table
        // instead. Index 9 is read, so a shorter array throws ArrayIndexOutOfBoundsException.
        name = fields[0];
        userAgent = fields[2];
        origin = fields[3];
        referer = fields[4];
        extra1 = fields[5];
        extra2 = fields[6];
        extra3 = fields[7];
        extra4 = fields[8];
        extra5 = fields[9];
        // Kept by reference, so a change to this table shows in every channel from the same parse.
        this.links = links;
    }

    public String getName() {
        return name;
    }

    public List<List<String>> getLinks() {
        return links;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getOrigin() {
        return origin;
    }

    public String getReferer() {
        return referer;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public String getExtra5() {
        return extra5;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
