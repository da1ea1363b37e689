/*
 * Dialog button listener that ignores which button was pressed and forwards every click to a
 * single ActMain method.
 */
package com.jaldania.formula;

import android.content.DialogInterface;

class MainDialogClickListener implements DialogInterface.OnClickListener {
    final ActMain activity;

    MainDialogClickListener(ActMain actMain) {
        activity = actMain;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openCafeBazaar();
    }
}
