/*
 * Sends in-app user actions to Firebase Analytics as named events, each with a Bundle of string
 * and boolean parameters. Each public log method builds a fresh Bundle, fills it from its own
 * arguments and from the helper methods, then hands it to the FirebaseAnalytics instance fetched
 * in the constructor. The helpers catch their failures and return null, so a lookup that fails
 * still lets the event be logged, with that parameter null. Time zone, clock time and app version
 * are read again on each call, so they describe the moment the event is logged.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AnalyticsLogger {
    /**
     * Kept from the constructor; the log methods that need a Context take one as an argument and
     * use that instead.
     */
    private Context context;
    /**
     * FirebaseAnalytics.getInstance returns one process-wide object, so several loggers share the
     * same analytics instance.
     */
    private FirebaseAnalytics firebaseAnalytics;

    public AnalyticsLogger(Context context) {
        this.context = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Reads versionName from the package info of the given Context's own package. It returns null
     * if the package manager cannot find that package, and the events then carry a null
     * app_version.
     */
    private String getAppVersion(Context context) {
        String appVersion;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appVersion = null;
        }
        return appVersion;
    }

    /**
     * Joins the zone's short name and its ID as "name :: id". Passing false asks for the
     * standard-time name, so the first half does not change when daylight saving starts. Returns
     * null if any step throws.
     */
    private String getTimeZone() {
        String zoneText = null;
        try {
            TimeZone timezone = TimeZone.getDefault();
            String textDisplay = timezone.getDisplayName(false, TimeZone.SHORT);
            String id = timezone.getID();
            zoneText = textDisplay + " :: " + id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zoneText;
    }

    /**
     * Formats firstInstallTime, in milliseconds since the epoch, as "yyyy-MM-dd HH:mm:ss" on a
     * 24-hour clock, in the device's default zone and locale. With the zone at UTC, a time of 0
     * gives "1970-01-01 00:00:00". Returns null on any exception.
     */
    private String getInstalledDate(Context context) {
        String installedDate = null;
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Created per call because SimpleDateFormat keeps mutable state and is not
            // thread-safe.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(installed);
            installedDate = formatter.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return installedDate;
    }

    public void logLogIn() {
        Bundle bundle = new Bundle();
        // success is always true; this class logs no failure variant of this event.
        bundle.putBoolean("success", true);
        bundle.putString("time_zone", getTimeZone());
        firebaseAnalytics.logEvent("logIn", bundle);
    }

    public void logSignUp() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", true);
        bundle.putString("time_zone", getTimeZone());
        firebaseAnalytics.logEvent("signUp", bundle);
    }

    public void logInterstitialAdShown() {
        Bundle bundle = new Bundle();
        // The event name logged differs from this method's name, so reports must look it up by the
        // string below.
        bundle.putString("time_zone", getTimeZone());
        firebaseAnalytics.logEvent("applovinInterstitialAdsShown", bundle);
    }

    public void logExternalLinkClicked(String mediaType, String mediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaType);
        // The name goes under "movie_name" whatever the media type, series included.
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("externalLinkClicked", bundle);
    }

    public void logFollowInsta() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());
        firebaseAnalytics.logEvent("followInsta", bundle);
    }

    /**
     * Time of day only, as "HH:mm:ss" in the default zone (e.g. 14:05:09). The value carries no
     * date. Returns null if formatting throws.
     */
    public String getTime() {
        String currentTime = null;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            currentTime = df.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    public void logMarkWatched(Context context, String mediaType, String mediaName) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaType);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("markWatched", bundle);
    }

    public void logMediaDetail(String mediaType, String mediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaType);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        // The only event here that also carries installed_date, taken from getInstalledDate.
        bundle.putString("installed_date", getInstalledDate(context));
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("mediaDetail", bundle);
    }

    public void logNoInterstitialAdsShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());
        firebaseAnalytics.logEvent("noInterstitialAdsShown", bundle);
    }

    public void logRateMedia(Context context, String mediaType, String mediaName) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaType);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("rateMedia", bundle);
    }

    /**
     * Carries the version, zone and time but no media fields, since it takes only a Context.
     */
    public void logRateUs(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("rateUs", bundle);
    }

    public void logReportProblem() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());
        firebaseAnalytics.logEvent("reportProblem", bundle);
    }

    public void logShareApp() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());
        firebaseAnalytics.logEvent("shareApp", bundle);
    }

    public void logShareMedia(String mediaType, String mediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaType);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("shareMedia", bundle);
    }

    /**
     * Carries only the version and the chosen app name, with no time zone or time.
     */
    public void logSharedSelectedApp(Context context, String matchName) {
        Bundle bundle = new Bundle();
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("selected_app", matchName);
        firebaseAnalytics.logEvent("sharedSelectedApp", bundle);
    }

    public void logSocialMedia(String mediaType, String socialMediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaType);
        // The network name goes under its own key, social_media_name, instead of movie_name.
        bundle.putString("social_media_name", socialMediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("socialMedia", bundle);
    }

    public void logStreamOnlineMovie(String mediaType, String mediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaType);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("streamOnlineMovie", bundle);
    }

    public void logStreamOnlineSeries(String mediaType, String mediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaType);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("streamOnlineSeries", bundle);
    }

    public void logStreamOnlineStreamingList(String mediaType, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaType);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("streamOnlineStreamingList", bundle);
    }

    public void logStreamFromDatabase(String mediaName, String url, Context context) {
        Bundle bundle = new Bundle();
        // Unlike the other media events, "media" here holds the media name rather than a type, and
        // the URL goes under "server".
        bundle.putString("media", mediaName);
        bundle.putString("server", url);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("streamFromDatabase", bundle);
    }

    public void logUnlimitedPromo(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("unlimitedPromo", bundle);
    }

    public void logViewImage(Context context, String mediaName) {
        Bundle bundle = new Bundle();
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getTime());
        firebaseAnalytics.logEvent("viewImage", bundle);
    }
}
