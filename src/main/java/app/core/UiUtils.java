/*
 * Static screen helpers: a vote counter animation, status bar color and height, font lookup by
 * name, and a flag emoji from a locale. Others share the app through a chooser, turn server and
 * code pairs into streaming URLs, and show a dialog of streaming flags. shareApp and
 * showStreamingOptions read the AppPreferences store. That store must hold a String under
 * SHARE_VIDEO_URL and Booleans under the two streaming keys.
 */
package app.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zalvivan.hd2022.pojo.moviedetail.MetaData;
import com.zalvivan.hd2022.utils.ApplicationSelectorReceiver;

import res.Fonts;
import res.StringIds;

import java.util.ArrayList;
import java.util.Locale;

public abstract class UiUtils {

    /**
     * Counts from start to end over 1.5 seconds, setting text such as "42 VOTES" on each frame; it
     * must run on a thread with a Looper, normally the UI thread.
     */
    public static void animateVotes(int start, int end, TextView textView) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(animation -> textView.setText(animation.getAnimatedValue().toString() + " VOTES"));
        valueAnimator.start();
    }

    /**
     * Scales the HSV brightness by 0.8, e.g. pure red 255,0,0 becomes 204,0,0. The result is
     * always opaque, because one-argument HSVToColor sets alpha to 255.
     */
    private static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f; // value component
        return Color.HSVToColor(hsv);
    }

    /**
     * colorId is a color resource id, resolved against the activity before darkening.
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        activity.getWindow().setStatusBarColor(darkenColor(ContextCompat.getColor(activity, colorId)));
    }

    /**
     * Names match case-insensitively; an unknown name returns null, and a null name throws.
     */
    public static Typeface getTypeface(Context context, String fontName) {

        if (fontName.equalsIgnoreCase("lalezar")) {
            return ResourcesCompat.getFont(context, Fonts.lalezar);
        } else if (fontName.equalsIgnoreCase("oswald")) {
            return ResourcesCompat.getFont(context, Fonts.oswald);
        } else if (fontName.equalsIgnoreCase("oswaldRegular")) {
            return ResourcesCompat.getFont(context, Fonts.oswaldRegular);
        } else if (fontName.equalsIgnoreCase("homenaje")) {
            return ResourcesCompat.getFont(context, Fonts.homenaje);
        } else if (fontName.equalsIgnoreCase("titilliumSemiBold")) {
            return ResourcesCompat.getFont(context, Fonts.titilliumSemiBold);
        } else if (fontName.equalsIgnoreCase("titilliumRegular")) {
            return ResourcesCompat.getFont(context, Fonts.titilliumRegular);
        } else if (fontName.equalsIgnoreCase("robotoRegular")) {
            return ResourcesCompat.getFont(context, Fonts.robotoRegular);
        } else if (fontName.equalsIgnoreCase("openSansRegular")) {
            return ResourcesCompat.getFont(context, Fonts.openSansRegular);
        } else
            return null;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, so the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getFlagEmoji(Locale locale) {
        String countryCode = locale.getCountry();
        // Moves an uppercase ASCII letter into the regional indicator range. For "US", U is 0x55,
        // 0x55 - 0x41 = 20 and 0x1F1E6 + 20 = 0x1F1FA; S gives 0x1F1F8, and the pair renders as a
        // flag. A locale with an empty country throws StringIndexOutOfBoundsException.
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    public static void shareApp(Context context) {

        new AnalyticsLogger(context).logShareApp();
        String mimeType = "text/plain";

        // A missing SHARE_VIDEO_URL yields the empty default, so the text ends with a trailing
        // space.
        String content = "Download " +
                context.getString(StringIds.appName) +
                " app to watch HD movies and TV episodes from https://play.google.com/store/apps/details?id="
                + context.getPackageName() + " and follow this tutorial video to unlock streaming. " +
                new AppPreferences(context).getPreference("SHARE_VIDEO_URL", "");

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType(mimeType);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        Intent receiver = new Intent(context, ApplicationSelectorReceiver.class);
        PendingIntent pendingIntent;
        // From Android 12 on, a PendingIntent must state its mutability explicitly, hence
        // FLAG_MUTABLE only on that branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, receiver,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context,
                    0,
                    receiver,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The chooser fires this sender with the chosen component, which delivers the broadcast to
        // ApplicationSelectorReceiver. No FLAG_ACTIVITY_NEW_TASK is set, so context should be an
        // Activity.
        Intent share = Intent.createChooser(sendIntent, null, pendingIntent.getIntentSender());
        if (share != null) {
            context.startActivity(share);
        } else {
            context.startActivity(sendIntent);
        }
    }

    /**
     * String.valueOf turns null into the text "null" instead of throwing.
     */
    public static String toSafeString(Object obj) {
        return String.valueOf(obj);
    }

    // fullData holds whitespace-separated "server code" pairs; null (no link found) gives an empty list.
    public static ArrayList filterStreamingUrls(String fullData, MetaData metaData) {
        Logger.logUrl("full url", fullData);
        ArrayList<String> result = new ArrayList<>();
        if (fullData == null) {
            return result;
        }
        // Even-index tokens are server names, and the following token is the code. Leading
        // whitespace gives an empty first token and shifts every pair. An odd token count makes j
        // + 1 run past the end when the last server matches.
        String[] stringArrayUrls = fullData.split("\\s+");
        // Output follows the order of the format list, then the order of pairs in fullData, so a
        // repeated server yields several entries.
        for (int i = 0; i < metaData.getStreamingListFormats().size(); i++) {
            for (int j = 0; j < stringArrayUrls.length; j = j + 2) {
                if (stringArrayUrls[j].equalsIgnoreCase(metaData.getStreamingListFormats().get(i).getServer()) && metaData.getStreamingListFormats().get(i).getStatus()) {
                    // Only the substring "code" is checked, so a pattern without {code} is added
                    // unchanged. Example: fullData "a x1 b y2" and an enabled format with server B
                    // and pattern "p/{code}" add "b p/y2".
                    if (metaData.getStreamingListFormats().get(i).getPattern().contains("code")) {
                        result.add(stringArrayUrls[j] + " " + metaData.getStreamingListFormats().get(i).getPattern().replace("{code}", stringArrayUrls[j + 1]));
                    }
                    Logger.logUrl("filtered url", metaData.getStreamingListFormats().get(i).getPattern().replace("{code}", stringArrayUrls[j + 1]));
                }
            }
        }

        return result;
    }

    /**
     * Shows whether movies and series can be streamed now.
     */
    public static void showStreamingOptions(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        // A flag stored under either key as a non-boolean makes the getter throw
        // ClassCastException; absent flags show as off.
        String[] options = {
                "Movies: " + ((Boolean) preferences.getPreference("MOVIE_STREAMING", Boolean.FALSE) ? "on" : "off"),
                "Series: " + ((Boolean) preferences.getPreference("SERIES_STREAMING", Boolean.FALSE) ? "on" : "off")};
        // Showing a dialog needs an Activity context; the rows carry no action and OK only
        // dismisses.
        new AlertDialog.Builder(context)
                .setTitle("Streaming")
                .setItems(options, null)
                .setPositiveButton("OK", null)
                .show();
    }
}
