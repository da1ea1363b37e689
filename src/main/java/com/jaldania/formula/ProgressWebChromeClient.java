/*
 * Copies a WebView's load progress, from 0 to 100, onto a progress bar and hides the bar once
 * loading reaches 100.
 */
package com.jaldania.formula;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jaldania.formula.ui.ProgressBar;

class ProgressWebChromeClient extends WebChromeClient {
    final ActContentURL activity;
    final ProgressBar progressBar;

    ProgressWebChromeClient(ActContentURL actContentURL, ProgressBar progressBar) {
        activity = actContentURL;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        progressBar.setProgress(progress);
        // Only hides the bar; nothing here makes it visible again for a later load.
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
