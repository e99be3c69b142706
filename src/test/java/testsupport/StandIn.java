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

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.core.AppPreferences;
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

    /** Points the app's API host at a port nothing listens on, as for a device without a connection. */
    public static void hostUnreachable() throws IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("app.api.host", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Picasso's provider is created lazily under Robolectric; touch it before a screen loads images. */
    public static void touchPicasso(Context context) {
        context.getContentResolver().acquireContentProviderClient("com.zalvivan.hd2022.com.squareup.picasso").close();
    }

    /** Creates, starts and resumes an activity for this intent, with the stand-in as API host. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        server();
        return start(type, intent);
    }

    /** Creates, starts and resumes an activity for this intent in this test's application. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        touchPicasso(org.robolectric.RuntimeEnvironment.getApplication());
        // The view models' factory keeps the first Application in a static, as a process has only one;
        // Robolectric makes one per test, so the factory is cleared to take this test's.
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The manifest's MAIN/LAUNCHER activity, as a launcher starts it on a fresh install. */
    public static Intent launcherIntent() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Installed now, as a device's installer leaves it (Robolectric's install time is 0, 1970).
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).firstInstallTime = System.currentTimeMillis();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        return intent.setClassName(context, context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    /** Starts the activity this intent names, as start(type, intent) does. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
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

    /** Signs in to the stand-in as the app does and stores the session; returns it. */
    public static String signIn(Context context) throws IOException {
        String token = new Gson().fromJson(get("/api.themoviedb.org/3/authentication/token/new?api_key=k"), Map.class).get("request_token").toString();
        String session = new Gson().fromJson(get("/api.themoviedb.org/3/authentication/session/new?api_key=k&request_token=" + token), Map.class).get("session_id").toString();
        new AppPreferences(context).putPreference("SESSION_ID", session);
        return session;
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
