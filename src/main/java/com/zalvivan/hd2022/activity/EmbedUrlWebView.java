/*
 * Loads an embed page in a WebView and watches each resource request it makes. The first request
 * matching a configured pattern is passed to ExoplayerActivity as the stream URL, and then this
 * activity closes. A MetaData object, parsed from the "METADATA" preference in onCreate, supplies
 * the patterns with their headers and streaming types, and also the URL fragments allowed to
 * navigate. start packs the link, title, media ids, a DOM-storage flag and optional headers into
 * the intent that onCreate reads back. interceptHandled is read and written under a lock on the
 * activity, so only one request launches the player. releaseWebView removes and destroys the view
 * on the UI thread, both after a match and on back press.
 */
package com.zalvivan.hd2022.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.core.AppPreferences;
import app.core.Logger;
import app.databinding.ItemWebViewBinding;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;

import res.AnimIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmbedUrlWebView extends AppCompatActivity {
    /**
     * Copied from the launching intent in onCreate. imdbId, title, seasonNo and episodeNo are only
     * forwarded to the player.
     */
    String link, title, mediaType, seasonNo, episodeNo, imdbId;
    Boolean domStorageEnabled = false;
    ArrayList headers;
    ItemWebViewBinding binding;
    /**
     * Becomes true once a matching request has launched the player, and it is never reset.
     */
    Boolean interceptHandled = false;
    MetaData metaData;


    private ProgressDialog progressDialog;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.webView != null) {
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive sticky fullscreen with a hidden navigation bar is set again on every resume.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        if(binding.webView != null) {
            binding.webView.onResume();
        }
    }

    private void dismissProgressDialog() {
        try {
            // The isDestroyed check and the catch-all keep a late dismiss from throwing when the
            // activity's window is gone. Any failure is ignored.
            if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    private void releaseWebView(){
        // Posted to the UI thread because one caller, shouldInterceptRequest, runs off it. The
        // view is detached before it is destroyed. Clearing progressDialog drops the reference
        // without dismissing the dialog.
        runOnUiThread(() -> {
            binding.rootLayout.removeView(binding.webView);
            binding.webView.destroy();
            progressDialog = null;
        });
    }

    private void showProgressDialog(String message) {
        // Replaces any earlier dialog reference. If show fails, the failure is ignored.
        progressDialog = new ProgressDialog(EmbedUrlWebView.this);
        progressDialog.setMessage(message);
        try {
            progressDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * headers should hold MetaData.Headers items, because onCreate casts each entry back. A
     * User-Agent entry becomes the user-agent string, and the others are sent as request headers.
     */
    public static void start(Context context, String url, String imdbId, String title, String mediaType, String seasonNo, String episodeNo, Boolean domStorage, ArrayList headers) {
        Intent starter = new Intent(context, EmbedUrlWebView.class);
        starter.putExtra("link", url);
        starter.putExtra("imdbId", imdbId);
        starter.putExtra("title", title);
        starter.putExtra("mediaType", mediaType);
        starter.putExtra("seasonNo", seasonNo);
        starter.putExtra("episodeNo", episodeNo);
        starter.putExtra("domStorage", domStorage);
        starter.putExtra("headers", headers);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // The web view is released before finishing, and the given animations replace the default
        // exit transition.
        releaseWebView();
        finish();
        overridePendingTransition(AnimIds.enter_anim, AnimIds.exit_anim);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The JSON configuration read here is used by both the navigation filter and the request
        // interceptor in the client below.
        String data = (String) new AppPreferences(this).getPreference("METADATA","");
        metaData = new Gson().fromJson(data, MetaData.class);
        // Any exception during setup is swallowed. A failure leaves the page partly set up, but
        // the toast and the progress dialog still appear.
        try {
            link = getIntent().getStringExtra("link");
            imdbId = getIntent().getStringExtra("imdbId");
            title = getIntent().getStringExtra("title");
            mediaType = getIntent().getStringExtra("mediaType");
            seasonNo = getIntent().getStringExtra("seasonNo");
            episodeNo = getIntent().getStringExtra("episodeNo");
            domStorageEnabled = getIntent().getBooleanExtra("domStorage", false);
            headers = (ArrayList) getIntent().getSerializableExtra("headers");
            binding.webView.getSettings().setJavaScriptEnabled(true);
            // DOM storage is turned on only when the caller asks for it.
            if (domStorageEnabled) {
                binding.webView.getSettings().setDomStorageEnabled(true);
            }
            binding.webView.getSettings().setLoadWithOverviewMode(false);
            binding.webView.getSettings().setAllowFileAccess(false);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.webView.getSettings().setSupportMultipleWindows(true);
            binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            binding.webView.setWebViewClient(new WebViewClient() {

                // Returns true when the URL contains any configured fragment. An empty list
                // matches nothing.
                boolean isInterceptedUrl(String url) {
                    if (metaData.getShouldOverrideUrlLoading().size() > 0) {
                        for (int i = 0; i < metaData.getShouldOverrideUrlLoading().size(); i++) {
                            if(url.contains(metaData.getShouldOverrideUrlLoading().get(i))){
                                return true;
                            }
                        }
                    }
                    return false;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Logger.logPair("finished", "finished loading" + url);
                    // Closes the loading dialog that onCreate shows at its end.
                    dismissProgressDialog();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Logger.logPair("page started", url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view,
                                                                  WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    // Each pattern is compiled on every request and tested with find, so it can
                    // match anywhere in the URL, not only at the start.
                    for (int i = 0; i < metaData.getEmbededIntercept().size(); i++) {
                        Pattern pattern = Pattern.compile(metaData.getEmbededIntercept().get(i).getPattern(), Pattern.MULTILINE);
                        Matcher matcher = pattern.matcher(url);
                        boolean matchFound = matcher.find();
                        if (matchFound) {
                            // Requests arrive on several threads; only the first match opens the player.
                            synchronized (EmbedUrlWebView.this) {
                                if (!interceptHandled) {
                                    // Headers and streaming type stay null when the pattern entry
                                    // has none.
                                    ArrayList headersList = null;
                                    if (metaData.getEmbededIntercept().get(i).getHeadersList() != null) {
                                        headersList = metaData.getEmbededIntercept().get(i).getHeadersList();
                                    }
                                    String streamingType = null;
                                    if(metaData.getEmbededIntercept().get(i).getStreamingType() != null) {
                                        streamingType = metaData.getEmbededIntercept().get(i).getStreamingType();
                                    }
                                    // Order: release the view, launch the player with the matched
                                    // URL, set the flag, then finish. All of this happens inside
                                    // the lock, so a second matching request sees the flag and
                                    // does nothing.
                                    releaseWebView();
                                    ExoplayerActivity.launch(EmbedUrlWebView.this, url, headersList, streamingType, imdbId, title, seasonNo, episodeNo);
                                    interceptHandled = true;
                                    finish();
                                }
                            }
                        }
                    }
                    Logger.logPair("requestUrl", "request.getRequestUrl()::" + request.getUrl());
                    // Returning null lets the WebView load every request as usual, matched or not.
                    return null;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    Logger.logPair("shouldOverrideUrlLoading", url);
                    // Both branches return true, so the WebView never follows a navigation on its
                    // own. URLs containing a configured fragment are loaded explicitly, and all
                    // others are dropped.
                    if (isInterceptedUrl(url)) {
                        // Loaded here, so the web view is told not to load it again.
                        view.loadUrl(url);
                        return true;
                    } else {
                        return true;
                    }
                }
            });
            Logger.logPair("url final load", link);
            // With no headers, the link is loaded unchanged.
            if(headers != null) {
                Map headerMap = new HashMap();
                for (int i = 0; i < headers.size(); i++) {
                    // The key check ignores case, so "user-agent" also sets the user-agent string
                    // instead of being sent as a header.
                    if(((MetaData.Headers)headers.get(i)).getKey().equalsIgnoreCase("User-Agent")){
                        binding.webView.getSettings().setUserAgentString(((MetaData.Headers)headers.get(i)).getValue());
                    }else{
                        headerMap.put(((MetaData.Headers)headers.get(i)).getKey(), ((MetaData.Headers)headers.get(i)).getValue());
                    }
                }
                // If User-Agent was the only entry, the map is empty and the plain loadUrl is
                // used.
                if(headerMap.size() > 0) {
                    binding.webView.loadUrl(link, headerMap);
                }else{
                    binding.webView.loadUrl(link);
                }
            }else{
                binding.webView.loadUrl(link);
            }
        } catch (Exception ignored) {
        }

        // Runs on every create after the try block, whatever happened inside it.
        Toast.makeText(this, "Ads on this page are provided by the service provider.", Toast.LENGTH_SHORT).show();
        showProgressDialog("Loading please wait ...");
    }
}
