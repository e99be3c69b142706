/*
 * Exposes a title's OMDb record from a fresh OmdbLoader per call; load and loadDetail, and
 * getDetail and getLiveData, are pairs of equal entry points.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.moviedetail.OMDB;

import app.core.Resource;
import app.network.OmdbLoader;

/**
 * The OMDb ratings of a title.
 */
public class OmdbViewModel extends ViewModel {

    private LiveData<Resource<OMDB>> detail;

    /**
     * The field is replaced each call, so read getDetail only after loading.
     */
    public void loadDetail(String imdbId) {
        detail = new OmdbLoader().fetchOmdbDetails(imdbId);
    }

    public void load(String imdbId) {
        loadDetail(imdbId);
    }

    public LiveData<Resource<OMDB>> getDetail() {
        return detail;
    }

    /**
     * Same LiveData as getDetail.
     */
    public LiveData<Resource<OMDB>> getLiveData() {
        return detail;
    }
}
