package app.core;

import retrofit2.Call;

// Logging is disabled in this build; all methods are no-ops.
public abstract class Logger {

    public static void logPair(String type, String input) {
    }

    /**
     * Arguments are ignored, so a null call is accepted.
     */
    public static void logCall(Call call) {
    }

    public static void logMarker(String marker) {
    }

    public static void logUrl(String type, String url) {
    }

    public static void logEntry(String key, String value) {
    }

}
