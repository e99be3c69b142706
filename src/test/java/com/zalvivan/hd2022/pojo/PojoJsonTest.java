/*
 * Parses fixed JSON strings with a default Gson and checks what the data model classes read from
 * them. MetaData is parsed, written back to JSON and parsed again, and the two objects must
 * compare equal. A movie detail and a series detail are both read into Movie, including its nested
 * blocks. Each loaded Movie is then put through ObjectOutputStream and ObjectInputStream, and the
 * copy is compared with the original through its JSON.
 */
package com.zalvivan.hd2022.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.ReleaseDate;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The JSON and extra paths of the data model: METADATA stored and read back as JSON, a TMDB detail
 * read into Movie, and a loaded Movie passed on as a Serializable extra.
 */
public class PojoJsonTest {

    /**
     * The keys are snake_case and no naming policy is set, so the assertions pass only if
     * MetaData's fields bind to these JSON names under a plain Gson.
     */
    private static final String METADATA = "{\"available\":true,\"media_count\":3,"
            + "\"filtered_language\":[\"hi\"],\"filtered_tmdb_movie_id\":[\"550\"],"
            + "\"stream_online_after\":1700000000000,"
            + "\"sharing_is_caring\":{\"share_status\":true,\"sharing_is_caring_after\":3,\"sharing_is_caring_mes\":\"Share first\"},"
            + "\"streaming_link_format\":[{\"server\":\"s1\",\"pattern\":\"p\",\"status\":true,"
            + "\"headers\":[{\"key\":\"Referer\",\"value\":\"https://example.org\"}]}],"
            + "\"version_check\":[{\"version\":11,\"force_update\":false,\"notice_message\":\"hi\"}]}";

    /**
     * Besides the base fields, it carries the appended credits, videos, release_dates,
     * recommendations and external_ids blocks, plus a null belongs_to_collection.
     */
    private static final String MOVIE_DETAIL = "{\"id\":550,\"title\":\"Fight Club\",\"original_title\":\"Fight Club\","
            + "\"imdb_id\":\"tt0137523\",\"vote_average\":8.4,\"vote_count\":27000,\"runtime\":139,"
            + "\"budget\":63000000,\"revenue\":0,\"release_date\":\"1999-10-15\","
            + "\"genres\":[{\"id\":18,\"name\":\"Drama\"}],"
            + "\"production_countries\":[{\"iso_3166_1\":\"US\",\"name\":\"United States of America\"}],"
            + "\"belongs_to_collection\":null,"
            + "\"credits\":{\"cast\":[{\"id\":819,\"name\":\"Edward Norton\",\"character\":\"The Narrator\",\"profile_path\":\"/p.jpg\"}],"
            + "\"crew\":[{\"id\":7467,\"name\":\"David Fincher\",\"job\":\"Director\"}]},"
            + "\"videos\":{\"results\":[{\"key\":\"qtRKdVHc-cE\",\"name\":\"Trailer\",\"site\":\"YouTube\"}]},"
            + "\"release_dates\":{\"results\":[{\"iso_3166_1\":\"US\",\"release_dates\":["
            + "{\"certification\":\"R\",\"release_date\":\"1999-10-15T00:00:00.000Z\",\"type\":3}]}]},"
            + "\"recommendations\":{\"page\":1,\"results\":[{\"id\":680,\"title\":\"Pulp Fiction\",\"poster_path\":\"/d.jpg\"}]},"
            + "\"external_ids\":{\"imdb_id\":\"tt0137523\",\"facebook_id\":\"FightClub\"}}";

    /**
     * A series uses name instead of title, and adds fields a movie lacks: seasons with nested
     * episodes, networks, created_by and episode_run_time.
     */
    private static final String SERIES_DETAIL = "{\"id\":1399,\"name\":\"Game of Thrones\",\"in_production\":false,"
            + "\"episode_run_time\":[60],\"languages\":[\"en\"],\"created_by\":[{\"name\":\"David Benioff\"}],"
            + "\"networks\":[{\"name\":\"HBO\",\"logo_path\":\"/hbo.png\"}],"
            + "\"seasons\":[{\"season_number\":1,\"name\":\"Season 1\",\"episode_count\":10,"
            + "\"episodes\":[{\"episode_number\":1,\"name\":\"Winter Is Coming\",\"vote_average\":8.1}]}],"
            + "\"similar\":{\"results\":[{\"id\":1402,\"name\":\"The Walking Dead\"}]}}";

    @Test
    public void metaDataSurvivesGsonRoundTrip() {
        Gson gson = new Gson();
        MetaData stored = gson.fromJson(METADATA, MetaData.class);
        // Parsing the output of toJson again checks that every field is written under a name it is
        // read back from.
        MetaData readBack = gson.fromJson(gson.toJson(stored), MetaData.class);

        // The objects are distinct, so this depends on MetaData's equals, which must cover the
        // nested sharing, link and version lists.
        assertEquals(stored, readBack);
        assertTrue(readBack.getSharingIsCaring().getShareStatus());
        assertEquals(Integer.valueOf(3), readBack.getSharingIsCaring().getSharingIsCaringAfter());
        assertEquals("Referer", readBack.getStreamingListFormats().get(0).getHeadersList().get(0).getKey());
        assertEquals(Long.valueOf(1700000000000L), readBack.getStreamOnlineAfter());
    }

    @Test
    public void movieDetailParsesWithAppendedBlocks() {
        Movie movie = new Gson().fromJson(MOVIE_DETAIL, Movie.class);

        // The JSON number 550 lands in a String field; Gson's string adapter accepts numbers, so
        // the id reads "550".
        assertEquals("550", movie.getId());
        assertEquals(Double.valueOf(63000000), movie.getBudget());
        // Revenue 0 becomes a Double, whose toString gives "0.0".
        assertEquals("0.0", movie.getRevenue().toString());
        assertEquals(Integer.valueOf(139), movie.getRuntime());
        assertEquals("Drama", movie.getGenres().get(0).getName());
        assertEquals("US", movie.getProductionCountries().get(0).getIso31661());
        assertEquals("Edward Norton", movie.getCredits().getCast().get(0).getName());
        assertEquals("Director", movie.getCredits().getCrew().get(0).getJob());
        assertEquals("qtRKdVHc-cE", movie.getVideos().getResults().get(0).getKey());
        // Recommendation ids become strings the same way, so 680 reads as "680".
        assertEquals("680", movie.getRecommendations().getResults().get(0).getId());
        assertEquals("FightClub", movie.getExternalIds().getFacebookId());

        Movie.CountryReleaseDates us = movie.getReleaseDates().getResults().get(0);
        assertEquals("US", us.getIso31661());
        ReleaseDate release = us.getReleaseDates().get(0);
        // ReleaseDate is read by component: the first is the release_date text, left unparsed; the
        // second is the type.
        assertEquals("1999-10-15T00:00:00.000Z", release.component1());
        assertEquals(Integer.valueOf(3), release.component2());

        Movie series = new Gson().fromJson(SERIES_DETAIL, Movie.class);
        // Season and episode numbers are also held as strings, so 1 reads as "1".
        assertEquals("1", series.getSeasons().get(0).getSeasonNumber());
        assertEquals("1", series.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber());
        assertEquals(Integer.valueOf(60), series.getEpisodeRunTime().get(0));
        assertEquals("HBO", series.getNetworks().get(0).getName());
        assertFalse(series.getInProduction());
    }

    @Test
    public void loadedMovieSurvivesJavaSerialization() throws Exception {
        Gson gson = new Gson();
        // Both fixtures are used, so the series-only blocks are serialized as well as the
        // movie-only ones.
        for (String json : new String[]{MOVIE_DETAIL, SERIES_DETAIL}) {
            Movie movie = gson.fromJson(json, Movie.class);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                // writeObject throws NotSerializableException if any object reachable from movie
                // is not Serializable, so every block that was filled is covered.
                out.writeObject(movie);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                // Compared through JSON, as Recommendations has no equals.
                assertEquals(gson.toJson(movie), gson.toJson(in.readObject()));
            }
        }
    }
}
