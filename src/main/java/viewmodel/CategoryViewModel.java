package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.util.List;

import app.core.Resource;
import app.network.MovieListLoader;

/**
 * The titles of one home-screen category row.
 */
public class CategoryViewModel extends AndroidViewModel {

    private LiveData<Resource<List<Movie>>> result;

    public CategoryViewModel(Application application) {
        super(application);
    }

    /**
     * category is the media type and subCategory the list, as in MovieListLoader.fetchMovies. A
     * new loader per call, so each row observes only its own titles.
     */
    public void load(String category, String subCategory, int pageNumber, String windowTime, String genre) {
        result = new MovieListLoader().fetchMovies(getApplication(), category, subCategory, pageNumber, windowTime, genre);
    }

    public LiveData<Resource<List<Movie>>> getResult() {
        return result;
    }
}
