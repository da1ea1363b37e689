/*
 * Dialog button listener for ActMain that does nothing, so its button has no effect beyond the
 * dialog's own handling.
 */
package com.jaldania.formula;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final ActMain activity;

    NoOpDialogClickListener(ActMain actMain) {
        activity = actMain;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
