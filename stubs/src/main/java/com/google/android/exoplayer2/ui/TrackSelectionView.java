// Stand-in for the ExoPlayer library, which no registry here serves: the track selection view, a
// list of one renderer's track groups.
package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Pair;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import d.a.b.b.v0.c_2;

public class TrackSelectionView extends RadioGroup {

    public TrackSelectionView(Context context) {
        super(context);
    }

    /** A dialog titled title that lists the renderer's track groups; OK applies the picked one. */
    public static Pair<AlertDialog, TrackSelectionView> a(Activity activity, CharSequence title,
                                                          c_2 trackSelector, int rendererIndex) {
        TrackSelectionView view = new TrackSelectionView(activity);
        // One numbered row per track group and no Default row, unlike ExoPlayer's view, which
        // lists each track within a group.
        for (int group = 0; group < trackSelector.c().b(rendererIndex).b; group++) {
            RadioButton button = new RadioButton(activity);
            button.setId(group);
            button.setText("Track " + (group + 1));
            view.addView(button);
        }
        c_2.d_2 parameters = trackSelector.e();
        if (parameters.b == rendererIndex) {
            view.check(parameters.a);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(view)
                .setPositiveButton(android.R.string.ok, (d, which) -> trackSelector.a(
                        new c_2.d_2(view.getCheckedRadioButtonId(), rendererIndex)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return Pair.create(dialog, view);
    }

    /** The list has no row that disables the renderer, as false asks. */
    public void setShowDisableOption(boolean showDisableOption) {
    }

    /** One group is picked at a time, as false asks. */
    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
    }
}
