/*
 * Runnable that hides the built-in zoom buttons of ActContent's webView; that view must exist
 * before it runs.
 */
package com.jaldania.formula;

class WebZoomDisabler implements Runnable {
    final ActContent activity;

    WebZoomDisabler(ActContent actContent) {
        activity = actContent;
    }

    @Override
    public void run() {
        activity.webView.getSettings().setDisplayZoomControls(false);
    }
}
