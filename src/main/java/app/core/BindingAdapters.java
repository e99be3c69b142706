/*
 * Static view helpers that set a view's visibility or text from detail-screen data, turning a
 * missing or empty value into a hidden view or "N/A".
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Recommendations;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapters {

    public static void setRecommendationsVisibility(View view, Recommendations recommendations) {
        Logger.logUrl("binding adapter calls", recommendations!=null?"data available":"data not available");
        // Null recommendations hide the view. With data, the view is shown only if at least one
        // result has both an id and a poster path; otherwise its visibility is left as it was.
        if (recommendations!=null) {

            List<Movie> movies = new ArrayList<>();
            for (Movie movie: recommendations.getResults()) {
                if (movie.getId()!=null && movie.getPosterPath() != null) {
                    movies.add(movie);
                }
            }
            if (movies.size()>0) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }
    public static void setRuntimeText(TextView view, String runtime) {
        String text = "N/A";
        if (runtime != null && !runtime.equalsIgnoreCase("0")) {
            try {
                // Runtime is in minutes: "135" gives 2 hrs 15 mins and "45" gives 0 hrs 45 mins.
                // "0" and null skip this step and show N/A.
                int hours = Integer.parseInt(runtime) / 60;
                int mins = Integer.parseInt(runtime) % 60;
                text = hours + " hrs " + mins + " mins";
            } catch (NumberFormatException e) {
                // a non-numeric runtime is shown as "N/A"
            }

        }
        view.setText(text);
    }

    /**
     * Shows the text as given; null leaves the view empty.
     */
    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
