package app.image;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads a remote image into a view with Picasso, showing the placeholder drawable until it
 * arrives. A null placeholder shows none.
 */
public abstract class ImageLoader {

    /**
     * maxAgeMillis is how long the callers allow a cached copy to be used; Picasso's own cache
     * rules decide that, so it is not read here.
     */
    public static void load(ImageView imageView, String url, Integer placeholder, long maxAgeMillis) {
        RequestCreator request = Picasso.get().load(url);
        if (placeholder != null) {
            request.placeholder(placeholder);
        }
        request.into(imageView);
    }

    public static void load(ImageView imageView, String url, Integer placeholder) {
        load(imageView, url, placeholder, 0L);
    }

    public static void loadImage(ImageView imageView, String url, Integer placeholder, long maxAgeMillis) {
        load(imageView, url, placeholder, maxAgeMillis);
    }

    public static void loadImageWithPlaceholder(ImageView imageView, String url, int placeholder, long maxAgeMillis) {
        load(imageView, url, placeholder, maxAgeMillis);
    }
}
