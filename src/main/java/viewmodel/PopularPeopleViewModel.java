package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.popularPeople.Result;

import java.util.List;

import app.core.Resource;
import app.network.PopularPeopleLoader;

/**
 * One page of popular people for the people screen.
 */
public class PopularPeopleViewModel extends ViewModel {

    private LiveData<Resource<List<Result>>> people;

    /**
     * A new loader per call, so each result carries only its own page.
     */
    public void fetchPopularPeople(int page) {
        people = new PopularPeopleLoader().fetchPopularPeople(page);
    }

    public LiveData<Resource<List<Result>>> getPeople() {
        return people;
    }
}
