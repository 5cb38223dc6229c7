/*
 * Reads the title and url extras, sets up the title bar, and enables JavaScript and DOM storage
 * before loading the url. Back, from the system key or the title's left arrow, first steps back
 * through the page history. It closes the activity only when there is no page left to go back to.
 * On destroy the WebView is detached from its parent, destroyed and its field cleared.
 */
package com.prirorio.smartcam.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleView;

/**
 * Shows the page of the "url" extra under the "title" extra. Callers also pass "type" (0 user
 * agreement, 1 help, 2 privacy policy, 3 service pages); every type is shown the same way.
 */
public class WebViewActivity extends AppCompatActivity implements TitleView.titleClick {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras both values stay null. A null title shows as empty text, and a null or
        // empty url leaves the page blank.
        String title = extras == null ? null : extras.getString("title");
        String url = extras == null ? null : extras.getString("url");

        setContentView(R.layout.web_view_layout);
        TitleView titleView = findViewById(R.id.web_view_layout_title);
        titleView.initTitleView(R.mipmap.arrow_left, title == null ? "" : title, this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);

        webView = findViewById(R.id.web_view_layout_web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check matters because onDestroy clears the field.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The view is taken out of its parent before destroy(), and the field is then set to null
        // so onBackPressed no longer touches it.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void leftClick() {
        // The title's arrow behaves exactly like the system back key, including stepping through
        // the page history.
        onBackPressed();
    }

    /**
     * The right and centre title clicks are accepted but do nothing here.
     */
    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }
}
