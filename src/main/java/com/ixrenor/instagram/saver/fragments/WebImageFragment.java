/*
 * Loads the URL of one InstaWebCategory into a WebView with JavaScript and DOM storage on, and
 * turns each file the page offers into a download by splitting its guessed name into base and
 * extension.
 */
package com.ixrenor.instagram.saver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.ktn.DownloadFileMain;
import com.ixrenor.instagram.saver.utils.InstaWebCategory;

/**
 * Shows the download page of one category in a WebView; a file the page hands over is saved in
 * the download folder. The category is kept in the arguments, so a recreated fragment keeps it.
 */
public class WebImageFragment extends Fragment {

    private static final String CATEGORY = "category";

    /**
     * The framework recreates fragments through this no-argument constructor; the category then
     * comes back from the saved arguments.
     */
    public WebImageFragment() {
    }

    public WebImageFragment(InstaWebCategory category) {
        Bundle args = new Bundle();
        args.putString(CATEGORY, category.name());
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        WebView webView = view.findViewById(R.id.webView_insta);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) -> {
            String name = URLUtil.guessFileName(url, contentDisposition, mimeType);
            // Splits at the last dot: "clip.mp4" gives "clip" and ".mp4"; a name with no dot, or
            // whose only dot is its first character, keeps the whole name and an empty extension.
            int dot = name.lastIndexOf('.');
            DownloadFileMain.startDownloading(getActivity(), url, dot > 0 ? name.substring(0, dot) : name,
                    dot > 0 ? name.substring(dot) : "");
        });
        Bundle args = getArguments();
        // Missing arguments fall back to PHOTO; a stored name that is not a constant would make
        // valueOf throw.
        InstaWebCategory category = InstaWebCategory.valueOf(args == null ? "PHOTO" : args.getString(CATEGORY, "PHOTO"));
        webView.loadUrl(category.getUrl());
        return view;
    }
}
