/*
 * Shows a web page in a WebView. onCreate inflates the layout that holds the WebView, makes the
 * view's background transparent, turns on JavaScript and loads one fixed address. The Back key
 * keeps its default behaviour.
 */
package com.ixrenor.instagram.saver.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrenor.instagram.saver.R;

public class PolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        WebView webView = findViewById(R.id.webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        String url = "https://policy.example/app-privacy";
        webView.loadUrl(url);
    }

    /**
     * The override only calls the default, so Back closes the activity as usual.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
