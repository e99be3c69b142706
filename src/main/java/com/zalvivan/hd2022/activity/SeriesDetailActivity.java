/*
 * Shows a TV series' detail page: the Movie from the launching intent is bound at once, and a
 * DetailViewModel load then feeds bindDetails, which starts a fixed chain of sections. The chain
 * runs the OMDB lookup (only with a usable IMDb id), then videos, cast, recommendations, similar
 * titles and, last, the account state when a session exists. Each link calls the next from both
 * its try and its catch, so a missing or broken section does not stop the ones after it. The
 * favourite and watchlist flags are set from the account state and flipped in onListUpdated, and
 * updateList reads them to choose between adding and removing. Rating, list and account answers
 * come back through the callback interfaces the activity implements.
 */
package com.zalvivan.hd2022.activity;

import app.image.ImageLoader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import app.core.AnalyticsLogger;
import app.core.AppDialogs;
import app.core.AppPreferences;
import app.core.ImageUrls;
import app.core.LanguageNames;
import app.core.Logger;
import app.core.SocialLinkOpener;
import app.core.UiUtils;
import app.databinding.ActivitySeriesDetailsBinding;
import app.network.AccountMovieDetailLoader;
import app.network.ListItemUpdater;
import app.network.RatingPoster;
import app.ui.CastAdapter;
import app.ui.HorizontalMovieAdapter;
import app.ui.NetworkLogoAdapter;
import app.ui.TrailerAdapter;

import com.anythink.interstitial.api.ATInterstitial;
import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetail;
import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetailAlternative;
import com.zalvivan.hd2022.pojo.accountDetail.FavouriteDeleteRequest;
import com.zalvivan.hd2022.pojo.accountDetail.UserPostResponse;
import com.zalvivan.hd2022.pojo.accountDetail.UserRating;
import com.zalvivan.hd2022.pojo.accountDetail.WatchlistDeleteRequest;
import com.zalvivan.hd2022.pojo.image.Image;
import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Cast;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import res.ColorIds;
import res.DrawableIds;
import res.LayoutIds;
import res.StringIds;

import app.callbacks.AlternativeDetailCallback;
import app.callbacks.DetailCallback;
import app.callbacks.FavouriteCallback;
import app.callbacks.RatingCallback;

import java.util.ArrayList;
import java.util.List;

import viewmodel.DetailViewModel;
import viewmodels.ImageViewModel;
import viewmodels.OmdbViewModel;

/**
 * This is the detail screen for a TV series. It shows the Movie passed to start() at once, fills
 * in the other sections as loaded data arrives, and lets a logged-in user rate, favourite and
 * watchlist the series.
 */
public class SeriesDetailActivity extends AppCompatActivity
        implements RatingCallback, DetailCallback, AlternativeDetailCallback,
        FavouriteCallback, HorizontalMovieAdapter.OnHorizontalMovieItemListener,CastAdapter.OnCastItemListener {

    ActivitySeriesDetailsBinding binding;
    String imdbId, tmdbId, homepageUrl;
    String seriesId;
    /**
     * The lightweight Movie from the launching intent, available from onCreate on; its name is
     * used for analytics and sharing, and its id becomes seriesId.
     */
    Movie series;
    /**
     * The full record, set only by bindDetails; showVideos, showCast, showRecommendations and
     * showSimilar read it, so they must run after bindDetails has stored it.
     */
    Movie seriesDetails;
    Typeface typeface;
    /**
     * Null means no one is logged in; onCreate turns a stored empty string into null, so later
     * checks only test for null.
     */
    String sessionId;
    /**
     * Holds the value just sent by a rating dialog, so onRatingPosted can show it once the server
     * answers.
     */
    String ratingValue;
    ProgressDialog progressDialog;
    String backdropUrl;
    /**
     * Mirrors the server's list state for this series. Both start false until account state
     * arrives, so a tap before that always tries an add. onListUpdated flips them after a reply.
     */
    Boolean favourite = false, watchlist = false;
    /**
     * Stays null until bindDetails meets the first genre; it is handed to ViewSeasonsActivity.
     */
    String genresText = null;

    static {
        // Runs once, when the class loads and before any instance exists, so vector drawables
        // loaded from resources work in the views this screen inflates.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The flag chooses the action: when it is false, the series is added through updateListItem;
     * when it is true, a delete request removes it. The flag itself is not changed here;
     * onListUpdated flips it when the reply comes. Any listType other than "watchlist", ignoring
     * case, is handled as the favourite list.
     */
    private void updateList(String listType) {
        Logger.logUrl("watchlistValue", watchlist + "");
        Logger.logUrl("FavouriteValue", favourite + "");
        if (listType.equalsIgnoreCase("watchlist")) {
            if (!watchlist) {

                new ListItemUpdater(this, "tv", listType, seriesId, true, this)
                        .updateListItem();

            } else {

                ListItemUpdater updater = new ListItemUpdater(this, listType,
                        new WatchlistDeleteRequest("tv", seriesId, false), this);
                updater.removeFromWatchlist();
            }
        } else {
            if (!favourite) {

                new ListItemUpdater(this, "tv", listType, seriesId, true, this)
                        .updateListItem();

            } else {
                ListItemUpdater updater = new ListItemUpdater(this, listType,
                        new FavouriteDeleteRequest("tv", seriesId, false), this);
                updater.removeFavourite();
            }
        }
    }

    /**
     * The footer and bottomBar both toggle the favourite, and the two watchlist icons both toggle
     * the watchlist. Of each pair only one is visible at a time: the footer and the plain icon
     * while the series is not on the list, and the other view once it is.
     */
    private void bindClickListeners() {
        binding.extraContainer.setOnClickListener(v -> showRatingDialog());
        binding.fabPanel.imdbButton.setOnClickListener(v -> openImdb());
        binding.fabPanel.tmdbButton.setOnClickListener(v -> openTmdb());
        binding.fabPanel.homepageButton.setOnClickListener(v -> openHomepage());
        binding.footer.setOnClickListener(v -> toggleFavourite());
        binding.bottomBar.setOnClickListener(v -> toggleFavourite());
        binding.summaryPanel.watchlistIcon.setOnClickListener(v -> toggleWatchlist());
        binding.summaryPanel.watchlistAddedIcon.setOnClickListener(v -> toggleWatchlist());
        binding.sectionContainer.setOnClickListener(v -> onImagesClick());
        binding.fabSecondary.setOnClickListener(v -> shareSeries());
        binding.fab.setOnClickListener(v -> openInstagram());
    }

    /**
     * Each call builds a new dialog and replaces the field. A failure to show it is swallowed, so
     * the load that follows still runs.
     */
    private void showProgress(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        try {
            progressDialog.show();
        } catch (Exception e) {
            // can't display ui
        }
    }

    /**
     * onCreate reads the series back with getSerializableExtra under the same "SERIES_DETAILS"
     * key, so the two must stay in step.
     */
    public static void start(Context context, Movie series) {
        Intent intent = new Intent(context, SeriesDetailActivity.class);
        intent.putExtra("SERIES_DETAILS", series);
        context.startActivity(intent);
    }

    /**
     * The gallery result goes to openImageGallery, which also dismisses the progress dialog opened
     * by onImagesClick. Server and connection errors show a dialog instead.
     */
    private void loadImages() {
        ImageViewModel imageViewModel = new ViewModelProvider(this)
                .get(ImageViewModel.class);
        imageViewModel.load(seriesId, "tv");
        imageViewModel.getLiveData().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    openImageGallery(resource.data);
                    break;
                case SERVER_ERROR:
                    AppDialogs.showServerErrorDialog(this);
                    break;
                case INTERNET_ERROR:
                    AppDialogs.showNoInternetDialog(this);
                    break;
            }
        });
    }

    /**
     * The OMDB data is optional. Success binds it to the layout, and both success and either error
     * go on to showVideos, so the chain continues whatever this lookup returns.
     */
    private void loadOmdbDetails() {
        OmdbViewModel omdbViewModel = new ViewModelProvider(this)
                .get(OmdbViewModel.class);
        omdbViewModel.load(imdbId);
        omdbViewModel.getLiveData().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    binding.setOmdb(resource.data);
                    showVideos();
                    break;
                case SERVER_ERROR:
                case INTERNET_ERROR:
                    showVideos();
                    break;
            }
        });
    }

    /**
     * The view model is also set on the binding so the layout can read from it. Only SUCCESS
     * reaches bindDetails. On an error a dialog is shown and the chain of later sections never
     * starts, so they stay hidden.
     */
    private void loadDetails() {
        DetailViewModel detailViewModel = new ViewModelProvider(this)
                .get(DetailViewModel.class);
        detailViewModel.load("tv", seriesId);
        binding.setExtra(detailViewModel);
        detailViewModel.getLiveData().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    binding.setDetailMovie(resource.data);
                    bindDetails(resource.data);
                    break;
                case SERVER_ERROR:
                    AppDialogs.showServerErrorDialog(this);
                    break;
                case INTERNET_ERROR:
                    AppDialogs.showNoInternetDialog(this);
                    break;
            }
        });
    }

    /**
     * Shows the cached native ad in posterContainer and then requests the next one. If that throws
     * a NullPointerException, only a load is requested; any other exception is printed and the
     * screen goes on.
     */
    private void loadAd() {
        try {
            NativeAdLoader nativeAdLoader = NativeAdLoader.getInstance();
            nativeAdLoader.showAd(binding.posterContainer, this);
            nativeAdLoader.loadAd(this);
        } catch (NullPointerException e) {
            NativeAdLoader.getInstance().loadAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must follow showProgress, because progressDialog is only created there.
     */
    private void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.summaryPanel.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Window window = getWindow();
        // The layout is drawn under a translucent status bar, so the toolbar gets a top margin
        // equal to the status bar height below to keep it clear of the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.summaryPanel.toolbar.getLayoutParams();
        int margins = UiUtils.getStatusBarHeight(this);
        params.setMargins(0, margins, 0, 0);
        // The back arrow is tinted white with SRC_ATOP, which keeps the drawable's shape and
        // replaces its colour.
        Drawable upArrow = getResources().getDrawable(DrawableIds.ic_arrow_back);
        upArrow.setColorFilter(getResources().getColor(ColorIds.colorWhite), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // The five optional sections start hidden. showVideos, showCast, showRecommendations,
        // showSimilar and the seasons block in bindDetails make a section visible only when it has
        // data.
        binding.trailerBodyLayout.rootLayout.setVisibility(View.GONE);
        binding.castBodyLayout.castSection.setVisibility(View.GONE);
        binding.reviewsView.reviewsContainer.setVisibility(View.GONE);
        binding.recommendedBodyLayout.containerLayout.setVisibility(View.GONE);
        binding.optionsView.similarLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the cast list only when the credits hold at least one cast member. showRecommendations
     * is called from both the try and the catch, so a null credits object still lets the chain go
     * on.
     */
    private void showCast() {
        try {
            if (seriesDetails.getCredits().getCast().size() > 0) {
                binding.castBodyLayout.castSection.setVisibility(View.VISIBLE);
                binding.castBodyLayout.castList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                CastAdapter castAdapter = new CastAdapter(seriesDetails.getCredits().getCast(), this);
                binding.castBodyLayout.castList.setAdapter(castAdapter);
            }
            showRecommendations();
        } catch (Exception e) {
            showRecommendations();
            e.printStackTrace();
        }
    }

    /**
     * Keeps only recommendations that have both an id and a poster path; for example, three
     * results with one missing its poster give a list of two. If none are kept, the section stays
     * hidden. showSimilar follows either way.
     */
    private void showRecommendations() {
        try {
            List<Movie> movieList = new ArrayList<>();
            for (Movie movie : seriesDetails.getRecommendations().getResults()) {
                if (movie.getId() != null && movie.getPosterPath() != null)
                    movieList.add(movie);
            }
            if (movieList.size() > 0) {
                binding.recommendedBodyLayout.containerLayout.setVisibility(View.VISIBLE);
                binding.recommendedBodyLayout.listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                HorizontalMovieAdapter horizontalMovieAdapter = new HorizontalMovieAdapter(this, movieList, "tv");
                binding.recommendedBodyLayout.listView.setAdapter(horizontalMovieAdapter);
            }
            showSimilar();
        } catch (Exception e) {
            showSimilar();
            e.printStackTrace();
        }
    }

    /**
     * Applies the same id-and-poster filter to the similar titles. As the last section it ends the
     * chain by loading the account state, only when a session exists, from both the success path
     * and the catch.
     */
    private void showSimilar() {
        try {
            List<Movie> similarList = new ArrayList<>();
            for (Movie movie : seriesDetails.getSimilar().getResults()) {
                if (movie.getId() != null && movie.getPosterPath() != null)
                    similarList.add(movie);
            }
            if (similarList.size() > 0) {
                binding.optionsView.similarLayout.setVisibility(View.VISIBLE);
                binding.optionsView.similarList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                HorizontalMovieAdapter similarAdapter = new HorizontalMovieAdapter(this, similarList, "tv");
                binding.optionsView.similarList.setAdapter(similarAdapter);
            }
            if (sessionId != null) {
                loadAccountState();
            }
        } catch (Exception e) {
            if (sessionId != null) {
                loadAccountState();
            }
            e.printStackTrace();
        }
    }

    /**
     * First section of the chain after the OMDB step: it shows trailers when the videos list is
     * not empty, then passes on to showCast.
     */
    private void showVideos() {
        try {
            if (seriesDetails.getVideos().getResults().size() > 0) {
                binding.trailerBodyLayout.rootLayout.setVisibility(View.VISIBLE);
                binding.trailerBodyLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                TrailerAdapter trailerAdapter = new TrailerAdapter(this, seriesDetails.getVideos().getResults());
                binding.trailerBodyLayout.recyclerView.setAdapter(trailerAdapter);
            }
            showCast();
        } catch (Exception e) {
            showCast();
            e.printStackTrace();
        }
    }

    /**
     * Works in two try blocks, so a failure while filling facts (genres, runtime, creators,
     * languages, networks, companies) still lets the seasons block run and the section chain
     * start. The ids and homepage are stored first, because openImdb, openTmdb, openHomepage and
     * the OMDB step read them.
     */
    public void bindDetails(Movie series) {
        this.seriesDetails = series;
        try {
            imdbId = series.getExternalIds().getImdbId();
            tmdbId = seriesDetails.getId();
            homepageUrl = seriesDetails.getHomepage();
            // Adds one TextView per genre and builds genresText. For genres Drama and Crime, each
            // name gets three trailing spaces, and genresText becomes "Drama    , Crime   ".
            for (int i = 0; i < seriesDetails.getGenres().size(); i++) {
                String genreString = seriesDetails.getGenres().get(i).getName() + "   ";
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                textView.setLayoutParams(params);
                textView.setMaxLines(1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setInputType(textView.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                textView.setText(genreString.toUpperCase());
                textView.setTextColor(getResources().getColor(ColorIds.colorPrimary));
                textView.setTypeface(UiUtils.getTypeface(this, "homenaje"));
                binding.actionsPanel.genreContainer.addView(textView);
                genresText = genresText == null ? genreString : genresText + " , " + genreString;
            }
            //setting movie runtime
            if (seriesDetails.getEpisodeRunTime().size() > 0) {
                String runtime = "";
                for (int i = 0; i < seriesDetails.getEpisodeRunTime().size(); i++) {
                    runtime = runtime + "," + seriesDetails.getEpisodeRunTime().get(i);
                }
                binding.runtimeText.setText(UiUtils.toSafeString(runtime.substring(1) + " mins"));
                binding.someFactsLayout.runtimeView.setText(UiUtils.toSafeString(runtime.substring(1) + " mins"));
            } else {
                binding.runtimeText.setText("N/A");
                binding.someFactsLayout.runtimeView.setText("-");
            }
            // Each name is followed by ", " and the last two characters are cut off, so ["A", "B"]
            // gives "A, B". An empty list is given "-  " first so the same cut leaves "-" instead
            // of failing on an empty string.
            String creator = "";
            for (int i = 0; i < seriesDetails.getCreatedBy().size(); i++) {
                creator = creator + seriesDetails.getCreatedBy().get(i).getName() + ", ";
            }
            if (seriesDetails.getCreatedBy().size() == 0) {
                creator = "-  ";
            }
            binding.someFactsLayout.creatorsView.setText(creator.substring(0, creator.length() - 2));
            String language = "";
            for (int i = 0; i < seriesDetails.getLanguages().size(); i++) {

                language = language + LanguageNames
                        .getLanguageName(seriesDetails.getLanguages().get(i)) + ", ";
            }
            if (seriesDetails.getLanguages().size() == 0) {
                language = "-  ";
            }
            binding.someFactsLayout.languagesView.setText(language.substring(0, language.length() - 2));
            // Uses the same cut-the-last-two pattern as the creators, with "N/A  " as the
            // placeholder, so no networks shows "N/A". The logo list below is only set up when at
            // least one network exists.
            String networkText = "";
            for (int i = 0; i < seriesDetails.getNetworks().size(); i++) {
                networkText = networkText + seriesDetails.getNetworks().get(i).getName() + ", ";
            }
            if (seriesDetails.getNetworks().size() == 0) {
                networkText = "N/A  ";
            }
            binding.networksText.setText(networkText.substring(0, networkText.length() - 2));

            String companyText = "";
            for (int i = 0; i < seriesDetails.getProductionCompanies().size(); i++) {
                companyText = companyText + seriesDetails.getProductionCompanies().get(i).getName() + ", ";
            }
            if (seriesDetails.getProductionCompanies().size() == 0) {
                companyText = "-  ";
            }
            binding.someFactsLayout.companiesView.setText(companyText.substring(0, companyText.length() - 2));
            if (seriesDetails.getNetworks().size() > 0) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                NetworkLogoAdapter networkAdapter = new NetworkLogoAdapter(seriesDetails.getNetworks());
                binding.recyclerView.setAdapter(networkAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The seasons section appears whenever the seasons list is non-null, even if it is
            // empty. It uses the backdrop image and the overview as its header.
            if (seriesDetails.getSeasons() != null) {
                binding.reviewsView.reviewsContainer.setVisibility(View.VISIBLE);
                String path = seriesDetails.getBackdropPath();
                binding.reviewsView.overview.setText(seriesDetails.getOverview());
                String url = ImageUrls.buildImageUrl(path, "movie-list");
                ImageLoader.loadImageWithPlaceholder(binding.reviewsView.reviewsImage,
                        url, DrawableIds.ic_poster_holder,300000L);
                // Adds one button-styled TextView per season. Entries whose number renders as "0"
                // are skipped, so a list holding seasons 0, 1 and 2 shows two buttons. The text
                // style uses the typeface loaded in onCreate.
                for (int i = 0; i < seriesDetails.getSeasons().size(); i++) {
                    String seasonNumber = String.valueOf(seriesDetails.getSeasons().get(i).getSeasonNumber());
                    if (!seasonNumber.equalsIgnoreCase("0")) {
                        TextView textView = new TextView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(7, 15, 7, 7);
                        textView.setPadding(5, 5, 5, 5);
                        textView.setLayoutParams(params);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(Color.WHITE);
                        textView.setMaxLines(2);
                        textView.setInputType(textView.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        textView.setBackgroundResource(DrawableIds.seasons_butons);
                        textView.setText(" " + seasonNumber);
                        textView.setTypeface(typeface);
                        binding.reviewsView.seasonsContainer.addView(textView);
                    }
                }
                // Hands the full record and the genre text built above to the seasons screen.
                binding.reviewsView.seasonsLink.setOnClickListener(v ->
                        ViewSeasonsActivity.start(this, seriesDetails, genresText));
            }

            // The OMDB lookup runs only for a non-empty id that is not the literal text "null";
            // otherwise the chain goes straight to showVideos. The catch repeats this choice so
            // the chain starts even after an exception.
            if (imdbId != null && !imdbId.isEmpty() && !imdbId.equals("null")) {
                loadOmdbDetails();
            } else {
                showVideos();
            }
        } catch (Exception e) {
            if (imdbId != null && !imdbId.isEmpty() && !imdbId.equals("null")) {
                loadOmdbDetails();
            } else {
                showVideos();
            }
            e.printStackTrace();
        }
    }

    /**
     * An empty or null imdbId gives a toast instead. Otherwise the click is logged and the IMDb
     * title page built from the id opens in the in-app WebViewTest screen under the "link" extra.
     */
    public void openImdb() {
        if (imdbId != null && !imdbId.equals("")) {
            new AnalyticsLogger(this).logExternalLinkClicked("seriesImdb", series.getName(), this);
            Intent intent = new Intent(this, WebViewTest.class);
            intent.putExtra("link", ("http://www.imdb.com/title/" + imdbId));
            startActivity(intent);
        } else {
            Toast.makeText(this, "Sorry No IMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens homepageUrl, taken from the loaded details, in the same in-app web screen; an empty or
     * missing homepage only shows a toast.
     */
    public void openHomepage() {
        if (homepageUrl != null && !homepageUrl.equals("")) {
            new AnalyticsLogger(this).logExternalLinkClicked("seriesOfficial", series.getName(), this);
            Intent intent = new Intent(this, WebViewTest.class);
            intent.putExtra("link", homepageUrl);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Sorry No Official Site Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the TMDB series page from tmdbId, which bindDetails sets from the loaded record, so
     * it only works after details have arrived.
     */
    public void openTmdb() {
        if (tmdbId != null && !tmdbId.equals("")) {
            new AnalyticsLogger(this).logExternalLinkClicked("seriesTmdb", series.getName(), this);
            Intent intent = new Intent(this, WebViewTest.class);
            intent.putExtra("link", ("https://www.themoviedb.org/tv/" + tmdbId));
            startActivity(intent);
        } else {
            Toast.makeText(this, "Sorry No TMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The analytics event is logged before the session check, so it is recorded even for users who
     * are not logged in.
     */
    public void toggleFavourite() {
        new AnalyticsLogger(this).logMarkWatched(this, "series", series.getName());
        if (sessionId != null) {
            updateList("favorite");
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    public void toggleWatchlist() {
        if (sessionId != null) {
            updateList("watchlist");
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After a valid choice the rating is posted, ratingValue keeps it for onRatingPosted, and the
     * dialog closes. A null value leaves the dialog open and shows a toast.
     */
    public void showRatingDialog() {
        new AnalyticsLogger(this).logRateMedia(this, "series", series.getName());
        if (sessionId != null) {
            AppDialogs.showRatingDialog(this, (value, dialog) -> {
                if (value != null) {
                    new RatingPoster(this, "tv", seriesId, value, this)
                            .postRating();
                    this.ratingValue = value;
                    dialog.dismiss();

                } else {

                    Toast.makeText(this, "Please select valid number." +
                            "", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing unless the STREAMING_ALLOW preference is true. Otherwise it opens the stored
     * INSTAGRAM_URL, which is empty when no link has been saved.
     */
    public void openInstagram() {
        if ((Boolean) new AppPreferences(this).getPreference
                ("STREAMING_ALLOW", false)) {
            new AnalyticsLogger(this).logFollowInsta();
            String instaLink = (String) new AppPreferences(this).getPreference
                    ("INSTAGRAM_URL", "");
            SocialLinkOpener.openLink(this, instaLink);
        }
    }

    /**
     * Also gated by STREAMING_ALLOW. The plain-text message joins the series name, the
     * app_category string, a store link built from the package name and the stored
     * SHARE_VIDEO_URL, and the system share sheet is started.
     */
    public void shareSeries() {
        if ((Boolean) new AppPreferences(this).getPreference
                ("STREAMING_ALLOW", false)) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareLink = (String) new AppPreferences(this).getPreference
                    ("SHARE_VIDEO_URL", "");
            String shareBody = "Hey, Enjoy Watching '" + series.getName() + "' on " +
                    getString(StringIds.app_category)
                    + " app. " + getString(StringIds.app_category) + " app allows you to enjoy movies " +
                    "and series in full hd totally free on your phone. Download it now" + " " +
                    "on " +
                    "https://play.google.com/store/apps/details?id=" + getPackageName() + " " +
                    "and follow this tutorial video to unlock streaming. " + shareLink;
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sendIntent);
            new AnalyticsLogger(this).logShareApp();
        }
    }

    /**
     * A null response is ignored and leaves the flags as they are. Otherwise the flag for the
     * given list is flipped and the matching pair of views is swapped, so the next tap on that
     * list does the opposite action. A new favourite also opens the rating dialog.
     */
    @Override
    public void onListUpdated(UserPostResponse response, String listType) {
        if (response != null) {
            Toast.makeText(this, response.getStatusMessage(), Toast.LENGTH_SHORT).show();
            if (listType.equalsIgnoreCase("watchlist")) {
                if (watchlist) {
                    binding.summaryPanel.watchlistIcon.setVisibility(View.VISIBLE);
                    binding.summaryPanel.watchlistAddedIcon.setVisibility(View.GONE);
                    watchlist = false;
                } else {
                    binding.summaryPanel.watchlistAddedIcon.setVisibility(View.VISIBLE);
                    binding.summaryPanel.watchlistIcon.setVisibility(View.GONE);
                    watchlist = true;
                }
            } else if (favourite) {
                binding.footer.setVisibility(View.VISIBLE);
                binding.bottomBar.setVisibility(View.GONE);
                favourite = false;
            } else {
                binding.bottomBar.setVisibility(View.VISIBLE);
                binding.footer.setVisibility(View.GONE);
                AppDialogs.showRatingDialog(this, (value, dialog) -> {
                    if (value != null) {
                        new RatingPoster(this, "tv", seriesId, value, this)
                                .postRating();
                        ratingValue = value;
                        dialog.dismiss();

                    } else {
                        Toast.makeText(this, "Please select valid number." + "", Toast.LENGTH_SHORT).show();
                    }
                });
                favourite = true;
            }
        }
    }

    /**
     * Sets both list flags and their views from the server state. Any exception while reading the
     * detail is ignored; views and flags already updated before it keep their new values.
     */
    @Override
    public void onAccountMovieDetail(AccountMovieDetail detail) {
        if (detail != null) {
            try {
                if (detail.getFavorite()) {
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    binding.footer.setVisibility(View.GONE);
                    favourite = true;
                } else {
                    binding.bottomBar.setVisibility(View.GONE);
                    binding.footer.setVisibility(View.VISIBLE);
                    favourite = false;
                }
                if (detail.getWatchlist()) {
                    binding.summaryPanel.watchlistAddedIcon.setVisibility(View.VISIBLE);
                    binding.summaryPanel.watchlistIcon.setVisibility(View.GONE);
                    watchlist = true;
                } else {
                    binding.summaryPanel.watchlistAddedIcon.setVisibility(View.GONE);
                    binding.summaryPanel.watchlistIcon.setVisibility(View.VISIBLE);
                    watchlist = false;
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Always shows the server's status message. The rating block appears only for status code 1 or
     * 12, and shows ratingValue with ".0" appended, so a chosen "7" reads "7.0".
     */
    @Override
    public void onRatingPosted(UserRating rating) {
        Toast.makeText(this, rating.getStatusMessage(), Toast.LENGTH_SHORT).show();
        if (rating.getStatusCode() == 12 || rating.getStatusCode() == 1) {
            binding.metaView.ratingContainer.setVisibility(View.VISIBLE);
            binding.metaView.ratingText.setText(ratingValue + ".0");
        }
    }

    /**
     * The chosen title opens in a new instance of this screen, always as a series whatever
     * mediaType says. This one is finished, so back does not return to it.
     */
    @Override
    public void onMovieClick(Movie movie, String mediaType) {
        SeriesDetailActivity.start(this, movie);
        finish();
    }

    /**
     * Called only from showSimilar, and only with a non-null sessionId. The answer arrives through
     * onAccountMovieDetail or onAlternativeDetail, both implemented here.
     */
    public void loadAccountState() {
        AccountMovieDetailLoader detailLoader =
                new AccountMovieDetailLoader
                        (this, "tv", this, this, seriesId, sessionId);
        detailLoader.fetchAccountDetail();
    }

    /**
     * Besides the favourite flag, shows the user's rating value. The watchlist flag and icons are
     * not touched on this path.
     */
    @Override
    public void onAlternativeDetail(AccountMovieDetailAlternative detailAlternative) {
        if (detailAlternative != null) {
            try {
                binding.metaView.ratingContainer.setVisibility(View.VISIBLE);
                binding.metaView.ratingText.setText(detailAlternative.getRated().getValue());
                if (detailAlternative.getFavorite()) {
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    binding.footer.setVisibility(View.GONE);
                    favourite = true;
                } else {
                    binding.footer.setVisibility(View.VISIBLE);
                    binding.bottomBar.setVisibility(View.GONE);
                    favourite = false;
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The order matters: sessionId and series must be set before loadBackdrop, because
     * loadBackdrop reads series and starts the detail chain, which ends by checking sessionId. The
     * typeface must be loaded before bindDetails builds the season buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, LayoutIds.activity_series_detail);
        setupToolbar();
        loadAd();
        typeface = UiUtils.getTypeface(this, "homenaje");
        sessionId = (String) new AppPreferences(this)
                .getPreference("SESSION_ID", "");
        // An empty stored session becomes null, the only value the login checks test for.
        sessionId = sessionId.equals("") ? null : sessionId;
        series = (Movie) getIntent().getSerializableExtra("SERIES_DETAILS");
        // The id is kept as text, the form the loaders and list requests take.
        seriesId = String.valueOf(series.getId());
        binding.setMovie(series);
        new AnalyticsLogger(this).logMediaDetail("series", series.getName(), this);
        // Counts the vote number up from 0 to the series' vote count in the text view.
        UiUtils.animateVotes(0, series.getVoteCount(), binding.actionsPanel.voteCountText);
        loadBackdrop();
        bindClickListeners();
    }

    /**
     * Every menu item, including the up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int count = (Integer) new AppPreferences(this).getPreference("MEDIA_ADS_COUNT", 0) + 1;
        new AppPreferences(this).putPreference("MEDIA_ADS_COUNT", count);
        int adsCount = (Integer) new AppPreferences(this).getPreference("MEDIA_COUNT", 0);
        Logger.logUrl("mediacount counter", adsCount + " ----- " + count);
        // An interstitial is tried on every MEDIA_COUNT-th resume. With MEDIA_COUNT 3, counts 1
        // and 2 pass, and count 3 shows an ad and resets the counter to 0, but only if an ad was
        // ready. If none was ready, the counter keeps rising and the next try comes at 6. With no
        // MEDIA_COUNT stored (0), no interstitial is tried.
        if (adsCount != 0 && count % adsCount == 0) {
            try {
                ATInterstitial atInterstitial = InterstitialAdManager.getInstance().getInterstitial();
                if (atInterstitial.isAdReady()) {
                    atInterstitial.show(this);
                    new AppPreferences(this).putPreference("MEDIA_ADS_COUNT", 0);
                    Logger.logUrl("counter", "" + new
                            AppPreferences(this).getPreference("MEDIA_ADS_COUNT", 0));
                    new AnalyticsLogger(this).logInterstitialAdShown();
                } else
                    new AnalyticsLogger(this).logNoInterstitialAdsShown();
            } catch (NullPointerException e) {
                // A NullPointerException while getting or showing the interstitial re-initialises
                // the ad manager instead. No ad is shown on this resume, and the counter keeps its
                // increased value.
                InterstitialAdManager.getInstance().init(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The profile screen gets the picture URL built at "cast" size, the id as text, the name, and
     * this series' backdropUrl as its background. backdropUrl is null if loadBackdrop failed
     * before setting it.
     */
    @Override
    public void onCastClick(Cast cast) {
        Intent intent = new Intent(this, ProfileDetailActivity.class);
        String profilePicUrl = ImageUrls
                .buildImageUrl(cast.getProfilePath(),
                        "cast");
        intent.putExtra("profilePicLink",profilePicUrl);
        intent.putExtra("profileId", String.valueOf(cast.getId()));
        intent.putExtra("profileName", cast.getName());
        intent.putExtra("profileBackground", backdropUrl);
        startActivity(intent);
    }

    /**
     * The progress dialog is dismissed first, even when nothing opens. Backdrops come before
     * posters in the list, both built at "backdrop" size, and the gallery starts at the first
     * image. A null result or an empty list opens nothing.
     */
    public void openImageGallery(Image image) {
        hideProgress();
        if (image != null) {
            ArrayList<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < image.getBackdrops().size(); i++) {
                String url = ImageUrls.buildImageUrl(image
                        .getBackdrops()
                        .get(i).getFilePath(), "backdrop");
                imageUrls.add(url);
            }
            for (int i = 0; i < image.getPosters().size(); i++) {
                String url = ImageUrls.buildImageUrl(image
                        .getPosters().get(i)
                        .getFilePath(), "backdrop");
                imageUrls.add(url);
            }
            if (imageUrls.size() > 0) {
                Intent intent = new Intent(this, ImageGalleryActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("imageUrls", imageUrls);
                startActivity(intent);
            }
        }
    }

    /**
     * The progress dialog must be shown before loadImages, because the image callback dismisses it
     * through hideProgress.
     */
    public void onImagesClick() {
        new AnalyticsLogger(this).logViewImage(this, series.getName());
        showProgress("Loading");
        loadImages();
    }

    /**
     * Uses the backdrop path when there is one and the poster path otherwise. backdropUrl is kept
     * for onCastClick. loadDetails is called from both the try and the catch, so a failed image
     * never blocks the detail load.
     */
    private void loadBackdrop() {
        try {
            String imagePath = series.getBackdropPath() != null ? series.getBackdropPath()
                    : series.getPosterPath();
            backdropUrl = ImageUrls.buildImageUrl(imagePath, "backdrop");
            ImageLoader.loadImage(binding.summaryPanel.backdropImage,
                    backdropUrl, null,300000L);
            loadDetails();
        } catch (Exception e) {
            loadDetails();
            e.printStackTrace();
        }
    }
}
