package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandInServer;

/** Shared by the screen tests: the stand-in server as the app's API host, and driving the paused main looper. */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    /** Starts the stand-in server once per test run and points the app's base URLs at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        System.setProperty("app.api.host", server.baseUrl());
        return server;
    }

    /** Picasso's provider is created lazily under Robolectric; touch it before a screen loads images. */
    public static void touchPicasso(Context context) {
        context.getContentResolver().acquireContentProviderClient("com.zalvivan.hd2022.com.squareup.picasso").close();
    }

    /** Creates, starts and resumes an activity for this intent, with the stand-in as API host. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        server();
        touchPicasso(org.robolectric.RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the paused main looper in small steps while HTTP calls answer on other threads, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 200 && !reached; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Something on this thread was interrupted (the flag is now clear): keep waiting.
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached in 10 s", reached);
    }

    /** The body the stand-in answers to a GET of this path (which starts with the host, e.g. /backend.example/...). */
    public static String get(String path) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(server().baseUrl() + path).build()).execute().body().string();
    }

    /** The texts of every TextView under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
