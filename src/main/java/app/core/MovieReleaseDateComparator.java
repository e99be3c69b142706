package app.core;

import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class MovieReleaseDateComparator implements Comparator {

    private Date firstDate;
    private Date secondDate;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd" , Locale.ENGLISH);

    public int compareReleaseDates(Movie movie1, Movie movie2) {
        firstDate = parseDate(movie1.getReleaseDate());
        secondDate = parseDate(movie2.getReleaseDate());

        // Newest first: a later date on movie2 gives a positive result.
        return secondDate.compareTo(firstDate);
    }

    /** A missing date, or one not in year-month-day form, counts as the oldest, so it sorts last. */
    private Date parseDate(String date) {
        try {
            if (date != null) return dateFormat.parse(date);
        } catch (ParseException ignored) {
        }
        return new Date(Long.MIN_VALUE);
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        return compareReleaseDates((Movie)obj1 , (Movie)obj2);
    }
}
