// Stand-in for the Open Measurement SDK's OmidJsInjector: puts the measurement script into a
// WebView. No measurement service is contacted.
package omid;

import android.webkit.WebView;

import java.util.Set;

public class OmidJsInjector {

    public static void inject(WebView webView, String scriptContent) {
        webView.evaluateJavascript(scriptContent, null);
    }

    /**
     * Injects the script and answers the callback with the script's result.
     */
    public static void injectWithServices(WebView webView, String scriptContent, Set<String> requiredServices, OmidServiceCallback callback) {
        webView.evaluateJavascript(scriptContent, callback::onResult);
    }

    /**
     * Told the result of an injected script.
     */
    public interface OmidServiceCallback {
        void onResult(String value);
    }
}
