/*
 * Shows a bundled HTML page in a web view, with zoom driven by toolbar buttons. The toolbar title
 * and page name come from intent extras. The folder comes from the value holder that ActMain fills
 * when a section is opened. setupWebView runs before loadUrl so the clients and settings apply to
 * the first load.
 */
package com.jaldania.formula;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import com.jaldania.formula.store.ValueHolder;
import com.jaldania.formula.ui.BaseActivity;
import com.jaldania.formula.ui.TextViewFont;

import java.lang.reflect.Method;

public class ActContent extends BaseActivity {

    private Toolbar toolbar;
    WebView webView;

    private void setupWebView () {

        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom and built-in zoom are turned on only below KitKat; from KitKat on, both are
        // off and only the toolbar buttons zoom.
        webView.getSettings().setSupportZoom(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT);
        webView.getSettings().setBuiltInZoomControls(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT);

        // From Honeycomb on, hiding the zoom widgets is handed to WebZoomDisabler; the reflection
        // branch below serves only older platforms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new WebZoomDisabler(this).run();
        } else {

            // hide the on-screen zoom buttons through the hidden controller on older platforms
            try {
                Method method = webView.getClass().getMethod("getZoomButtonsController");
                // Any failure in the reflective lookup or call is swallowed, so setup continues
                // and the page still loads.
                ZoomButtonsController zoom_cont = (ZoomButtonsController) method.invoke(webView, null);
                zoom_cont.getContainer().setVisibility(View.GONE);
            } catch (Exception e) {

            }

        }

    }

    private void setupZoomButtons () {

        toolbar.findViewById(R.id.btn_toolbar_zoom_in).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.btn_toolbar_zoom_out).setVisibility(View.VISIBLE);

        toolbar.findViewById(R.id.btn_toolbar_zoom_in).setOnClickListener(new ZoomInClickListener(this));
        toolbar.findViewById(R.id.btn_toolbar_zoom_out).setOnClickListener(new ZoomOutClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_content);

        toolbar = findViewById(R.id.toolbar_items);
        TextViewFont txtToolbarTitle = toolbar.findViewById(R.id.txt_toolbar);
        txtToolbarTitle.setText(getIntent().getStringExtra("content_title"));

        String file_name = getIntent().getStringExtra("content_page");

        webView = findViewById(R.id.webView);

        setupWebView();
        setupZoomButtons ();

        // The path is the stored value as a subfolder of the app's assets, then the page name plus
        // .htm; for example, value book1_formula and page p1 load book1_formula/p1.htm.
        webView.loadUrl("file:///android_asset/" + ValueHolder.getInstance().getValue() + "/" + file_name + ".htm");
    }
}
