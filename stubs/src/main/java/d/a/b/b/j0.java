// Stand-in for the ExoPlayer library, which no registry here serves: the player. Preparing fetches the
// source's address over HTTP; decoding and drawing are not rebuilt, so it shows nothing.
package d.a.b.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import d.a.b.b.t0.v;
import d.a.b.b.v0.c_2;
import d.a.b.b.x0.m;

import java.io.IOException;

public class j0 {

    /** Playback states. */
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3;

    private final c_2 trackSelector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private m eventLogger;
    private v source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long position, positionTime;

    j0(c_2 trackSelector) {
        this.trackSelector = trackSelector;
    }

    /** Prepares the source; its address is fetched on another thread. */
    public void a(final v source) {
        this.source = source;
        setState(STATE_BUFFERING);
        new Thread(() -> {
            IOException error = null;
            try {
                source.a();
            } catch (IOException e) {
                error = e;
            }
            final IOException loadError = error;
            handler.post(() -> {
                if (this.source != source || state != STATE_BUFFERING) {
                    return;
                }
                if (loadError == null) {
                    // One video renderer holding one track group.
                    trackSelector.b(1);
                    // A loaded source stays ready: there is no ended state, unlike ExoPlayer,
                    // whose player moves to STATE_ENDED when finite media finishes.
                    setState(STATE_READY);
                } else {
                    if (eventLogger != null) {
                        eventLogger.a(loadError);
                    }
                    setState(STATE_IDLE);
                }
            });
        }).start();
    }

    public void a(m eventLogger) {
        this.eventLogger = eventLogger;
    }

    public void c(boolean playWhenReady) {
        syncPosition();
        this.playWhenReady = playWhenReady;
        logState();
    }

    public boolean F() {
        return playWhenReady;
    }

    /** Stops: the player goes idle. */
    public void b() {
        setState(STATE_IDLE);
    }

    /** Releases: stops and drops the source, whose pending load is then ignored. */
    public void c() {
        b();
        // The player can be prepared again after this, unlike ExoPlayer's, which must not be used
        // once released.
        source = null;
    }

    public int E() {
        return state;
    }

    /** Position in ms; it advances while ready and playing. */
    public long p() {
        return position + (state == STATE_READY && playWhenReady
                ? SystemClock.elapsedRealtime() - positionTime : 0);
    }

    /** A stream's duration is unknown (C.TIME_UNSET). */
    public long o() {
        return -9223372036854775807L;
    }

    /** Sources here have one window. */
    public int I() {
        return 0;
    }

    public long K() {
        return p();
    }

    /** Renderer type: the only renderer is a video one (C.TRACK_TYPE_VIDEO). */
    public int b(int rendererIndex) {
        return 2;
    }

    private void setState(int state) {
        syncPosition();
        this.state = state;
        logState();
    }

    private void syncPosition() {
        position = p();
        positionTime = SystemClock.elapsedRealtime();
    }

    private void logState() {
        if (eventLogger != null) {
            eventLogger.a(playWhenReady, state);
        }
    }
}
