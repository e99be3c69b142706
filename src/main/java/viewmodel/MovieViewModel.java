package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.util.List;

import app.core.Resource;
import app.network.MovieListLoader;

/**
 * One page of trending or genre titles for the feed screen.
 */
public class MovieViewModel extends AndroidViewModel {

    private LiveData<Resource<List<Movie>>> movies;

    public MovieViewModel(Application application) {
        super(application);
    }

    /**
     * A new loader per call, so each result carries only its own page and observers of an earlier
     * page hear nothing more.
     */
    public void fetchMovies(String mediaType, String category, int page, String time, String genre) {
        movies = new MovieListLoader().fetchMovies(getApplication(), mediaType, category, page, time, genre);
    }

    public LiveData<Resource<List<Movie>>> getMovies() {
        return movies;
    }
}
