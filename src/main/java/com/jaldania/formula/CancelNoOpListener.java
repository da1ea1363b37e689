/*
 * Dialog cancel listener for ActMain that does nothing, so cancelling the dialog has no effect
 * beyond closing it.
 */
package com.jaldania.formula;

import android.content.DialogInterface;

class CancelNoOpListener implements DialogInterface.OnCancelListener {
    final ActMain activity;

    CancelNoOpListener(ActMain actMain) {
        activity = actMain;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
