// Stand-in for the ExoPlayer library, which no registry here serves: the event logger.
package d.a.b.b.x0;

import android.util.Log;

import d.a.b.b.v0.c_2;

import java.io.IOException;

public class m {

    private static final String TAG = "EventLogger";
    private final c_2 trackSelector;

    public m(c_2 trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void a(boolean playWhenReady, int state) {
        Log.d(TAG, "state [" + playWhenReady + ", " + state + "], renderers "
                + (trackSelector.c() == null ? 0 : trackSelector.c().a()));
    }

    public void a(IOException error) {
        Log.e(TAG, "loadError", error);
    }
}
