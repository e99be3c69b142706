/*
 * Robolectric tests for the streaming path: the server list, the embedded server page and the
 * player, plus the report dialog and the interstitial gap. @Before stores the metadata as the
 * splash would and reads the film's link from the test server's movie endpoint. openList starts
 * StreamingListActivity from a bare host activity and lays it out, so its RecyclerView has child
 * rows that can be clicked. pickTheFirstSubtitle drives the player's subtitle picker and is shared
 * by the two subtitle tests. The tests read package-visible fields such as binding, player and
 * subtitleSource directly.
 */
package com.zalvivan.hd2022.activity;

import static testsupport.StandIn.get;
import static testsupport.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.JsonParser;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.InterstitialAdManager;
import app.core.AppPreferences;
import app.core.RetrofitProvider;
import res.IntegerIds;
import testsupport.StandIn;

/** The streaming server list, the embedded server page and the player, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StreamingTest {
    /**
     * Serves as the context for preferences and as the starter for ExoplayerActivity.launch, whose
     * intent is read back from shadowOf(app).
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The url field of the movie endpoint's message object, read again before each test.
     */
    private String harborLink;

    @Before
    public void storeMetadataAndFindTheLink() throws Exception {
        // As SplashActivity leaves them: the metadata stored; the film's link as the stream server gives it.
        new AppPreferences(app).putPreference("METADATA", get("/backend.example/api/metadata.json"));
        // The text get returns is parsed as JSON, and the link is taken from message.url.
        harborLink = JsonParser.parseString(get("/backend.example/api/series2019/movie/tmdb/101"))
                .getAsJsonObject().getAsJsonObject("message").get("url").getAsString();
    }

    @Test
    public void serverListShowsEnabledServersAndOpensThem() {
        StreamingListActivity list = openList(harborLink, "m-101", "movie");
        // The expected title is the film title passed to start, followed by "Servers".
        assertEquals("The Silent Harbor Servers", list.binding.titleText.getText().toString());
        // doodz is in the link but switched off in the metadata.
        assertEquals(List.of("vidfast", "streamwish"), texts(list.binding.recyclerView));

        // Position 1 is streamwish, the second enabled server in the list.
        list.binding.recyclerView.getChildAt(1).performClick();
        Intent embed = shadowOf(list).getNextStartedActivity();
        assertEquals(EmbedUrlWebView.class.getName(), embed.getComponent().getClassName());
        assertEquals("https://streamwish.example/e/7tq0sbd1ml2a", embed.getStringExtra("link"));
        // The first header handed to the embed page carries the server's base URL as its value.
        assertEquals("https://streamwish.example/", ((MetaData.Headers) ((List<?>) embed.getSerializableExtra("headers")).get(0)).getValue());

        // An external-player server goes straight to the apps that view URLs.
        StreamingListActivity episode = openList("streamwish d0e1sg77kq1x direct 9f2c7a1e", "s-202-1-1", "series");
        assertEquals(List.of("streamwish", "direct"), texts(episode.binding.recyclerView));
        episode.binding.recyclerView.getChildAt(1).performClick();
        Intent external = shadowOf(episode).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        // The id 9f2c7a1e from the link appears in the URL handed to the viewing apps.
        assertEquals("https://cdn.direct.example/hls/9f2c7a1e/index.m3u8", external.getDataString());

        // With no link found the list opens empty.
        assertEquals(List.of(), texts(openList(null, null, "movie").binding.recyclerView));
    }

    @Test
    public void interceptedStreamRequestOpensThePlayer() {
        StreamingListActivity list = openList(harborLink, "m-101", "movie");
        list.binding.recyclerView.getChildAt(0).performClick();
        // The intent the list started is launched, and the page must have loaded the vidfast embed
        // URL into its WebView.
        EmbedUrlWebView page = StandIn.launch(EmbedUrlWebView.class, shadowOf(list).getNextStartedActivity());
        assertEquals("https://vidfast.example/embed/hX2k9QpL", shadowOf(page.binding.webView).getLastLoadedUrl());
        // Taking the client from the shadow lets the test feed it requests directly, as the
        // WebView would for each resource it loads.
        WebViewClient client = shadowOf(page.binding.webView).getWebViewClient();

        // A script request returns null, which lets the WebView load it normally, and it starts
        // nothing.
        assertNull(client.shouldInterceptRequest(page.binding.webView, request("https://vidfast.example/static/player.js")));
        assertNull(shadowOf(page).getNextStartedActivity());

        String stream = "https://cdn.vidfast.example/hls/hX2k9QpL/master.m3u8?token=7";
        // The .m3u8 request starts ExoplayerActivity with the URL unchanged, query string
        // included.
        client.shouldInterceptRequest(page.binding.webView, request(stream));
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(ExoplayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(stream, player.getStringExtra("url"));
        assertEquals("hls", player.getStringExtra("streamingType"));
        assertEquals("https://vidfast.example/", ((MetaData.Headers) ((List<?>) player.getSerializableExtra("headers")).get(0)).getValue());
        // The IMDb id passed to the list's start call is carried through the embed page to the
        // player.
        assertEquals("tt7100101", player.getStringExtra("imdbId"));
        // The embed page finishes once it has handed off to the player.
        assertTrue(page.isFinishing());
    }

    @Test
    public void pickedSubtitleIsMergedFromTheDownloadedSrt() throws Exception {
        ExoplayerActivity player = pickTheFirstSubtitle();
        // The first subtitle's file name is what the picker shows as the option.
        assertEquals(List.of("The.Silent.Harbor.2019.1080p.BluRay.x264.srt"), texts(player.binding.seasonGroup));
        // The test waits for the picker layout to hide before it checks the subtitle view.
        StandIn.waitFor(() -> player.binding.episodesLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, player.binding.playerView.getSubtitleView().getVisibility());
        // subtitleSource is the single-sample source the activity built; its media item carries
        // the subtitle configuration.
        MediaItem.SubtitleConfiguration track = player.subtitleSource.getMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals(MimeTypes.APPLICATION_SUBRIP, track.mimeType);
        assertEquals("en", track.language);
        // The track reads the .srt taken from the downloaded zip.
        Field factory = SingleSampleMediaSource.class.getDeclaredField("dataSourceFactory");
        // dataSourceFactory is private in ExoPlayer's SingleSampleMediaSource, so reflection is
        // the only way to reach the data source behind the track.
        factory.setAccessible(true);
        DataSource source = ((DataSource.Factory) factory.get(player.subtitleSource)).createDataSource();
        // The length returned by open sizes the buffer, and a single read is expected to fill it.
        byte[] srt = new byte[(int) source.open(new DataSpec(Uri.EMPTY))];
        source.read(srt, 0, srt.length);
        assertTrue(new String(srt, StandardCharsets.UTF_8).startsWith("1\n00:00:41,200 --> 00:00:44,050\nThey closed the harbor in March."));
    }

    @Test
    public void aSubtitleArrivingWhilePausedIsMergedOnResume() {
        ExoplayerActivity player = pickTheFirstSubtitle();
        // Pausing right after the pick means the subtitle result arrives while paused; resuming
        // must then show the subtitle view.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        StandIn.waitFor(() -> player.binding.episodesLayout.getVisibility() == View.GONE);

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);
        assertEquals(View.VISIBLE, player.binding.playerView.getSubtitleView().getVisibility());
    }

    @Test
    public void retryingAFailedStreamReleasesTheFailedPlayer() throws Exception {
        // An answer that is no media at all fails playback at once.
        ExoplayerActivity.launch(app, RetrofitProvider.apiUrl("https://backend.example/api/metadata.json"), null, null, "tt7100101", "The Silent Harbor", null, null);
        ExoplayerActivity player = StandIn.launch(ExoplayerActivity.class, shadowOf(app).getNextStartedActivity());
        // The backdrop image shows on failed playback, and it is also the retry control clicked
        // below.
        StandIn.waitFor(() -> player.binding.backdropImage.getVisibility() == View.VISIBLE);
        // Each ExoPlayer instance plays on its own looper thread, so that thread identifies the
        // failed player.
        Thread failedThread = player.player.getPlaybackLooper().getThread();

        player.binding.backdropImage.performClick();
        // The wait is bounded at 5000 ms. The old thread must have ended, and the new player must
        // run on a different thread.
        failedThread.join(5000);
        assertFalse(failedThread.isAlive());
        assertNotEquals(failedThread, player.player.getPlaybackLooper().getThread());
    }

    @Test
    public void reportNoSendsStatusFalseForTheFilm() {
        // Reports already on the server for this film are counted first, so the wait below looks
        // for exactly one new report.
        List<String> before = StandIn.server().statusReports("movie", "m-101");
        StreamingListActivity list = openList(harborLink, "m-101", "movie");
        list.binding.reportButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.waitFor(() -> StandIn.server().statusReports("movie", "m-101").size() == before.size() + 1);
        List<String> after = StandIn.server().statusReports("movie", "m-101");
        assertEquals("false", after.get(after.size() - 1));
        // The list closes after the report.
        assertTrue(list.isFinishing());
    }

    @Test
    public void interstitialShowsOnlyOnceTheGapHasPassed() {
        // The manager is set up with the application, and pending main-looper work is run before
        // the first list opens.
        InterstitialAdManager.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();
        AppPreferences preferences = new AppPreferences(app);
        long recent = System.currentTimeMillis() - 60000;
        // A stamp 60000 ms old is inside the gap, so opening the list must leave it unchanged.
        preferences.putPreference("SERVER_TIME_STATUS", recent);
        openList(harborLink, "m-101", "movie");
        assertEquals(recent, preferences.getPreference("SERVER_TIME_STATUS", 0L));

        // A stamp 200000 ms old is past the gap, so opening the list must rewrite it; a changed
        // stamp is how the test sees the interstitial path ran.
        long old = System.currentTimeMillis() - 200000;
        preferences.putPreference("SERVER_TIME_STATUS", old);
        openList(harborLink, "m-101", "movie");
        assertNotEquals(old, preferences.getPreference("SERVER_TIME_STATUS", 0L));
    }

    /** Opens the player on the film's stream, picks the first subtitle the server lists and starts its download. */
    private ExoplayerActivity pickTheFirstSubtitle() {
        new AppPreferences(app).putPreference("DONOT_SHOW", true);
        // "hls" matches the streaming type the embed page hands on for .m3u8 URLs.
        ExoplayerActivity.launch(app, RetrofitProvider.apiUrl("https://cdn.vidfast.example/hls/hX2k9QpL/master.m3u8"), null, "hls", "tt7100101", "The Silent Harbor", null, null);
        ExoplayerActivity player = StandIn.launch(ExoplayerActivity.class, shadowOf(app).getNextStartedActivity());
        // The picker fills seasonGroup once the subtitle list arrives, hence the wait for a first
        // child.
        player.findViewById(IntegerIds.subtitleButton).performClick();
        StandIn.waitFor(() -> player.binding.seasonGroup.getChildCount() > 0);
        player.binding.seasonGroup.getChildAt(0).performClick();
        // The click on overviewText follows the selection; callers then wait for the picker layout
        // to hide.
        player.binding.overviewText.performClick();
        return player;
    }

    /** Opens the list as the film and episode pages do. */
    private StreamingListActivity openList(String link, String id, String mediaType) {
        // A bare Activity serves as the film or episode page, so the intent start makes can be
        // read from its shadow.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        StreamingListActivity.start(page, link, id, "101", "tt7100101", "The Silent Harbor", mediaType, null, null, "Drama", "/q4Hn2SilentHarbor.jpg", "2019-07-12");
        StreamingListActivity list = StandIn.launch(StreamingListActivity.class, shadowOf(page).getNextStartedActivity());
        View root = list.getWindow().getDecorView();
        // Measuring and laying out the decor at 1080x1920 makes the RecyclerView bind rows, so
        // getChildAt returns views to click; without it the list has no children.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Only the URL varies; every other field is fixed to a plain GET from a subframe, with no
     * gesture, no redirect and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
