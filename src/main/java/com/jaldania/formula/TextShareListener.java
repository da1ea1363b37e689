/*
 * Click handler that forwards every tap to ShareAppFragment.shareText, which opens the system
 * share chooser.
 */
package com.jaldania.formula;

import android.view.View;

class TextShareListener implements View.OnClickListener {
    final ShareAppFragment fragment;

    TextShareListener(ShareAppFragment shareAppFragment) {
        fragment = shareAppFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.shareText();
    }
}
