/*
 * Gives string resources alias names, so several constants share one string. The social prefixes,
 * URLs and host are read as resource text, not built in code.
 */
package res;

import app.R;

/**
 * String resources; appName, appTitle and app_category are the app's name, notAvailable and
 * not_available one text.
 */
public class StringIds {
    public static final int app_name = R.string.app_name;
    public static final int appName = R.string.app_name;
    public static final int appTitle = R.string.app_name;
    /**
     * app_category, like appName and appTitle, resolves to R.string.app_name, so it yields the
     * app's name.
     */
    public static final int app_category = R.string.app_name;
    public static final int not_available = R.string.not_available;
    public static final int notAvailable = R.string.not_available;
    public static final int episodes_not_available = R.string.episodes_not_available;
    public static final int trailers_title = R.string.trailers_title;
    public static final int errorPlayback = R.string.error_playback;
    public static final int errorNetwork = R.string.error_network;
    public static final int errorSource = R.string.error_source;
    public static final int errorGeneral = R.string.error_general;
    public static final int errorTitle = R.string.error_title;
    public static final int facebookPrefix = R.string.facebook_prefix;
    public static final int instagramPrefix = R.string.instagram_prefix;
    public static final int twitterPrefix = R.string.twitter_prefix;
    public static final int youtubeUrl = R.string.youtube_url;
    public static final int facebookUrl = R.string.facebook_url;
    public static final int telegramUrl = R.string.telegram_url;
    public static final int websiteHost = R.string.website_host;
    /**
     * moviesLabel and seriesLabel read movie_category and series_category; the constant names
     * differ from the resource names.
     */
    public static final int moviesLabel = R.string.movie_category;
    public static final int seriesLabel = R.string.series_category;
}
