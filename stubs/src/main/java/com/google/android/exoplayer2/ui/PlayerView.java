// Stand-in for the ExoPlayer library, which no registry here serves: the player view. It draws no
// video; the views written inside it in a layout are its controls, shown while it has a player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import d.a.b.b.j0;
import d.a.b.b.z;

public class PlayerView extends FrameLayout {

    private j0 player;
    private z playbackPreparer;
    private f_2.c_2 controllerVisibilityListener;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findControl("exo_play").setOnClickListener(v -> {
            // An idle or released player is prepared again first.
            if (player.E() == j0.STATE_IDLE && playbackPreparer != null) {
                playbackPreparer.m();
            }
            player.c(true);
        });
        findControl("exo_pause").setOnClickListener(v -> player.c(false));
        setPlayer(null);
    }

    private View findControl(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    public void setPlayer(j0 player) {
        this.player = player;
        int visibility = player == null ? GONE : VISIBLE;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.a(visibility);
        }
    }

    public void setPlaybackPreparer(z playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
    }

    public void setControllerVisibilityListener(f_2.c_2 listener) {
        controllerVisibilityListener = listener;
    }

    /** The activity's pause hook; with no video surface there is nothing to pause. */
    public void b() {
    }

    /** The play/pause media key toggles play; other keys go on to the views inside. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only play/pause is handled here, unlike ExoPlayer's view, which also handles play,
        // pause, fast forward, rewind and skip media keys.
        if (player == null || event.getKeyCode() != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            player.c(!player.F());
        }
        return true;
    }
}
