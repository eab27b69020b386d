/*
 * Feeds a four-line playlist through ChannelParser and checks that only the two ten-field lines
 * become channels. It also checks that values keep their $$$ marks unchanged, and that both
 * channels share one links table indexed by kept line.
 */
package com.renvato.best4all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class ChannelParserTest {

    @Test
    public void parseKeepsMarkersSkipsBadLinesAndSharesOneLinksTable() throws Exception {
        // The first line ends in CRLF to show that trim removes the \r. The empty line and the
        // three-field line are the two that must be skipped.
        String playlist = "One,http://a/x$$$y,UA$$$1,toto,titi,no1,no2,no3,no4,no5\r\n"
                + "\n"
                + "Short,http://b/,UA\n"
                + "Two,http://c/,UA2,http://o,http://r,X-A:1,no2,no3,no4,X-E:5\n";
        List<Channel> channels = new ChannelParser()
                .parse(new ByteArrayInputStream(playlist.getBytes(StandardCharsets.UTF_8)))
                .getChannels();

        assertEquals(2, channels.size());
        Channel one = channels.get(0);
        Channel two = channels.get(1);
        assertEquals("One", one.getName());
        assertEquals("UA$$$1", one.getUserAgent());
        assertEquals("toto", one.getOrigin());
        assertEquals("titi", one.getReferer());
        assertEquals("no1", one.getExtra1());
        assertEquals("no5", one.getExtra5());
        assertEquals("http://o", two.getOrigin());
        assertEquals("http://r", two.getReferer());
        assertEquals("X-A:1", two.getExtra1());
        assertEquals("X-E:5", two.getExtra5());
        // One table, one entry a kept line, read by the channel's index in the whole list.
        assertSame(one.getLinks(), two.getLinks());
        assertEquals(2, one.getLinks().size());
        assertEquals("http://a/x$$$y", one.getLinks().get(0).get(0));
        // Index 1 holds the second kept line's link, although that line is fourth in the text:
        // skipped lines add no entry.
        assertEquals("http://c/", one.getLinks().get(1).get(0));
    }
}
