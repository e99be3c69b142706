package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens web and social links. The social ones try the network's own app first and fall back to
 * whatever app handles the link; a link nothing can open does nothing.
 */
public abstract class SocialLinkOpener {

    public static void openLink(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void openUrl(Context context, String url) {
        openLink(context, url);
    }

    public static void openInstagram(Context context, String url) {
        openInApp(context, url, "com.instagram.android");
    }

    public static void openTelegram(Context context, String url) {
        openInApp(context, url, "org.telegram.messenger");
    }

    /**
     * The Facebook app opens the page by its id; without the app the url opens.
     */
    public static void openFacebook(Context context, String url, String pageId) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageId)));
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            openLink(context, url);
        }
    }

    private static void openInApp(Context context, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openLink(context, url);
        }
    }
}
