/*
 * Turns a UTF-8 playlist stream into a ChannelGroups. Each line with exactly ten fields becomes a
 * Channel and appends its link to one shared table. A channel's link therefore sits at that
 * channel's position among the kept lines.
 */
package com.renvato.best4all;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads a playlist: one channel a line, "name,link,userAgent,origin,referer,extra1,...,extra5".
 * Blank lines and lines without ten fields are skipped.
 */
public class ChannelParser {

    public ChannelGroups parse(InputStream inputStream) throws IOException {
        // One links table for the whole playlist, one entry a line in file order, since
        // PlayerActivity2 picks a link by the channel's index in the unfiltered list.
        List<List<String>> links = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        BufferedReader reader =
                new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            // trim drops the \r of CRLF endings. split without a limit drops trailing empty
            // fields, so "a,b,c,d,e,f,g,h,i," gives nine fields and is skipped.
            String[] fields = line.trim().split(",");
            // A blank line splits to one empty field, and a line with extra commas gives more than
            // ten; both are skipped.
            if (fields.length != 10) {
                continue;
            }
            links.add(Collections.singletonList(fields[1]));
            channels.add(new Channel(fields, links));
        }
        // Closing the reader also closes the caller's stream.
        reader.close();
        ChannelGroups groups = new ChannelGroups();
        groups.setChannels(channels);
        return groups;
    }
}
