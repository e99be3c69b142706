/*
 * Robolectric tests that open MainActivity and check the home rows, the "see all" feed with
 * paging, popular people, a custom list with paging, a failing refresh and a notification intent.
 * The helpers find views by the text they show: withText walks the view tree depth first, and tap
 * climbs from the match to the RecyclerView row and clicks that row. Each test waits with
 * StandIn.waitFor for the titles to appear, then reads the next started intent from the activity's
 * shadow.
 */
package com.zalvivan.hd2022.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvivan.hd2022.activity.ListMoviesActivity;
import com.zalvivan.hd2022.activity.MainActivity;
import com.zalvivan.hd2022.activity.MovieDetailActivity;
import com.zalvivan.hd2022.activity.MovieFeedActivity;
import com.zalvivan.hd2022.activity.ProfileDetailActivity;
import com.zalvivan.hd2022.activity.SeriesDetailActivity;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import app.core.AppPreferences;
import testsupport.StandIn;

/** The home screen, the "see all" feed, popular people and custom lists against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Runs before each test; "{}" is an empty JSON object for the row loaders to read.
     */
    @Before
    public void metadataStored() {
        // As the splash screen leaves it: the row loaders read the filters from it.
        new AppPreferences(RuntimeEnvironment.getApplication()).putPreference("METADATA", "{}");
    }

    private static MainActivity home(Intent intent) {
        // setClass replaces any component on the intent, so the extras a test adds reach
        // MainActivity.
        return StandIn.launch(MainActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The shown TextView with this text, or null. */
    private static View withText(View view, String text) {
        // isShown needs the view and every ancestor to be visible, so hidden copies of a title are
        // skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // For a view that is not a ViewGroup the loop does not run; otherwise the first match in
        // child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list item holding this text. */
    private static void tap(View root, String text) {
        // If the text is not found, item is null and the loop throws, failing the test.
        View item = withText(root, text);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
    }

    @Test
    public void homeRowsShowTheServersTitlesAndSeeAllOpensTheFeed() {
        MainActivity main = home(new Intent());
        View root = main.getWindow().getDecorView();
        // The test waits until both a film title and a series title are shown.
        StandIn.waitFor(() -> withText(root, "Comet Runners") != null && withText(root, "Lantern Hill") != null);
        assertNotNull(withText(root, "Daily trending movies"));
        assertNotNull(withText(root, "Deep Orbit"));

        tap(root, "Lantern Hill");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The heading's parent holds that row's list_icon_view, the see-all button.
        View row = (View) withText(root, "Daily trending movies").getParent();
        row.findViewById(R.id.list_icon_view).performClick();
        Intent feed = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieFeedActivity.class.getName(), feed.getComponent().getClassName());
        // The daily row passes "day" as its time window.
        assertEquals("day", feed.getStringExtra("WINDOW_TIME"));

        MovieFeedActivity feedScreen = StandIn.launch(MovieFeedActivity.class, feed);
        View feedRoot = feedScreen.getWindow().getDecorView();
        StandIn.waitFor(() -> withText(feedRoot, "Comet Runners") != null);
        RecyclerView grid = feedScreen.findViewById(R.id.recycler_view);
        grid.scrollBy(0, 100);
        // Page 2 of the stand-in's five trending films (four a page) holds the fifth.
        StandIn.waitFor(() -> grid.getAdapter().getItemCount() == 5);
    }

    @Test
    public void popularPeopleShowNamesAndATapOpensTheProfile() {
        MainActivity main = home(new Intent());
        View root = main.getWindow().getDecorView();
        StandIn.waitFor(() -> withText(root, "Maren Holt") != null);
        // people_see_all opens the full popular-people list.
        main.findViewById(R.id.people_see_all).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        android.app.Activity people = StandIn.launch(com.zalvivan.hd2022.activity.PopularPeopleActivity.class, intent);
        View grid = people.getWindow().getDecorView();
        StandIn.waitFor(() -> withText(grid, "Elias Brandt") != null);
        assertNotNull(withText(grid, "Corinne Achebe"));
        tap(grid, "Elias Brandt");
        Intent profile = shadowOf(people).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The profile id is passed as the string "301".
        assertEquals("301", profile.getStringExtra("profileId"));
    }

    @Test
    public void aCustomListOpensListMoviesShowingItsTitles() {
        MainActivity main = home(new Intent());
        View root = main.getWindow().getDecorView();
        StandIn.waitFor(() -> withText(root, "Weekend Watchlist") != null);
        tap(root, "Weekend Watchlist");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ListMoviesActivity.class.getName(), intent.getComponent().getClassName());

        ListMoviesActivity list = StandIn.launch(ListMoviesActivity.class, intent);
        View grid = list.getWindow().getDecorView();
        StandIn.waitFor(() -> withText(grid, "The Silent Harbor") != null);
        assertNotNull(withText(grid, "Lantern Hill"));
        // The stand-in pages by four: the fifth title is page 2, which the grid asks for as it scrolls to the end.
        RecyclerView titles = list.findViewById(R.id.recycler_view);
        // Two scrolls are needed. The first reaches the end of page 1, which asks for page 2. The
        // second, once five items exist, brings the fifth into view.
        titles.scrollBy(0, 5000);
        StandIn.waitFor(() -> titles.getAdapter().getItemCount() == 5);
        titles.scrollBy(0, 5000);
        StandIn.waitFor(() -> withText(grid, "Deep Orbit") != null);
        tap(grid, "Lantern Hill");
        assertEquals(SeriesDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** A pull to refresh while the server cannot be reached stops spinning. */
    @Test
    public void aRefreshThatFailsStopsSpinning() throws Exception {
        MainActivity main = home(new Intent());
        StandIn.waitFor(() -> withText(main.getWindow().getDecorView(), "Comet Runners") != null);
        // The fragment's root view is the SwipeRefreshLayout itself.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // mListener is private, so reflection reads the listener the fragment set.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The server stays unreachable only inside the try; the finally calls StandIn.server()
        // again so later tests can reach it.
        StandIn.hostUnreachable();
        try {
            // As a pull does: the spinner shows and the listener runs.
            refresh.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            StandIn.waitFor(() -> !refresh.isRefreshing());
        } finally {
            StandIn.server();
        }
    }

    @Test
    public void aNotificationOfAFilmOpensItsDetail() {
        // The notification payload is a JSON string with id, title and media_type. The detail must
        // be started during launch, since no wait follows.
        MainActivity main = home(new Intent().putExtra("mediaType", "movie")
                .putExtra("metaData", "{\"id\": \"103\", \"title\": \"Comet Runners\", \"media_type\": \"movie\"}"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id from the payload arrives on a Movie passed as MOVIE_DETAILS.
        assertEquals("103", ((Movie) detail.getSerializableExtra("MOVIE_DETAILS")).getId());
    }
}
