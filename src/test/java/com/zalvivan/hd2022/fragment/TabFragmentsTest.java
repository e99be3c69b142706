/*
 * Drives MainActivity's navigation drawer under Robolectric and checks the titles that the movie
 * tab pages show. Before each test, launchMain stores an empty METADATA preference and then
 * launches a fresh MainActivity. page selects a drawer entry and idles the main looper so the tab
 * fragment is committed. It then moves that fragment's ViewPager2 to a position and looks up the
 * page fragment by its tag. titles waits until the page's grid has items, then reads the title
 * text of each bound row.
 */
package com.zalvivan.hd2022.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.zalvivan.hd2022.activity.MainActivity;
import com.zalvivan.hd2022.activity.MovieDetailActivity;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.core.AppPreferences;
import app.detail.CategoryDetailFragment;
import app.ui.MovieAdapter;
import testsupport.StandIn;

/** The movies, series and genre tabs MainActivity's drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentsTest {

    /**
     * Rebuilt before every test by launchMain, so no drawer or pager state carries over between
     * tests.
     */
    private MainActivity main;

    @Before
    public void launchMain() {
        // SplashActivity stores the server's metadata before any list loads; this one filters nothing.
        new AppPreferences(RuntimeEnvironment.getApplication()).putPreference("METADATA", "{}");
        // StandIn.launch points the app's API host at its server, reopens Picasso's provider and
        // clears the view model factory's static Application, then creates, starts and resumes the
        // activity.
        main = StandIn.launch(MainActivity.class, new Intent());
    }

    @Test
    public void moviesTabFirstPageListsNowPlayingAndATapOpensTheFilm() {
        // Position 0 of the pager that the movies drawer entry opens.
        CategoryDetailFragment nowPlaying = page(R.id.nav_movies, 0);
        // Released titles, newest first; "Night Train to Bergen" (2031) is not playing yet.
        assertEquals(List.of("Comet Runners", "Return to the Silent Harbor", "A Quiet Recipe", "The Silent Harbor"),
                titles(nowPlaying));

        // titles has already idled the looper, so row 0 is laid out and
        // findViewHolderForAdapterPosition returns its holder rather than null.
        nowPlaying.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returns the intent that Robolectric recorded for the click, and removes it from the
        // queue.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), started.getComponent().getClassName());
        // The film is passed as a Serializable extra, which is why PojoJsonTest checks that a
        // Movie survives Java serialization.
        assertEquals("Comet Runners", ((Movie) started.getSerializableExtra("MOVIE_DETAILS")).getTitle());
    }

    @Test
    public void genrePageListsOnlyThatGenre() {
        // Tab 4 of the movie genres is Crime (80).
        assertEquals(List.of("Return to the Silent Harbor", "Night Train to Bergen"), titles(page(R.id.nav_genres, 4)));
    }

    /** Picks a drawer entry, then the tab at position, and returns that tab's page. */
    private CategoryDetailFragment page(int navItem, int position) {
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        // Runs the item's handler as a tap would; flag 0 asks for no extra behaviour.
        navigation.getMenu().performIdentifierAction(navItem, 0);
        // The handler's fragment transaction runs on the paused main looper, so the container is
        // empty until this idle.
        shadowOf(getMainLooper()).idle();
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager2 pager = tabs.requireView().findViewById(R.id.view_pager);
        // With smoothScroll false, the pager jumps straight to the page, so the page can be
        // created in the next idle without waiting for an animation.
        pager.setCurrentItem(position, false);
        shadowOf(getMainLooper()).idle();
        // FragmentStateAdapter tags each page "f" plus its item id, and the default item id is the
        // position, e.g. "f4" for tab 4.
        return (CategoryDetailFragment) tabs.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The titles the page's grid shows, once its first page has loaded. */
    static List<String> titles(CategoryDetailFragment page) {
        RecyclerView grid = page.getBinding().recyclerView;
        // Polls in 50 ms steps while the HTTP answers arrive on other threads, and fails after 10
        // s if the adapter is still empty.
        StandIn.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // One more idle lets the RecyclerView lay out the items that just arrived, so their view
        // holders exist for the loop below.
        shadowOf(getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each position must already be laid out; findViewHolderForAdapterPosition gives null
            // for a row that is not.
            titles.add(((MovieAdapter.MovieViewHolder) grid.findViewHolderForAdapterPosition(i)).getTitleText().getText().toString());
        }
        return titles;
    }
}
