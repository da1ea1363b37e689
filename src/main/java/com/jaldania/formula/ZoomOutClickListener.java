/*
 * Click handler that runs the decreaseSize script function of the page loaded in ActContent's
 * webView.
 */
package com.jaldania.formula;

import android.view.View;

class ZoomOutClickListener implements View.OnClickListener {
    final ActContent activity;

    ZoomOutClickListener(ActContent actContent) {
        activity = actContent;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("javascript:decreaseSize()");
    }
}
