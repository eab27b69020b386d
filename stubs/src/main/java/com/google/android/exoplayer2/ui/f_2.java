// Stand-in for the ExoPlayer library, which no registry here serves: the player controls.
package com.google.android.exoplayer2.ui;

public interface f_2 {

    /** Told when the controls are shown or hidden. */
    interface c_2 {

        void a(int visibility);
    }
}
