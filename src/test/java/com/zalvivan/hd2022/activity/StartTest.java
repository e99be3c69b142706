/*
 * Robolectric tests that launch the app's launcher intent and check what the splash screen does
 * with each metadata answer. A good answer is stored and leads to the home screen. A server error
 * shows the retry layout, maintenance shows its message, and an unavailable app shows a notice
 * that opens the store only when OK is tapped. The first test uses StandIn.server(); the others
 * start a local HttpServer through serve, which also sets the app.api.host property, and the
 * @After hook stops that server. Each test waits with StandIn.waitFor for the visible outcome
 * before it asserts.
 */
package com.zalvivan.hd2022.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import app.R;
import app.core.AppPreferences;
import testsupport.StandIn;

/**
 * The launch path: the manifest's launcher activity (SplashActivity) fetches the metadata, stores
 * it and routes on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set only by serve, so it stays null in the test that uses StandIn.server(); stopServer
     * checks for that.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once rather than waiting for open exchanges to finish.
        if (server != null) server.stop(0);
    }

    @Test
    public void splashStoresTheMetadataAndOpensTheHomeScreen() throws Exception {
        // Called before the launch for its effect; the value it returns is not used here.
        StandIn.server();
        Activity splash = StandIn.start(StandIn.launcherIntent());
        assertEquals(SplashActivity.class, splash.getClass());

        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still receives it.
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Once it has routed on, the splash must finish itself.
        assertTrue(splash.isFinishing());
        AppPreferences preferences = new AppPreferences(splash);
        assertTrue(((String) preferences.getPreference("METADATA", "")).contains("vidfast.example"));
        assertEquals(180000, preferences.getPreference("ADS_TIME_DIFF", 0));
        // A fresh install is inside the metadata's stream_online_after period: streaming stays locked.
        assertEquals(false, preferences.getPreference("STREAMING_ALLOW", true));
        assertEquals(false, preferences.getPreference("MOVIE_STREAMING", true));
        assertEquals(false, preferences.getPreference("SERIES_STREAMING", true));

        // The started intent is launched for real to check which fragment MainActivity puts in its
        // container; idling the main looper first lets the fragment transaction run.
        FragmentActivity main = (FragmentActivity) StandIn.start(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeFragment", main.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
    }

    @Test
    public void aServerErrorShowsTheRetryLayout() throws Exception {
        // HTTP 500 with an empty JSON object as its body; the splash must not move on.
        serve(500, "{}");
        Activity splash = StandIn.start(StandIn.launcherIntent());

        // The retry layout replaces the loading animation, and the two are checked together.
        StandIn.waitFor(() -> splash.findViewById(R.id.left_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.animation_view).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void maintenanceShowsItsMessage() throws Exception {
        // With available true and maintenance true, the splash shows right_layout with
        // maintenance_message in time_view and starts nothing.
        serve(200, "{\"available\": true, \"maintenance\": true, \"maintenance_message\": \"Back in an hour.\","
                + " \"stream_online_after\": 0, \"sharing_is_caring\": {}, \"version_check\": []}");
        Activity splash = StandIn.start(StandIn.launcherIntent());

        StandIn.waitFor(() -> splash.findViewById(R.id.right_layout).getVisibility() == View.VISIBLE);
        assertEquals("Back in an hour.", ((TextView) splash.findViewById(R.id.time_view)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anUnavailableAppShowsTheNoticeAndOpensTheStoreOnlyOnOk() throws Exception {
        serve(200, "{\"available\": false, \"message\": \"This app has moved.\", \"url\": \"com.example.moved\","
                + " \"stream_online_after\": 0, \"sharing_is_caring\": {}, \"version_check\": []}");
        Activity splash = StandIn.start(StandIn.launcherIntent());

        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Before the tap nothing has started, so the store opens only from the positive button.
        assertNull(shadowOf(splash).getNextStartedActivity());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.moved", shadowOf(splash).getNextStartedActivity().getDataString());
        // The tap starts exactly one activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** A server answering every request with this code and body, set as the app's API host. */
    private void serve(int code, String body) throws Exception {
        // Port 0 lets the system pick a free loopback port; a backlog of 0 takes the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The context "/" matches every path, so any endpoint the app calls gets the same code and
        // body.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length is given in bytes, not characters, so a non-ASCII body is framed
            // correctly.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The port is read after start because 0 was requested. Each test calls serve before its
        // launch, so the host is set before the splash fetches.
        System.setProperty("app.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }
}
