/*
 * Checks the "urlpath" extra and closes when StringUtil.isNull reports it. Otherwise it loads the
 * URL with JavaScript on. The progress bar is hidden at the first finished page and not shown
 * again for later loads.
 */
package com.galletor.dsqx.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseActivity;
import com.galletor.dsqx.utils.StringUtil;

/**
 * Shows the page of the "urlpath" extra in app; Back goes back in the page history first.
 */
public class WebViewDetail extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.webview_detail;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("urlpath");
        if (StringUtil.isNull(url)) {
            finish();
            return;
        }
        final View progressBar = findViewById(R.id.browser_progress_bar);
        webView = (WebView) findViewById(R.id.bshare_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient also keeps followed links inside this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
