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
        try {
            firstDate = dateFormat.parse(movie1.getReleaseDate());
            secondDate = dateFormat.parse(movie2.getReleaseDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Newest first: a later date on movie2 gives a positive result. If parsing fails, the date
        // left from the previous call is used, and a null one throws.
        return secondDate.compareTo(firstDate);
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        return compareReleaseDates((Movie)obj1 , (Movie)obj2);
    }
}
