/*
 * WebView chrome client that passes every page-load progress value to a ProgressListener. It
 * cancels each JavaScript alert, confirm and prompt without showing a dialog. It supplies a
 * drawable as the video poster when the base class gives none. The listener is called on every
 * progress change, so it must be non-null.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import res.DrawableIds;

public class CustomWebChromeClient extends WebChromeClient {

    private ProgressListener listener;
    private Context context;

    public CustomWebChromeClient(ProgressListener listener, Context context) {
        this.listener = listener;
        this.context = context;

        Logger.logMarker("here 5");
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The base implementation returns null by default, so this normally decodes the drawable,
        // creating a new Bitmap on each call.
        if (super.getDefaultVideoPoster() == null) {

            return BitmapFactory.decodeResource(context.getResources(), DrawableIds.defaultVideoPoster);
        } else {
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public boolean onJsAlert(WebView view,
                             String url,
                             String message,
                             JsResult result) {
        Logger.logMarker("here");
        // Cancelling and returning true marks the dialog as handled, so the page goes on at once;
        // a cancelled confirm yields false and a cancelled prompt yields null in script.
        result.cancel();

        return true;

    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Logger.logMarker("here 1");
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        Logger.logMarker("here 2");
        result.cancel();

        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        listener.onProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    public interface ProgressListener {
        void onProgress(int loadingProgress);
    }
}
