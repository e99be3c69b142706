/*
 * Holds one page of popular people: load replaces the held LiveData with a fresh loader's, and
 * getResult hands that LiveData out.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.popularPeople.Result;

import java.util.List;

import app.core.Resource;
import app.network.PopularPeopleLoader;

/**
 * One page of popular people for the home screen's people strip.
 */
public class PageViewModel extends ViewModel {

    private LiveData<Resource<List<Result>>> result;

    /**
     * getResult stays null until this runs, and each call drops the earlier LiveData.
     */
    public void load(int page) {
        result = new PopularPeopleLoader().fetchPopularPeople(page);
    }

    public LiveData<Resource<List<Result>>> getResult() {
        return result;
    }
}
