/*
 * A plain Dialog whose only content is a default, indeterminate ProgressBar built in code; callers
 * show and dismiss it.
 */
package com.renvato.best4all;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** Shows progress while the playlist loads. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
