/*
 * Tests ProfileDetailActivity by launching it with a person id and name, plus a popular-people
 * Result in one test, and checking the About page and the credits pager. Details, external ids and
 * images arrive asynchronously, so each test waits on a view becoming visible or a list filling
 * before asserting. The two open overloads build the launch Intent, and text reads a TextView by
 * id under any root view.
 */
package com.zalvivan.hd2022.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.popularPeople.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import app.core.AppPreferences;
import app.core.RetrofitProvider;
import testsupport.StandIn;

/** The person profile against the stand-in server: the About page and the credits tabs. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {

    /** Opened as a cast list opens it: id and name, no popular-people Result. */
    private static ProfileDetailActivity open(String id, String name) {
        // The extras go into a bare Intent, and the other overload copies them onto one aimed at
        // the activity.
        return open(new Intent().putExtra("profileId", id).putExtra("profileName", name));
    }

    private static ProfileDetailActivity open(Intent extras) {
        // putExtras copies only the extras, so the component set here stays in place.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class).putExtras(extras);
        return StandIn.launch(ProfileDetailActivity.class, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * With French filtered out by the stored metadata, only the tv entry of the two known_for
     * titles is left, which is why the list holds one item and its tap starts
     * SeriesDetailActivity.
     */
    @Test
    public void aboutPageShowsBiographyBirthdayLinksAndImages() {
        // Opened from the popular people, with known-for titles; the stored metadata hides French titles.
        new AppPreferences(RuntimeEnvironment.getApplication()).putPreference("METADATA",
                "{\"filtered_language\":[\"fr\"],\"filtered_tmdb_movie_id\":[],\"filtered_tmdb_tv_id\":[]}");
        Result person = new Gson().fromJson("{\"id\":301,\"name\":\"Elias Brandt\",\"known_for\":["
                + "{\"id\":\"104\",\"title\":\"A Quiet Recipe\",\"media_type\":\"movie\",\"original_language\":\"fr\"},"
                + "{\"id\":\"202\",\"name\":\"Deep Orbit\",\"media_type\":\"tv\",\"original_language\":\"en\"}]}", Result.class);
        ProfileDetailActivity activity = open(new Intent().putExtra("profileId", "301")
                .putExtra("profileName", "Elias Brandt").putExtra("profileDetails", person));
        View facebook = activity.findViewById(R.id.facebook_button);
        // The Facebook button shows only once the external ids have arrived, so it serves as the
        // loaded signal.
        StandIn.waitFor(() -> facebook.getVisibility() == View.VISIBLE);

        View about = activity.getWindow().getDecorView();
        assertEquals("Elias Brandt", text(about, R.id.title));
        assertTrue(text(about, R.id.biography_text).startsWith("Elias Brandt is a German-born actor"));
        // The age in brackets is matched by the regex as any number, so the assertion holds
        // whatever the current date is.
        assertTrue(text(about, R.id.birthday_text), text(about, R.id.birthday_text).matches("Born on: 1978-03-14 \\(\\d+\\)"));
        assertEquals("Birth Place: Hamburg, Germany", text(about, R.id.birth_place_text));
        assertEquals("Known As: Eli Brandt", text(about, R.id.known_as_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.twitter_button).getVisibility());

        RecyclerView knownFor = activity.findViewById(R.id.known_for_recycler);
        assertEquals(1, knownFor.getAdapter().getItemCount());
        knownFor.getChildAt(0).performClick();
        assertEquals(SeriesDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        facebook.performClick();
        // The button opens a view Intent whose data is the profile URL.
        assertEquals("https://www.facebook.com/EliasBrandtOfficial", shadowOf(activity).getNextStartedActivity().getDataString());

        // After the ids come the images; a thumbnail opens the gallery at that image.
        RecyclerView images = activity.findViewById(R.id.images_recycler);
        // Images load after the ids; the second thumbnail's tap passes its index, 1, as the
        // gallery's position extra.
        StandIn.waitFor(() -> images.getChildCount() == 2);
        images.getChildAt(1).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("position", -1));
    }

    @Test
    public void personWithoutExternalIdsShowsNoSocialButtons() {
        ProfileDetailActivity activity = open("304", "Tobias Lind");
        // The birthday line only proves the details arrived; the external ids may still be in
        // flight.
        StandIn.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.birthday_text).startsWith("Born on:"));
        // The details asked for the external ids: once the newest client has answered, its callback is on the looper.
        StandIn.waitFor(() -> RetrofitProvider.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Each of the three social buttons must stay hidden when no external id arrives.
        for (int id : new int[]{R.id.facebook_button, R.id.instagram_button, R.id.twitter_button}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void moviesTabListsTheFilmsAndOpensOne() {
        // ViewPager2's FragmentStateAdapter tags its pages f plus the item id, so f1 is the page
        // at position 1, the movies tab.
        ProfileDetailActivity activity = open("301", "Elias Brandt");
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        // A one-element array lets the polling lambda hand out the list it found, since lambdas
        // capture only effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        StandIn.waitFor(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f1");
            list[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() > 0;
        });

        // Elias Brandt plays in films 101, 102, 103 and 105.
        assertEquals(4, list[0].getAdapter().getItemCount());
        // The first row's subtitle holds the film title.
        assertEquals("The Silent Harbor", text(list[0].getChildAt(0), R.id.subtitle_text));

        list[0].getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
