/*
 * Opens the web address of the record kept in the record holder and shows its title in the
 * toolbar, with a progress bar that is handed to the chrome client.
 */
package com.jaldania.formula;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.jaldania.formula.store.RecordHolder;
import com.jaldania.formula.ui.BaseActivity;
import com.jaldania.formula.ui.ProgressBar;
import com.jaldania.formula.ui.TextViewFont;

public class ActContentURL extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_content_url);

        Toolbar toolbar = findViewById(R.id.toolbar_items);
        TextViewFont txtToolbarTitle = toolbar.findViewById(R.id.txt_toolbar);
        // The record must be placed in the holder before this activity starts, as ActNotifications
        // does before navigating here.
        txtToolbarTitle.setText(RecordHolder.getInstance().getRecord().title);

        ProgressBar pb = findViewById(R.id.progressBar);

        WebView webView = findViewById(R.id.webView);

        webView.setWebChromeClient(new ProgressWebChromeClient(this, pb));

        pb.setVisibility(ProgressBar.VISIBLE);
        pb.start();
        // The bar is shown and started at 1.0 before the load begins, so it is visible from the
        // first frame.
        pb.setProgress(1.0f);

        webView.loadUrl(RecordHolder.getInstance().getRecord().url);


    }
}
