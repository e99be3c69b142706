/*
 * Orders movies by first air date, newest first, for sorting. A missing or unparseable date counts
 * as the oldest date. One SimpleDateFormat and the two date fields are shared per instance, so an
 * instance is not meant for concurrent sorts.
 */
package app.core;

import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class FirstAirDateComparator implements Comparator
{
    Date firstDate;
    Date secondDate;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    public int compareFirstAirDates(Movie movie1, Movie movie2)
    {
        firstDate = parseDate(movie1.getFirstAirDate());
        secondDate = parseDate(movie2.getFirstAirDate());

        // The order is reversed: a later date on movie2 gives a positive result, which places
        // movie1 after it.
        return secondDate.compareTo(firstDate);
    }

    /** A missing date, or one not in year-month-day form, counts as the oldest, so it sorts last. */
    private Date parseDate(String date)
    {
        try
        {
            if (date != null) return dateFormat.parse(date);
        }
        catch (ParseException ignored)
        {
        }
        return new Date(Long.MIN_VALUE);
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        // Raw Comparator, so an element that is not a Movie throws ClassCastException.
        return compareFirstAirDates((Movie)obj1 , (Movie)obj2);
    }
}
