// Stand-in for the anythink (TopOn) ad SDK's ATNativeImageView: an image view filled from an ad's
// image URL. No image is downloaded.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows no picture for the URL, since nothing is fetched.
     */
    public void setImage(String url) {
        setImageDrawable(null);
    }
}
