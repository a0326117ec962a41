package com.belbevo.demo.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays an e-learning YouTube video: the video's code comes as extra "uri" and is shown in
 * YouTube's embed page; extra "title" is the screen's title.
 */
public class ELearningWebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        // the embed page's player runs on JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("uri"));
    }
}
