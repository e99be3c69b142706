/*
 * Shows one web page in a WebView under a toolbar, taking the address from the "link" intent
 * extra. onCreate wires the toolbar, a CustomWebChromeClient that reports progress back through
 * onProgress, and a WebViewClient that shows progressBar when a page starts and removes it when it
 * finishes. isWebUrl gates the first load and every followed link, so only http and https
 * addresses ever load. Back and any toolbar item both close the screen with the same transition.
 */
package com.zalvivan.hd2022.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import res.AnimIds;
import res.ColorIds;
import res.DrawableIds;

import databinding.ActivityWebViewBinding;

import app.core.CustomWebChromeClient;
import app.core.UiUtils;

public class WebViewPrivayActivity extends AppCompatActivity
        implements CustomWebChromeClient.ProgressListener {

    ActivityWebViewBinding binding;
    String url;

    static {
        // Runs once when the class loads, so vector drawables such as the back icon can be
        // inflated from resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(AnimIds.enterAnim,
                AnimIds.exitAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        Drawable icon = getResources().getDrawable(DrawableIds.backIcon);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        UiUtils.setStatusBarColor(this,
                ColorIds.statusBarColor);
        // Null when the extra is absent; isWebUrl then rejects it, so no page loads and
        // subtitleText shows no text.
        url = getIntent().getStringExtra("link");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.titleText.setText("Movie Mentor");
        binding.subtitleText.setText(url);
        binding.webView.setWebChromeClient(new CustomWebChromeClient(this,
                this));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view,
                                                 String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override public void onPageStarted(WebView view,
                                                String url,
                                                Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            // Returning true in every case stops the WebView from navigating by itself. An http or
            // https link is loaded into this same view, and any other scheme is dropped: a mailto:
            // link does nothing.
            @Override public boolean shouldOverrideUrlLoading(WebView view,
                                                              String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        if (isWebUrl(url)) {
            binding.webView.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String link) {
        if (link == null) {
            return false;
        }
        String scheme = Uri.parse(link).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Every menu item, not only the home arrow, closes the screen.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        overridePendingTransition(AnimIds.enterAnim,
                AnimIds.exitAnim);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fed by CustomWebChromeClient. At 100, progressBar is made INVISIBLE and keeps its space, while
     * onPageFinished later sets it GONE.
     */
    @Override public void onProgress(int value) {
        binding.progressBar.setProgress(value);
        if (value==100) {
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
