/*
 * A mutable holder for one channel list that starts empty. setChannels swaps in the caller's list
 * by reference, so later edits to that list show through getChannels.
 */
package com.renvato.best4all;

import java.util.ArrayList;
import java.util.List;

/** The channel list that PlayerActivity2 and ChannelAdapter share. */
public class ChannelGroups {

    private List<Channel> channels = new ArrayList<>();

    public List<Channel> getChannels() {
        return channels;
    }

    /** Keeps the given list itself, not a copy. */
    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }
}
