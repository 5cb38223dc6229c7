/*
 * Shows a web page inside the app. initCreat reads the title and url from the fragment arguments,
 * sets up the title bar and loads the page into a WebView. Back presses first move through the
 * page history. onDestroyView destroys the WebView before the view fields are dropped.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.view.TitleView;

/**
 * In-app web page of the "url" argument under the "title" argument; links open inside it, and
 * back steps through its history before leaving the page.
 */
public class WebFragment extends BaseFragment {

    private TitleView titleView;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.web_layout;
    }

    @Override
    public void initCreat() {
        titleView = requireView().findViewById(R.id.web_layout_title);
        webView = requireView().findViewById(R.id.web_layout_web);
        Bundle arguments = getArguments();
        // Missing arguments give null for both values; the title then falls back to an empty
        // string in the title bar.
        String title = arguments == null ? null : arguments.getString("title");
        String url = arguments == null ? null : arguments.getString("url");
        titleView.initTitleView(R.mipmap.arrow_left, title == null ? "" : title, this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        // With an empty or absent url the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the web history took the press; false leaves the back press to the
        // caller.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed while still referenced, and only then are both fields cleared.
        if (webView != null) {
            webView.destroy();
        }
        titleView = null;
        webView = null;
        super.onDestroyView();
    }
}
