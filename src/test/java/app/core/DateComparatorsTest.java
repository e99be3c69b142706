/*
 * Sorts five titles with each date comparator and checks the ids that come out. Two titles have
 * real dates, and the others have a missing date, an empty date or an unreadable one. The dated
 * titles must come first, newest first, and the undated ones last.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class DateComparatorsTest {

    /** Newest first; a title with an empty, unreadable or missing date sorts last instead of breaking the sort. */
    @Test
    public void undatedTitlesSortLast() {
        assertEquals(List.of("2021", "2019", "none", "empty", "bad"),
                sorted(new MovieReleaseDateComparator(), "release_date"));
        assertEquals(List.of("2021", "2019", "none", "empty", "bad"),
                sorted(new FirstAirDateComparator(), "first_air_date"));
    }

    /**
     * The Comparator is raw so one helper can serve both typed comparators, which is why unchecked
     * is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static List<String> sorted(Comparator comparator, String field) {
        List<Movie> movies = new ArrayList<>();
        // Each pair is an id and a date, with null meaning the field is left out of the JSON
        // entirely.
        String[][] dates = {{"none", null}, {"2019", "2019-07-12"}, {"empty", ""}, {"2021", "2021-02-12"}, {"bad", "12 Feb 2020"}};
        for (String[] date : dates) {
            String json = date[1] == null ? "{\"id\":\"" + date[0] + "\"}" : "{\"id\":\"" + date[0] + "\",\"" + field + "\":\"" + date[1] + "\"}";
            movies.add(new Gson().fromJson(json, Movie.class));
        }
        // List.sort is stable, so the three undated titles keep their input order none, empty,
        // bad, which the expected list relies on.
        movies.sort(comparator);
        List<String> ids = new ArrayList<>();
        for (Movie movie : movies) {
            ids.add(movie.getId());
        }
        return ids;
    }
}
