// Stand-in for the ExoPlayer library, which no registry here serves: the player factory.
package d.a.b.b;

import android.content.Context;

import d.a.b.b.v0.c_2;

public final class l {

    /**
     * Unlike the library's factory, which builds renderers and buffering from its other arguments,
     * this stub ignores everything but trackSelector.
     */
    public static j0 a(Context context, i_2 renderersFactory, c_2 trackSelector, g_2 loadControl) {
        return new j0(trackSelector);
    }
}
