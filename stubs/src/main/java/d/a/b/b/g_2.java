// Stand-in for the ExoPlayer library, which no registry here serves: the load control.
package d.a.b.b;

import d.a.b.b.w0.o;

public class g_2 {

    /**
     * Every argument is ignored; ExoPlayer's load control buffers by these limits.
     */
    public g_2(o allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
               int bufferForPlaybackAfterRebufferMs, int targetBufferBytes,
               boolean prioritizeTimeOverSizeThresholds) {
    }
}
