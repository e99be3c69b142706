package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.core.Resource;
import app.network.SubtitleLoader;

/**
 * English subtitles of a title, or of one episode when season and episode are given.
 */
public class SubtitleViewModel extends ViewModel {

    private MutableLiveData<Resource<List<?>>> subtitles;

    /**
     * Shows LOADING until the search answers.
     */
    public void fetchSubtitles(String imdbId, String seasonNo, String episodeNo) {
        subtitles = new SubtitleLoader().fetchSubtitles(imdbId, seasonNo, episodeNo);
        subtitles.setValue(Resource.loading(null));
    }

    public LiveData<Resource<List<?>>> getSubtitles() {
        return subtitles;
    }
}
