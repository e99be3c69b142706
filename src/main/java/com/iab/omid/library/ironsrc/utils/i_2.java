/*
 * Forwards script injection into a WebView to OmidJsInjector, either plainly or with a set of
 * required services and a callback passed through unchanged.
 */
package com.iab.omid.library.ironsrc.utils;

import android.webkit.WebView;

import java.util.Set;

import omid.OmidJsInjector;

public class i_2 {

    public void a(WebView webView, String scriptContent) {
        OmidJsInjector.inject(webView, scriptContent);
    }

    public void a(WebView webView, String scriptContent, Set<String> requiredServices, OmidJsInjector.OmidServiceCallback callback) {
        OmidJsInjector.injectWithServices(webView, scriptContent, requiredServices, callback);
    }
}
