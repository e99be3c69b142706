package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvivan.hd2022.pojo.accountDetail.FavouriteDeleteRequest;
import com.zalvivan.hd2022.pojo.accountDetail.UserRating;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppPreferences;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {

    /** Favourite and rating changes reach the account of the stored session with the fields TMDB reads. */
    @Test
    public void favouriteAndRatingReachTheStoredSessionsAccount() throws Exception {
        String tmdb = StandIn.server().baseUrl() + "/api.themoviedb.org/3/";
        String token = get(tmdb + "authentication/token/new?api_key=k").get("request_token").getAsString();
        String session = get(tmdb + "authentication/session/new?api_key=k&request_token=" + token).get("session_id").getAsString();
        Application app = RuntimeEnvironment.getApplication();
        // ListItemUpdater and RatingPoster are given only the application, so they must read the
        // session from this preference.
        new AppPreferences(app).putPreference("SESSION_ID", session);
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        // The favourites of account 123 are read with the same session to confirm each change took
        // hold.
        String favourites = tmdb + "account/123/favorite/movies?api_key=k&session_id=" + session;

        // Adding movie 101 reports the list type "favorite" back through the callback.
        new ListItemUpdater(app, "movie", "favorite", "101", true, (response, listType) -> answers.add(listType)).updateListItem();
        assertEquals("favorite", next(answers));
        assertEquals(List.of("101"), ids(get(favourites)));

        // Removal uses the request-object constructor and the same callback shape.
        new ListItemUpdater(app, "favorite", new FavouriteDeleteRequest("movie", "101", false), (response, listType) -> answers.add(listType)).removeFavourite();
        assertEquals("favorite", next(answers));
        assertEquals(List.of(), ids(get(favourites)));

        // Rating 101 with "8" must return a UserRating whose status code is 1, and the account
        // states must then show 8.0.
        new RatingPoster(app, "movie", "101", "8", answers::add).postRating();
        assertEquals(Integer.valueOf(1), ((UserRating) next(answers)).getStatusCode());
        JsonObject states = get(tmdb + "movie/101/account_states?api_key=k&session_id=" + session);
        assertEquals(8.0, states.getAsJsonObject("rated").get("value").getAsDouble(), 0);
    }

    /** Waits for a callback, running the main looper meanwhile. */
    private static Object next(BlockingQueue<Object> answers) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms poll, about five seconds at most, then the test
        // fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object answer = answers.poll(10, TimeUnit.MILLISECONDS);
            if (answer != null) {
                return answer;
            }
        }
        throw new AssertionError("no callback");
    }

    private static JsonObject get(String url) throws Exception {
        // A synchronous OkHttp call bypasses the app's code, so these checks read the server's
        // state and not the app's.
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /**
     * Collects each result's id from a TMDB page as a string.
     */
    private static List<String> ids(JsonObject page) {
        List<String> ids = new ArrayList<>();
        for (JsonElement item : page.getAsJsonArray("results")) {
            ids.add(item.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }
}
