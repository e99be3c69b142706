package viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import app.core.MovieApi;
import app.core.Resource;
import app.core.RetrofitProvider;
import app.core.SocialLinkOpener;
import app.network.ResourceCallback;

import res.StringIds;

/**
 * Loads the TMDB detail of a movie or series with everything the detail screens show, and handles
 * the detail bindings' clicks: trailer and social pages.
 */
public class DetailViewModel extends ViewModel {

    private MutableLiveData<Resource<Movie>> detailMovie;

    /**
     * Each call posts to a new LiveData, so observers of an earlier call hear nothing more.
     */
    public void loadDetail(String mediaType, String id) {
        detailMovie = new MutableLiveData<>();
        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);
        movieApi.getMediaDetail(mediaType, id, "YOUR_TMDB_API_KEY",
                "videos,credits,recommendations,similar,release_dates,external_ids").enqueue(new ResourceCallback<>(detailMovie));
    }

    public void load(String mediaType, String id) {
        loadDetail(mediaType, id);
    }

    public LiveData<Resource<Movie>> getDetailMovie() {
        return detailMovie;
    }

    public LiveData<Resource<Movie>> getLiveData() {
        return detailMovie;
    }

    /**
     * Opens the first video of the loaded detail on YouTube; before the detail has loaded, or
     * without videos, nothing happens.
     */
    public void onTrailerClick(Context context) {
        Resource<Movie> resource = detailMovie == null ? null : detailMovie.getValue();
        if (resource == null || resource.data == null || resource.data.getVideos() == null
                || resource.data.getVideos().getResults() == null || resource.data.getVideos().getResults().isEmpty()) {
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + resource.data.getVideos().getResults().get(0).getKey())));
    }

    public void openTrailer(Context context) {
        onTrailerClick(context);
    }

    public void openFacebook(String facebookId, Context context) {
        SocialLinkOpener.openFacebook(context, context.getString(StringIds.facebookPrefix) + facebookId, facebookId);
    }

    public void openTwitter(String twitterId, Context context) {
        SocialLinkOpener.openLink(context, context.getString(StringIds.twitterPrefix) + twitterId);
    }

    public void openInstagram(String instagramId, Context context) {
        SocialLinkOpener.openInstagram(context, context.getString(StringIds.instagramPrefix) + instagramId);
    }

    public void shareFacebook(String facebookId, Context context) {
        openFacebook(facebookId, context);
    }

    public void shareTwitter(String twitterId, Context context) {
        openTwitter(twitterId, context);
    }

    public void shareInstagram(String instagramId, Context context) {
        openInstagram(instagramId, context);
    }
}
