/*
 * Exercises MovieDetailActivity under Robolectric by parsing a Movie from one of the JSON
 * constants, launching the screen with it, and polling the view binding with StandIn.waitFor until
 * a section turns visible before checking texts and visibility. The @Before method stores a media
 * count of 3 ahead of every test, and individual tests then override preferences, sign in or cut
 * the host off. Button taps are checked through the Intent the shadow activity recorded, and the
 * gallery and collection Intents are then launched to test those screens too. layOut forces a
 * full-window layout so lists bind their rows before their texts are read.
 */
package com.zalvivan.hd2022.activity;

import static testsupport.StandIn.get;
import static testsupport.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.time.Duration;
import java.util.Collections;
import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppPreferences;
import res.Id;
import testsupport.StandIn;

/** The film page, its collection and its image gallery against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {
    /**
     * Film 101: its backdrop and poster paths come back in the gallery URLs expected by the images
     * test, and its collection and ratings feed the other assertions.
     */
    private static final String HARBOR = "{\"id\":101,\"title\":\"The Silent Harbor\",\"original_title\":\"The Silent Harbor\","
            + "\"poster_path\":\"/q4Hn2SilentHarbor.jpg\",\"backdrop_path\":\"/w8TkSilentHarborBd.jpg\",\"release_date\":\"2019-07-12\",\"vote_count\":2312}";
    /**
     * Film 103 appears only in the favourite test, so marking it does not alter the state the
     * other tests read for film 101.
     */
    private static final String COMET = "{\"id\":103,\"title\":\"Comet Runners\",\"original_title\":\"Comet Runners\","
            + "\"poster_path\":\"/c9RuCometRunners.jpg\",\"backdrop_path\":\"/d4EeCometBd.jpg\",\"release_date\":\"2023-05-19\",\"vote_count\":4891}";

    /**
     * Its original title differs from its title, and the assertions further down expect it to show
     * N/A for budget and a French language name.
     */
    private static final String QUIET = "{\"id\":104,\"title\":\"A Quiet Recipe\",\"original_title\":\"Une recette tranquille\","
            + "\"poster_path\":\"/h2QrQuietRecipe.jpg\",\"backdrop_path\":\"/j8UiQuietRecipeBd.jpg\",\"release_date\":\"2021-02-12\",\"vote_count\":388}";

    /**
     * The Robolectric application, used both as the Intent context and as the context for every
     * AppPreferences write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so a test that needs a different count, as
     * opensWithNoMediaCountStored does, has to overwrite it after this runs.
     */
    @Before
    public void storeMediaCount() {
        // SplashActivity stores the metadata's media_count; the screen divides by it on resume.
        new AppPreferences(app).putPreference("MEDIA_COUNT", 3);
    }

    /**
     * The similar section is the last one waited on, which makes it the signal that the details,
     * credits and recommendations have all arrived.
     */
    @Test
    public void showsDetailsCastAndRecommendations() {
        MovieDetailActivity activity = open(HARBOR);
        StandIn.waitFor(() -> activity.binding.directorLayout.similarLayout.getVisibility() == View.VISIBLE);
        // Budget and revenue are compared as currency text with thousands separators and two
        // decimals.
        assertEquals("$18,000,000.00", activity.binding.budgetText.getText().toString());
        assertEquals("$64,500,000.00", activity.binding.revenueText.getText().toString());
        // Several spoken languages are joined with a comma and a space in a single text view.
        assertEquals("English, Norsk", activity.binding.someFactsLayout.languageText.getText().toString());
        // The same person holding both jobs shows up in both fact fields.
        assertEquals("Corinne Achebe", activity.binding.someFactsLayout.directorName.getText().toString());
        assertEquals("Corinne Achebe", activity.binding.someFactsLayout.writerName.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.recommendedBodyLayout.containerLayout.getVisibility());
        // The cast list has no rows until it has been measured and laid out, so texts() would find
        // no names without this call.
        layOut(activity);
        assertTrue(texts(activity.binding.castBodyLayout.castList).containsAll(List.of("Elias Brandt", "Tom Reyes", "Maren Holt", "Ada Reyes")));
        // The other films, ranked by shared genres: the sequel shares both.
        assertEquals("Return to the Silent Harbor", texts(activity.binding.recommendedBodyLayout.listView).get(0));
        // OMDb's ratings, each under its own source.
        assertTrue(Collections.indexOfSubList(texts(activity.binding.getRoot()),
                List.of("IMDb", "7.5/10", "Rotten Tomatoes", "91%", "Metacritic", "78/100")) >= 0);

        // Without budget and revenue both read N/A, and the facts after them still show.
        MovieDetailActivity quiet = open(QUIET);
        // This page is polled on the facts block instead of the similar section, because only the
        // facts are checked here.
        StandIn.waitFor(() -> quiet.binding.someFactsLayout.rootLayout.getVisibility() == View.VISIBLE);
        assertEquals("N/A", quiet.binding.budgetText.getText().toString());
        assertEquals("Français", quiet.binding.someFactsLayout.languageText.getText().toString());
    }

    /**
     * Signs in first so the favourite call carries a session; a reopened page of the same film has
     * to read the mark back from the account state.
     */
    @Test
    public void favouriteSetOnTheScreenIsShownOnReopening() throws Exception {
        StandIn.signIn(app);
        MovieDetailActivity first = open(COMET);
        // Waiting until the recommendations are visible makes sure the page has loaded before the
        // favourite tap.
        StandIn.waitFor(() -> first.binding.recommendedBodyLayout.containerLayout.getVisibility() == View.VISIBLE);
        // The tap on rootLayout sets the mark; sideLayout becoming visible is the marked state.
        first.binding.rootLayout.performClick();
        StandIn.waitFor(() -> first.binding.sideLayout.getVisibility() == View.VISIBLE);

        MovieDetailActivity again = open(COMET);
        StandIn.waitFor(() -> again.binding.sideLayout.getVisibility() == View.VISIBLE);
        // On reopening, the marked state replaces the unmarked control, not just sits beside it.
        assertEquals(View.GONE, again.binding.rootLayout.getVisibility());
    }

    /**
     * The dialog takes half-star ratings out of five and the server stores them out of ten:
     * setRating(4) becomes 8.0, both on screen and in account_states.
     */
    @Test
    public void fourStarsPostEightAndShowIt() throws Exception {
        // The returned session id is the one the account_states query needs to read the posted
        // rating.
        String session = StandIn.signIn(app);
        MovieDetailActivity activity = open(HARBOR);
        StandIn.waitFor(() -> activity.binding.directorLayout.similarLayout.getVisibility() == View.VISIBLE);
        activity.binding.contentLayout.performClick();
        // The rating dialog is the most recent dialog Robolectric saw, so it is fetched straight
        // after the tap that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(Id.ratingBar)).setRating(4);
        dialog.findViewById(Id.submitButton).performClick();

        StandIn.waitFor(() -> activity.binding.footerLayout.ratingText.getText().toString().equals("8.0"));
        assertEquals(View.VISIBLE, activity.binding.footerLayout.ratingContainer.getVisibility());
        // Reads the rating back from the server instead of trusting the screen alone.
        assertTrue(get("/api.themoviedb.org/3/movie/101/account_states?api_key=k&session_id=" + session).contains("\"rated\":{\"value\":8.0}"));

        // A rating the server refuses, here for a session gone stale, shows the error notice.
        new AppPreferences(app).putPreference("SESSION_ID", "expired");
        // The second dialog is a new one; ShadowDialog returns whichever opened last.
        activity.binding.contentLayout.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((RatingBar) again.findViewById(Id.ratingBar)).setRating(3);
        again.findViewById(Id.submitButton).performClick();
        // The refusal arrives asynchronously, so the alert is polled for before its message is
        // read.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Server Unreachable.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** With no media count stored (the splash screen stores the metadata's) the page still opens. */
    @Test
    public void opensWithNoMediaCountStored() {
        // Overrides the @Before value; the test makes no assertion, so it fails only if the wait
        // times out or the screen throws.
        new AppPreferences(app).putPreference("MEDIA_COUNT", 0);
        MovieDetailActivity activity = open(HARBOR);
        StandIn.waitFor(() -> activity.binding.directorLayout.similarLayout.getVisibility() == View.VISIBLE);
    }

    /** With the server unreachable, Ok on the no-internet notice closes the page. */
    @Test
    public void okOnTheNoInternetNoticeClosesThePage() throws Exception {
        // The host is cut off before the screen starts, so its first request fails and the
        // no-internet alert opens.
        StandIn.hostUnreachable();
        try {
            MovieDetailActivity activity = StandIn.start(MovieDetailActivity.class,
                    new Intent(app, MovieDetailActivity.class).putExtra("MOVIE_DETAILS", new Gson().fromJson(HARBOR, Movie.class)));
            StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // BUTTON_POSITIVE is the Ok button of the alert.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The click handler's work is posted, and idling the looper lets it run before
            // isFinishing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        } finally {
            // Restores the server in finally, so a failed assertion does not leave later tests
            // with no host.
            StandIn.server();
        }
    }

    /**
     * The gallery Intent carries four w780 image URLs built from the server's image paths, and the
     * gallery counter is one-based: pager position 2 reads 3 of 4.
     */
    @Test
    public void imagesButtonOpensTheGalleryWithTheServersImages() {
        MovieDetailActivity activity = open(HARBOR);
        StandIn.waitFor(() -> activity.binding.directorLayout.similarLayout.getVisibility() == View.VISIBLE);
        activity.binding.bottomLayout.performClick();
        // The gallery opens only after the images have been fetched; peek leaves the Intent in
        // place, and the get on the next line takes it.
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(List.of("https://image.tmdb.org/t/p/w780/w8TkSilentHarborBd.jpg", "https://image.tmdb.org/t/p/w780/a1PzHarborDock.jpg",
                "https://image.tmdb.org/t/p/w780/q4Hn2SilentHarbor.jpg", "https://image.tmdb.org/t/p/w780/r2LmHarborAlt.jpg"),
                started.getStringArrayListExtra("imageUrls"));

        ImageGalleryActivity gallery = StandIn.launch(ImageGalleryActivity.class, started);
        assertEquals("1 of 4", gallery.binding.emptyText.getText().toString());
        // Passing false skips the animation, so one idle settles the page change.
        gallery.binding.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 of 4", gallery.binding.emptyText.getText().toString());
    }

    @Test
    public void collectionButtonOpensTheCollectionWithItsParts() {
        MovieDetailActivity activity = open(HARBOR);
        StandIn.waitFor(() -> activity.binding.actionLayout.collectionLayout.getVisibility() == View.VISIBLE);
        // The label puts Part of the in front of the collection's own name.
        assertEquals("Part of the The Silent Harbor Collection", activity.binding.actionLayout.collectionName.getText().toString());
        activity.binding.actionLayout.collectionButton.performClick();
        // The collection opens synchronously on the tap, so no wait comes before the Intent is
        // read.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded Intent is launched as-is, so the collection screen gets exactly the extras
        // the film page put on it.
        CollectionActivity collection = StandIn.launch(CollectionActivity.class, intent);
        assertEquals("The Silent Harbor Collection", collection.binding.titleView.getText().toString());
        assertEquals("2019 - 2022", collection.binding.awardsView.getText().toString());
        layOut(collection);
        List<String> parts = texts(collection.binding.castList);
        assertTrue(parts.toString(), parts.containsAll(List.of("The Silent Harbor", "Return to the Silent Harbor")));
        // Row 1 is the second part; its tap opens that film with its Movie as a Serializable extra
        // whose id is the string 102.
        collection.binding.castList.getChildAt(1).performClick();
        Intent part = shadowOf(collection).getNextStartedActivity();
        assertEquals("102", ((Movie) part.getSerializableExtra("MOVIE_DETAILS")).getId());
    }

    /**
     * With default preferences the stream button stays hidden; with streaming on, the notice count
     * at 3 and the metadata stored, it appears and opens the server list.
     */
    @Test
    public void streamButtonFollowsTheFlagsAndOpensTheServerList() throws Exception {
        MovieDetailActivity hidden = open(HARBOR);
        StandIn.waitFor(() -> hidden.binding.directorLayout.similarLayout.getVisibility() == View.VISIBLE);
        // idleFor moves the Robolectric clock forward a second, so posts delayed by up to that
        // long have run before the GONE check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, hidden.binding.posterImage.getVisibility());

        // As a user past the trial has them: streaming on, the notice seen three times, the metadata stored.
        AppPreferences preferences = new AppPreferences(app);
        preferences.putPreference("MOVIE_STREAMING", true);
        preferences.putPreference("ALERT_DIALOG_COUNT", 3);
        // The metadata file is parsed into a generic object and serialized again, so the stored
        // value is the server's JSON, compacted by Gson.
        preferences.putPreference("METADATA", new Gson().toJson(new Gson().fromJson(get("/backend.example/api/metadata.json"), Object.class)));
        MovieDetailActivity activity = open(HARBOR);
        StandIn.waitFor(() -> activity.binding.posterImage.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.binding.posterImage.performClick();
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamingListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vidfast hX2k9QpL streamwish 7tq0sbd1ml2a doodz w3x8kq1rz0pe", started.getStringExtra("link"));
        // The id extra is the film id with an m- prefix, compared with the s- form the series
        // tests expect.
        assertEquals("m-101", started.getStringExtra("id"));
        assertEquals("tt7100101", started.getStringExtra("imdbId"));
    }

    /**
     * Parses the JSON into a Movie and passes it as the MOVIE_DETAILS extra, the same key the
     * collection test reads back from its part Intent.
     */
    private MovieDetailActivity open(String movieJson) {
        Movie movie = new Gson().fromJson(movieJson, Movie.class);
        return StandIn.launch(MovieDetailActivity.class, new Intent(app, MovieDetailActivity.class).putExtra("MOVIE_DETAILS", movie));
    }

    /**
     * Measures the whole window exactly 1080 wide by 20000 tall, which is tall enough for each
     * long list to bind every row, then idles so posted work runs.
     */
    private static void layOut(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
