// Stand-in for Firebase Analytics' FirebaseAnalytics: the app's event log. Nothing is sent; the
// logged events are kept in memory so that they can be read back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance per process, as with the real service.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Event> loggedEvents = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new Event(name, params));
    }

    /**
     * Every event logged so far, oldest first.
     */
    public List<Event> getLoggedEvents() {
        return loggedEvents;
    }

    /**
     * One logged event: its name and its parameters.
     */
    public static class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
