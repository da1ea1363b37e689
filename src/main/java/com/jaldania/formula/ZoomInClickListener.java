/*
 * Click handler that runs the increaseSize script function of the page loaded in ActContent's
 * webView.
 */
package com.jaldania.formula;

import android.view.View;

class ZoomInClickListener implements View.OnClickListener {
    final ActContent activity;

    ZoomInClickListener(ActContent actContent) {
        activity = actContent;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("javascript:increaseSize()");
    }
}
