/*
 * Tests SeriesDetailActivity, the ViewSeasonsActivity it opens, and the episode lists on each
 * season page. open launches the page with LANTERN as the SERIES_DETAILS extra, and loaded waits
 * until the reviews block is visible, the point the tests treat as fully loaded. openSeasons taps
 * the seasons link, reads the Intent recorded on the application and launches it. episodes finds a
 * season page by its f tag, and row lays its list out so the item at a position has been bound
 * before names reads the episode titles.
 */
package com.zalvivan.hd2022.activity;

import static testsupport.StandIn.get;
import static testsupport.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.util.ArrayList;
import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.core.AppPreferences;
import testsupport.StandIn;

/** The series page, its seasons screen and the season pages' episodes against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SeriesDetailActivityTest {
    /**
     * Series 201, the id that the account_states path and the streaming id s-201-1-2 are built
     * from.
     */
    private static final String LANTERN = "{\"id\":201,\"name\":\"Lantern Hill\",\"poster_path\":\"/l5HiLanternHill.jpg\","
            + "\"backdrop_path\":\"/m6JkLanternHillBd.jpg\",\"vote_count\":1520}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storeMediaCount() {
        // SplashActivity stores the metadata's media_count; the screen divides by it on resume.
        new AppPreferences(app).putPreference("MEDIA_COUNT", 3);
    }

    @Test
    public void showsTheSeriesNetworksAndSeasonsAndTheLinkOpensTheSeasons() {
        SeriesDetailActivity activity = open();
        // The reviews block is the loaded signal used across these tests.
        StandIn.waitFor(() -> activity.binding.reviewsView.reviewsContainer.getVisibility() == View.VISIBLE);
        assertEquals("Northlight", activity.binding.networksText.getText().toString());
        assertEquals(1, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("Corinne Achebe", activity.binding.someFactsLayout.creatorsView.getText().toString());
        assertEquals("52 mins", activity.binding.runtimeText.getText().toString());
        // Season chips for 1 and 2; the specials season 0 gets none.
        assertEquals(List.of(" 1", " 2"), texts(activity.binding.reviewsView.seasonsContainer));
        // The trailer and the similar series (Deep Orbit shares Drama) show.
        StandIn.waitFor(() -> activity.binding.optionsView.similarLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.binding.trailerBodyLayout.rootLayout.getVisibility());

        ViewSeasonsActivity seasons = openSeasons(activity);
        // Only seasons 1 and 2 become tabs, and the first tab's details show without any tab being
        // selected.
        assertEquals(2, seasons.binding.tabLayout.getTabCount());
        assertEquals("Season 1", seasons.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Season 2", seasons.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Season 1", seasons.binding.seasonNameView.getText().toString());
        assertEquals("3 Episodes", seasons.binding.episodeCountView.getText().toString());
        assertEquals("2020-09-20", seasons.binding.airDateView.getText().toString());
        assertEquals("Nora Quill arrives on Lantern Hill.", seasons.binding.overviewView.getText().toString());

        // Selecting the second tab and idling switches the header to season 2, which has 4
        // episodes.
        seasons.binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Season 2", seasons.binding.seasonNameView.getText().toString());
        assertEquals("4 Episodes", seasons.binding.episodeCountView.getText().toString());
    }

    @Test
    public void aSeasonPageListsItsEpisodesAndStreamsOnlyAiredOnes() throws Exception {
        // As a user past the trial has them: series streaming on, the notice seen three times, the metadata stored.
        AppPreferences preferences = new AppPreferences(app);
        preferences.putPreference("SERIES_STREAMING", true);
        preferences.putPreference("ALERT_DIALOG_COUNT", 3);
        // With the notice count at 3 and the unlock count at 0, the preferences match the state
        // the comment above describes.
        preferences.putPreference("UNLOCK_STREAMING_COUNT", 0);
        preferences.putPreference("METADATA", new Gson().toJson(new Gson().fromJson(get("/backend.example/api/metadata.json"), Object.class)));

        ViewSeasonsActivity seasons = openSeasons(loaded());
        RecyclerView first = episodes(seasons, 0);
        assertEquals(List.of("First Light", "Wick", "Oil and Water"), names(first));
        // The play mark shows on the rows while series streaming is on.
        assertEquals(View.VISIBLE, row(first, 1).findViewById(R.id.play_icon_img).getVisibility());
        row(first, 1).findViewById(R.id.image_view_wrapper).performClick();
        StandIn.waitFor(() -> shadowOf(seasons).peekNextStartedActivity() != null);
        Intent started = shadowOf(seasons).getNextStartedActivity();
        assertEquals(StreamingListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vidfast Lh1e2Mn4", started.getStringExtra("link"));
        // The id extra joins an s- prefix, the series id, the season and the episode with dashes,
        // and the season and episode also go out as separate string extras.
        assertEquals("s-201-1-2", started.getStringExtra("id"));
        assertEquals("1", started.getStringExtra("seasonNo"));
        assertEquals("2", started.getStringExtra("episodeNo"));
        assertEquals("tt7200201", started.getStringExtra("imdbId"));

        // The second season page is only created after the pager moves to it.
        seasons.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView second = episodes(seasons, 1);
        assertEquals(List.of("Blackout", "The Glazier", "Tallow", "Embers"), names(second));
        // The fourth episode of season 2 starts nothing and shows a toast instead.
        row(second, 3).findViewById(R.id.image_view_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Could not find the specific episode.", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when no Intent was recorded, which proves the tap
        // started nothing.
        assertNull(shadowOf(seasons).getNextStartedActivity());
    }

    @Test
    public void watchlistTapsAddAndRemoveTheSeriesWithoutTouchingTheFavourite() throws Exception {
        // signIn returns the session id, and the account_states URL built from it is used to read
        // the watchlist flag back.
        String state = "/api.themoviedb.org/3/tv/201/account_states?api_key=k&session_id=" + StandIn.signIn(app);
        SeriesDetailActivity activity = loaded();
        StandIn.waitFor(() -> activity.binding.footer.getVisibility() == View.VISIBLE);
        // Adding swaps the plain icon for the added icon, and the server's flag turns true.
        activity.binding.summaryPanel.watchlistIcon.performClick();
        StandIn.waitFor(() -> activity.binding.summaryPanel.watchlistAddedIcon.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.summaryPanel.watchlistIcon.getVisibility());
        assertTrue(get(state).contains("\"watchlist\":true"));
        // The footer stays visible and the bottom bar stays hidden, the same after adding and
        // after removing.
        assertEquals(View.VISIBLE, activity.binding.footer.getVisibility());
        assertEquals(View.GONE, activity.binding.bottomBar.getVisibility());

        // A fresh page reads the watchlist flag back from the server, which is why the added icon
        // shows again before the removing tap.
        SeriesDetailActivity again = loaded();
        StandIn.waitFor(() -> again.binding.summaryPanel.watchlistAddedIcon.getVisibility() == View.VISIBLE);
        again.binding.summaryPanel.watchlistAddedIcon.performClick();
        StandIn.waitFor(() -> again.binding.summaryPanel.watchlistIcon.getVisibility() == View.VISIBLE);
        assertTrue(get(state).contains("\"watchlist\":false"));
        assertEquals(View.VISIBLE, again.binding.footer.getVisibility());
    }

    /** With no media count stored the page still opens, and a series with only specials opens an empty seasons screen. */
    @Test
    public void sparseDataStillOpensThePages() {
        // Overrides the @Before value; loaded() only has to reach the reviews block without
        // throwing.
        new AppPreferences(app).putPreference("MEDIA_COUNT", 0);
        loaded();

        // A series whose only season is number 0 and with empty external ids; the seasons screen
        // skips season 0, so it opens with no tabs.
        Movie specialsOnly = new Gson().fromJson("{\"id\":201,\"name\":\"Lantern Hill\",\"external_ids\":{},"
                + "\"seasons\":[{\"season_number\":0,\"name\":\"Specials\"}]}", Movie.class);
        ViewSeasonsActivity seasons = StandIn.launch(ViewSeasonsActivity.class, new Intent(app, ViewSeasonsActivity.class).putExtra("seriesInfo", specialsOnly));
        assertEquals(0, seasons.binding.tabLayout.getTabCount());
    }

    private SeriesDetailActivity open() {
        Movie series = new Gson().fromJson(LANTERN, Movie.class);
        return StandIn.launch(SeriesDetailActivity.class, new Intent(app, SeriesDetailActivity.class).putExtra("SERIES_DETAILS", series));
    }

    private SeriesDetailActivity loaded() {
        SeriesDetailActivity activity = open();
        StandIn.waitFor(() -> activity.binding.reviewsView.reviewsContainer.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Taps the seasons link; the screen is started from the application context. */
    private ViewSeasonsActivity openSeasons(SeriesDetailActivity activity) {
        // The seasons screen is started from the application context, so its Intent is recorded on
        // the application's shadow, not the activity's.
        activity.binding.reviewsView.seasonsLink.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewSeasonsActivity.class.getName(), intent.getComponent().getClassName());
        // The genre extra is compared exactly, padding spaces included.
        assertEquals("Drama    , Mystery   ", intent.getStringExtra("genre"));
        return StandIn.launch(ViewSeasonsActivity.class, intent);
    }

    /** The episode list of the page at position, once the season has loaded. */
    private static RecyclerView episodes(ViewSeasonsActivity seasons, int position) {
        // A one-element array lets the lambda hand the found list out, as lambdas capture only
        // effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        StandIn.waitFor(() -> {
            Fragment page = seasons.getSupportFragmentManager().findFragmentByTag("f" + position);
            list[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
            // Only the adapter has to exist; rows are bound later by row().
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    /** The row at position, with the list laid out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // The list is laid out 1080 by 20000 each time, so every row is bound and
        // findViewHolderForAdapterPosition does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Calls row for each position, so the list is laid out again on every step before that row's
     * name is read.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.name_txt)).getText().toString());
        }
        return out;
    }
}
