/*
 * Tests the start-up work of the Application that Robolectric creates, which must be an
 * AppController. click wraps a fixed title and body, the given additional data and a null big
 * picture in an INotification and delivers it through OneSignal as a click. The first test shows
 * that the click handler starts SplashActivity only once both mediaType and metaData are present,
 * and checks the extras it passes on. The second test shows that, once its posted work has run,
 * the interstitial singleton's init leaves an ad ready.
 */
package com.zalvivan.hd2022.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.onesignal.OneSignal;
import com.onesignal.notifications.INotification;
import com.zalvivan.hd2022.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.InterstitialAdManager;

/** The Application's start: the push click handler it registers, and the interstitial it loads. */
@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    private static void click(JSONObject data) {
        OneSignal.deliverNotificationClick(() -> new INotification() {
            @Override public String getTitle() { return "New film"; }
            @Override public String getBody() { return "Now showing"; }
            @Override public JSONObject getAdditionalData() { return data; }
            @Override public String getBigPicture() { return null; }
        });
    }

    @Test
    public void aNotificationClickWithMediaTypeAndMetaDataStartsTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);

        click(new JSONObject().put("mediaType", "movie"));
        // With mediaType alone, the handler records no started activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        click(new JSONObject().put("mediaType", "movie").put("metaData", "{\"id\": \"101\"}"));
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("movie", splash.getStringExtra("mediaType"));
        assertEquals("{\"id\": \"101\"}", splash.getStringExtra("metaData"));
        assertEquals("New film", splash.getStringExtra("title"));
        // The notification's null big picture reaches the splash as an empty image extra.
        assertEquals("", splash.getStringExtra("image"));
    }

    @Test
    public void interstitialInitLoadsAnAdThatIsReady() {
        InterstitialAdManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Runs the load work that init posted to the paused main looper, so isAdReady sees the
        // finished load.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InterstitialAdManager.getInstance().getInterstitial().isAdReady());
    }
}
