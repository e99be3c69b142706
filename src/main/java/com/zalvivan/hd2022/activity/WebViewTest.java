/*
 * Loads one web address from the "link" intent extra into a WebView under a toolbar titled with
 * the app title string. CustomWebChromeClient reports progress to onProgress, while the
 * WebViewClient shows progressBar as each page starts and removes it when the page finishes.
 * isWebUrl checks both the first load and every followed link, so only http and https pages open.
 * Back and any toolbar item close the screen with the same transition pair.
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
import res.StringIds;

import databinding.ActivityWebViewBinding;

import app.core.CustomWebChromeClient;
import app.core.UiUtils;

public class WebViewTest extends AppCompatActivity
        implements CustomWebChromeClient.ProgressListener {

    ActivityWebViewBinding binding;
    String url;

    static {
        // Runs once at class load so AppCompat can inflate vector drawables, such as the back
        // icon, from resources.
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
        // A missing extra gives null, which isWebUrl rejects, leaving the WebView empty.
        url = getIntent().getStringExtra("link");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.titleText.setText(getString(StringIds.appTitle));
        // A fixed text that nothing in this class later replaces with the address or the page
        // title.
        binding.subtitleText.setText("Loading website...");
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

            // Always returns true, so the WebView never follows a link on its own. http and https
            // links load in this same view; any other scheme, for example tel:, is ignored.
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
     * Any menu item, not just the home arrow, finishes the screen.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        overridePendingTransition(AnimIds.enterAnim,
                AnimIds.exitAnim);
        return super.onOptionsItemSelected(item);
    }

    /**
     * At 100, progressBar turns INVISIBLE and keeps its space. onPageFinished sets GONE afterwards.
     */
    @Override public void onProgress(int value) {
        binding.progressBar.setProgress(value);
        if (value==100) {
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
