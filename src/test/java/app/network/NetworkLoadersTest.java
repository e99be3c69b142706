package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.sun.net.httpserver.HttpServer;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppPreferences;
import app.core.Resource;
import standin.StandInServer;
import testsupport.StandIn;
import viewmodel.MetaDataViewModel;

@RunWith(RobolectricTestRunner.class)
public class NetworkLoadersTest {

    /**
     * The host property is JVM-wide, so it is cleared to keep one test's server from leaking into
     * the next.
     */
    @After
    public void clearHost() {
        System.clearProperty("app.api.host");
    }

    /** The feed drops titles hidden by the stored METADATA, and one loader's posts carry every page so far. */
    @Test
    public void movieListFiltersByMetadataAndAccumulatesPages() throws Exception {
        // Port 0 lets the system choose a free port.
        StandInServer server = StandInServer.start(0);
        try {
            System.setProperty("app.api.host", server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            // With no metadata stored yet nothing is filtered.
            assertEquals(List.of("103", "101", "102", "105"), ids(await(new MovieListLoader().fetchMovies(app, "movie", "popular", 1, null, null))));

            // The stored METADATA filters French-language titles and movie id 102, and filters no
            // series.
            new AppPreferences(app).putPreference("METADATA",
                    "{\"filtered_language\":[\"fr\"],\"filtered_tmdb_movie_id\":[\"102\"],\"filtered_tmdb_tv_id\":[]}");
            // One loader is reused across pages, because accumulation is per loader.
            MovieListLoader loader = new MovieListLoader();

            // Page 1 by popularity is 103, 101, 102, 105; 102 is filtered by id.
            assertEquals(List.of("103", "101", "105"), ids(await(loader.fetchMovies(app, "movie", "popular", 1, null, null))));
            // Page 2 holds only 104, whose language is filtered; the post still carries page 1.
            assertEquals(List.of("103", "101", "105"), ids(await(loader.fetchMovies(app, "movie", "popular", 2, null, null))));
        } finally {
            server.stop();
        }
    }

    /** The splash screen's metadata request reports a failing server and an unreachable one apart; OMDb's a failing one too. */
    @Test
    public void metaDataAndOmdbReportServerAndInternetErrors() throws Exception {
        // This server answers every path with 500, and the length -1 means no response body is
        // sent.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // Both the metadata and the OMDb requests are sent to this failing host.
            System.setProperty("app.api.host", "http://127.0.0.1:" + failing.getAddress().getPort());
            MetaDataViewModel viewModel = new MetaDataViewModel();
            viewModel.fetchMetaData();
            assertEquals(Resource.Status.SERVER_ERROR, await(viewModel.getMetaData()).status);
            assertEquals(Resource.Status.SERVER_ERROR, await(new OmdbLoader().fetchOmdbDetails("tt7100101")).status);
        } finally {
            failing.stop(0);
        }

        // After the server stops, the host is made unreachable, which must give INTERNET_ERROR and
        // not SERVER_ERROR.
        StandIn.hostUnreachable();
        MetaDataViewModel viewModel = new MetaDataViewModel();
        viewModel.fetchMetaData();
        assertEquals(Resource.Status.INTERNET_ERROR, await(viewModel.getMetaData()).status);
    }

    /** Runs the main looper until a final (non-LOADING) value has been posted. */
    private static <T> Resource<T> await(LiveData<Resource<T>> liveData) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, so at most about five
        // seconds of waiting; null and LOADING values are skipped.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<T> value = liveData.getValue();
            if (value != null && value.status != Resource.Status.LOADING) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no result posted");
    }

    private static List<String> ids(Resource<List<Movie>> resource) {
        // Asserting SUCCESS first makes a failed load report its status instead of failing later
        // on null data.
        assertEquals(Resource.Status.SUCCESS, resource.status);
        List<String> ids = new ArrayList<>();
        for (Movie movie : resource.data) {
            ids.add(movie.getId());
        }
        return ids;
    }
}
