/*
 * Robolectric tests for the settings screen reached through the navigation drawer: sign-in, the
 * watchlist and recommendations, hidden settings, the feedback row and the privacy page.
 * openSettings fetches the metadata from the test server over OkHttp and stores it. It then
 * launches MainActivity, selects nav_settings and idles the main looper so the fragment is shown
 * before a test clicks on it. Tests that depend on LOGIN_STATUS or MOVIE_STREAMING set it in
 * preferences before opening the screen.
 */
package com.zalvivan.hd2022.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zalvivan.hd2022.activity.MainActivity;
import com.zalvivan.hd2022.activity.MovieDetailActivity;
import com.zalvivan.hd2022.activity.TutorialActivity;
import com.zalvivan.hd2022.activity.UserMediaActivity;
import com.zalvivan.hd2022.activity.WebViewTest;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.core.AppPreferences;
import app.network.ListItemUpdater;
import app.ui.MovieListAdapter;
import res.Id;
import testsupport.StandIn;

/** Settings, sign-in, the user's lists and the in-app browser, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * The application context, used for preferences and for building intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Throws if the fetch fails, which fails the calling test.
     */
    private MainActivity openSettings() throws Exception {
        // As SplashActivity leaves it: the metadata stored.
        new AppPreferences(context).putPreference("METADATA", new OkHttpClient().newCall(new Request.Builder()
                .url(StandIn.server().baseUrl() + "/backend.example/api/metadata.json").build()).execute().body().string());
        MainActivity activity = StandIn.launch(MainActivity.class, new Intent());
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInFillsAccountAndTheUserListsFollowAddedFilms() throws Exception {
        // With LOGIN_STATUS 0 stored, the account layout must start hidden.
        new AppPreferences(context).putPreference("LOGIN_STATUS", 0);
        MainActivity activity = openSettings();
        assertEquals(View.GONE, activity.findViewById(R.id.accountLayout).getVisibility());

        // Tapping the user-name row starts sign-in; the name and user name shown afterwards come
        // from the server.
        activity.findViewById(Id.usernameText).performClick();
        StandIn.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.nameText).equals("Jonas Weber"));
        assertEquals("nightowl_reels", text(activity.getWindow().getDecorView(), Id.usernameText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.accountLayout).getVisibility());

        // The app's own updater puts The Silent Harbor (movie 101) on this session's watchlist.
        boolean[] added = {false};
        // A one-element array lets the callback set a flag that the waiting lambda reads, since a
        // local boolean cannot be assigned inside a lambda.
        new ListItemUpdater(activity, "movie", "watchlist", "101", true, (response, listType) -> added[0] = true).updateListItem();
        StandIn.waitFor(() -> added[0]);

        activity.findViewById(Id.watchlistItem).performClick();
        UserMediaActivity lists = StandIn.launch(UserMediaActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("Watchlist", lists.getSupportActionBar().getTitle());
        RecyclerView grid = lists.findViewById(Id.recyclerView);
        StandIn.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // Exactly one item: the film just added.
        assertEquals(1, grid.getAdapter().getItemCount());
        MovieListAdapter.MovieViewHolder row = (MovieListAdapter.MovieViewHolder) grid.findViewHolderForAdapterPosition(0);
        assertEquals("The Silent Harbor", row.getTitleView().getText().toString());

        row.itemView.performClick();
        assertEquals(MovieDetailActivity.class.getName(), shadowOf(lists).getNextStartedActivity().getComponent().getClassName());

        // Favourited too, it brings the Recommendations row (TMDB v4, with the access token the sign-in
        // stored) the other films, those sharing most genres with it first, and not itself.
        boolean[] favourited = {false};
        new ListItemUpdater(activity, "movie", "favorite", "101", true, (response, listType) -> favourited[0] = true).updateListItem();
        // The wait covers both the callback and a non-empty ACCESS_TOKEN, which the sign-in
        // stores.
        StandIn.waitFor(() -> favourited[0] && !"".equals(new AppPreferences(context).getPreference("ACCESS_TOKEN", "")));
        activity.findViewById(Id.recommendationsItem).performClick();
        RecyclerView recommended = StandIn.launch(UserMediaActivity.class, shadowOf(activity).getNextStartedActivity()).findViewById(Id.recyclerView);
        StandIn.waitFor(() -> recommended.findViewHolderForAdapterPosition(0) != null);
        // Four films come back, the favourite itself not among them.
        assertEquals(4, recommended.getAdapter().getItemCount());
        assertEquals("Return to the Silent Harbor", ((MovieListAdapter.MovieViewHolder) recommended.findViewHolderForAdapterPosition(0)).getTitleView().getText().toString());
    }

    @Test
    public void signedOutTheWatchlistShowsTheLoginPrompt() {
        new AppPreferences(context).putPreference("LOGIN_STATUS", 0);
        UserMediaActivity lists = StandIn.launch(UserMediaActivity.class,
                new Intent(context, UserMediaActivity.class).putExtra("fragmentName", "Watchlist"));
        // Signed out, the activity shows this toast and never sets an adapter on its list.
        assertEquals("Please Login to use this Feature", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) lists.findViewById(Id.recyclerView)).getAdapter());
    }

    @Test
    public void movieStreamingShowsTheTutorialRowAndThreeVersionTapsOpenHiddenSettings() throws Exception {
        // Stored before opening so that the tutorial row is there to click.
        new AppPreferences(context).putPreference("MOVIE_STREAMING", true);
        MainActivity activity = openSettings();
        activity.findViewById(Id.tutorialItem).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        StandIn.launch(TutorialActivity.class, next);

        // Three taps on the version row open the hidden settings dialog, whose title is "Setting".
        for (int i = 0; i < 3; i++) {
            activity.findViewById(Id.versionItem).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Setting", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** On a device with no mail app the feedback row opens nothing, and the settings stay. */
    @Test
    public void feedbackRowWithNoMailAppOpensNothing() throws Exception {
        MainActivity activity = openSettings();
        // checkActivities(true) makes unresolvable intents fail as on a device with no mail app,
        // so the row must start nothing and leave settings open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(Id.feedbackItem).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyRowOpensTheInAppBrowserOnItsUrl() throws Exception {
        MainActivity activity = openSettings();
        activity.findViewById(Id.privacyPolicyItem).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewTest.class.getName(), next.getComponent().getClassName());

        WebViewTest browser = StandIn.launch(WebViewTest.class, next);
        assertEquals("https://privacy-policy.example/home", shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Right after the load starts, the subtitle shows the loading text.
        assertEquals("Loading website...", text(browser.getWindow().getDecorView(), R.id.subtitle_text));
    }
}
