/*
 * Shows one movie's detail screen, starting from the summary Movie passed in the "MOVIE_DETAILS"
 * extra, then filling the rest once DetailViewModel returns the full record. bindMovieDetails then
 * starts a fixed chain: an optional OMDB lookup, then loadVideos, populateCredits,
 * loadRecommendations and loadSimilarMovies, ending in loadAccountState when a session id is
 * stored or in showStreamingButton when it is not. Each chain step calls the next from both its
 * normal path and its catch, so one failing section does not stop the later ones. Account
 * callbacks set isFavourite and isInWatchlist, which updateListStatus reads to choose add or
 * remove. The streaming button runs through a confirm dialog, a share-count check in
 * unlockStreaming, requestStreamingLinks and openStreamingList.
 */
package com.zalvivan.hd2022.activity;

import app.image.ImageLoader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anythink.interstitial.api.ATInterstitial;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetail;
import com.zalvivan.hd2022.pojo.accountDetail.AccountMovieDetailAlternative;
import com.zalvivan.hd2022.pojo.accountDetail.FavouriteDeleteRequest;
import com.zalvivan.hd2022.pojo.accountDetail.UserPostResponse;
import com.zalvivan.hd2022.pojo.accountDetail.UserRating;
import com.zalvivan.hd2022.pojo.accountDetail.WatchlistDeleteRequest;
import com.zalvivan.hd2022.pojo.image.Image;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;
import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.collection.Collection;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Cast;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Crew;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;
import com.zalvivan.hd2022.pojo.streaming.LocalStream;
import com.zalvivan.hd2022.utils.LockableBottomSheetBehavior;

import res.ColorIds;
import res.DrawableIds;
import res.Id;
import res.LayoutIds;
import res.StringIds;

import app.ui.CastAdapter;
import app.ui.HorizontalMovieAdapter;
import app.ui.ReleaseDateAdapter;
import app.ui.TrailerAdapter;

import app.listener.AlertDialogListener;
import app.callbacks.AlternativeDetailCallback;
import app.callbacks.DetailCallback;
import app.callbacks.FavouriteCallback;
import app.callbacks.RatingCallback;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityMovieDetailBinding;

import app.network.AccountMovieDetailLoader;
import app.network.ListItemUpdater;
import app.network.RatingPoster;

import app.core.AppDialogs;
import app.core.AnalyticsLogger;
import app.core.AppPreferences;
import app.core.DateUtils;
import app.core.DebouncedClickListener;
import app.core.ImageUrls;
import app.core.Logger;
import app.core.SocialLinkOpener;
import app.core.UiUtils;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;

import viewmodels.CollectionViewModel;
import viewmodel.DetailViewModel;
import viewmodels.ImageViewModel;
import viewmodels.OmdbViewModel;
import viewmodels.StreamViewModel;

public class MovieDetailActivity extends AppCompatActivity implements RatingCallback, DetailCallback, AlternativeDetailCallback, FavouriteCallback, HorizontalMovieAdapter.OnHorizontalMovieItemListener, CastAdapter.OnCastItemListener {

    /**
     * Both typefaces are loaded in onCreate before any detail arrives; bodyTypeface is applied to
     * the genre labels and to the collection texts.
     */
    Typeface bodyTypeface, headingTypeface;
    /**
     * movieId is the passed movie's id as a string and keys every detail, image, stream, list and
     * rating request; backdropUrl is also forwarded to the profile screen in onCastClick.
     */
    String movieId, backdropUrl;
    ActivityMovieDetailBinding binding;
    /**
     * Null when no session is stored; that null blocks favourite, watchlist and rating actions and
     * makes loadSimilarMovies skip the account lookup.
     */
    String sessionId;
    /**
     * The summary object from the intent; title, poster path and release date used for streaming,
     * analytics and links come from here rather than from fullMovie.
     */
    Movie movie;
    /**
     * Set by bindMovieDetails before its try block, so every later chain step can read it even
     * when binding the facts throws; it stays null until the detail request succeeds.
     */
    Movie fullMovie;
    /**
     * isFavourite and isInWatchlist mirror the account state last received; updateListStatus sends
     * an add when a flag is false and a remove when it is true, and onListUpdated flips the flag
     * after a response.
     */
    Boolean isFavourite = false, isInWatchlist = false, settledSinceCollapse = false;
    /**
     * Filled by showCollection and handed to CollectionActivity; it is null until the collection
     * request succeeds.
     */
    Collection collection;
    /**
     * bindMovieDetails joins the genre names here with " , ", and the result is handed to
     * StreamingListActivity.
     */
    String genreList = null;
    /**
     * Static, so the value belongs to the class rather than to one screen; showCollection
     * overwrites it starting from the first part each time it runs.
     */
    static String collectionPartTitles = "";
    /**
     * showProgress replaces this with a new dialog on each call, so hideProgressDialog can only
     * dismiss the most recently created one.
     */
    ProgressDialog progressDialog;
    /**
     * All three are read from the full movie at the start of bindMovieDetails; before that they
     * are null and the link buttons show their "not found" toasts.
     */
    String tmdbId, imdbId, homepageUrl;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * This holds the text last submitted from the rating dialog. onRatingPosted shows it with
     * ".0" appended.
     */
    String userRating;

    static {
        // Runs once when the class loads, before any instance is created, so vector drawables from
        // resources are enabled before the layout inflates.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupWindowLayout and setupBottomSheet, which both read
        // views from it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_movie_detail);
        setupWindowLayout();
        setupBottomSheet();
        loadBannerAd();
        bodyTypeface = UiUtils.getTypeface(this, "homenaje");
        headingTypeface = UiUtils.getTypeface(this, "oswald");

        sessionId = (String) new AppPreferences(this).getPreference("SESSION_ID", "");
        // A stored empty string means no session; it is turned into null so the rest of the class
        // can test sessionId != null.
        sessionId = sessionId.equals("") ? null : sessionId;
        // The extra is required: the next line reads its id, and start is the method that puts it
        // there.
        movie = (Movie) getIntent().getSerializableExtra("MOVIE_DETAILS");
        movieId = String.valueOf(movie.getId());
        binding.setMovie(movie);
        // A missing vote count is animated as 0, so the counter runs from 0 to 0 instead of
        // failing.
        int voteCount = movie.getVoteCount() != null ? movie.getVoteCount() : 0;
        new AnalyticsLogger(this).logMediaDetail("movie", movie.getTitle(), this);
        UiUtils.animateVotes(0, voteCount, binding.genreLayout.voteCountText);
        // loadBackdrop also starts the full detail request, so everything after this point depends
        // on that call.
        loadBackdrop();

        setClickListeners();
    }

    /**
     * First shows a native ad in trailerFrame, then requests another load; if showing throws
     * NullPointerException, only the load is requested.
     */
    private void loadBannerAd() {
        try {
            NativeAdLoader adLoader = NativeAdLoader.getInstance();
            adLoader.showAd(binding.trailerFrame, this);
            adLoader.loadAd(MovieDetailActivity.this);
        } catch (NullPointerException e) {
            NativeAdLoader.getInstance().loadAd(MovieDetailActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBackdrop() {
        try {
            // Falls back to the poster path when the movie has no backdrop, still built at
            // "backdrop" size.
            backdropUrl = ImageUrls.buildImageUrl(movie.getBackdropPath() != null ? movie.getBackdropPath() : movie.getPosterPath(), "backdrop");
            ImageLoader.loadImage(binding.plotLayout.backdropImage, backdropUrl, null, 5 * 60000L);
            // The detail request is started from both the normal path and the catch, so a failure
            // building or loading the backdrop never blocks the screen's data.
            loadMovieDetail();
        } catch (Exception e) {
            loadMovieDetail();
            e.printStackTrace();
        }
    }

    /**
     * showImageGallery dismisses the progress dialog that showProgress opened, as onImagesClicked
     * does first.
     */
    private void fetchImages() {
        // ViewModelProvider scoped to this activity returns the same ImageViewModel on every call,
        // and loadImages is asked again with the current movieId.
        ImageViewModel viewModel = new ViewModelProvider(this).get(ImageViewModel.class);
        viewModel.loadImages(movieId, "movie");
        viewModel.getImages().observe(MovieDetailActivity.this, imageResource -> {
            switch (imageResource.status) {
                case SUCCESS:
                    showImageGallery(imageResource.data);
                    break;
                case SERVER_ERROR:
                    // Server and network failures show their dialogs; any other status, such as
                    // loading, is ignored until a final result arrives.
                    AppDialogs.showServerErrorDialog(MovieDetailActivity.this);
                    break;
                case INTERNET_ERROR:
                    AppDialogs.showNoInternetDialog(MovieDetailActivity.this);
                    break;
                default:
                    break;
            }
        });
    }

    private void loadMovieDetail() {
        DetailViewModel viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        viewModel.loadDetail("movie", movieId);
        // Handing the view model to the binding lets the layout read its state directly, alongside
        // the observer below.
        binding.setViewModel(viewModel);
        viewModel.getDetailMovie().observe(MovieDetailActivity.this, movieDetail -> {
            switch (movieDetail.status) {
                case SUCCESS:
                    // The full movie goes to the layout first, then bindMovieDetails fills the
                    // views that are built in code.
                    binding.setRelatedMovie(movieDetail.data);
                    bindMovieDetails(movieDetail.data);
                    break;
                case SERVER_ERROR:
                    AppDialogs.showServerErrorDialog(MovieDetailActivity.this);
                    break;
                case INTERNET_ERROR:
                    AppDialogs.showNoInternetDialog(MovieDetailActivity.this);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Safe to call when no dialog was ever shown: the null and isShowing checks make it a no-op
     * then.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counter grows on every resume, including returns from screens opened here, and is
        // stored back right away.
        int counter = (int) new AppPreferences(this).getPreference("MEDIA_ADS_COUNT", 0) + 1;
        new AppPreferences(this).putPreference("MEDIA_ADS_COUNT", counter);
        int preferenceMediaCounter = (int) new AppPreferences(MovieDetailActivity.this).getPreference("MEDIA_COUNT", 0);

        Logger.logUrl("mediacount counter", preferenceMediaCounter + " ----- " + counter);

        // An interstitial is shown on every MEDIA_COUNT-th visit; with none stored (0), never
        if (preferenceMediaCounter != 0 && counter % preferenceMediaCounter == 0) {
            // With MEDIA_COUNT 3, resumes 1 and 2 show nothing and resume 3 shows an ad if one is
            // ready. If none is ready the counter is not reset, so the next try is at 6.
            try {
                ATInterstitial atInterstitial = InterstitialAdManager.getInstance().getInterstitial();
                if (atInterstitial.isAdReady()) {
                    atInterstitial.show(MovieDetailActivity.this);
                    // The counter is reset only after an ad was actually shown.
                    new AppPreferences(MovieDetailActivity.this).putPreference("MEDIA_ADS_COUNT", 0);
                    Logger.logUrl("counter", "" + new AppPreferences(this).getPreference("MEDIA_ADS_COUNT", 0));
                    new AnalyticsLogger(this).logInterstitialAdShown();
                } else new AnalyticsLogger(this).logNoInterstitialAdsShown();
            } catch (NullPointerException e) {
                // A NullPointerException while getting the interstitial starts the ad manager's
                // setup instead, so no ad shows on this resume.
                InterstitialAdManager.getInstance().init(MovieDetailActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item closes the screen, the home arrow included, because no item id is
        // checked.
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void setupWindowLayout() {
        setSupportActionBar(binding.plotLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The layout draws under a translucent status bar, which is why the toolbar gets a top
        // margin equal to the status bar height below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.plotLayout.toolbar.getLayoutParams();
        layoutParams.setMargins(0, UiUtils.getStatusBarHeight(this), 0, 0);

        Drawable upArrow = ContextCompat.getDrawable(MovieDetailActivity.this, DrawableIds.back_arrow);
        // Tints the back arrow with the toolbar icon colour before it is set as the up indicator.
        upArrow.setColorFilter(getResources().getColor(ColorIds.toolbar_icon), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // These sections start hidden and are shown as data arrives: facts in loadVideos,
        // collection in showCollection, recommendations in loadRecommendations and similar movies
        // in loadSimilarMovies.
        binding.someFactsLayout.rootLayout.setVisibility(View.GONE);
        binding.actionLayout.collectionLayout.setVisibility(View.GONE);
        binding.recommendedBodyLayout.containerLayout.setVisibility(View.GONE);
        binding.directorLayout.similarLayout.setVisibility(View.GONE);
    }

    public void bindMovieDetails(Movie movie) {
        fullMovie = movie;
        try {
            tmdbId = movie.getId();
            imdbId = movie.getImdbId();
            homepageUrl = movie.getHomepage();

            // A null budget or revenue throws here, and the outer catch then skips the remaining
            // facts and goes straight to the OMDB or videos step.
            String budgetValue = movie.getBudget().toString();
            String revenueValue = movie.getRevenue().toString();

            try {
                // A Double zero prints as "0.0", so a zero budget or revenue is replaced by the
                // not_available string.
                budgetValue = !movie.getBudget().toString().equalsIgnoreCase("0.0") ? movie.getBudget().toString() : getResources().getString(StringIds.not_available);
                revenueValue = !movie.getRevenue().toString().equalsIgnoreCase("0.0") ? movie.getRevenue().toString() : getResources().getString(StringIds.not_available);
            } catch (NullPointerException e) {
                //silently catch error
            }

            // The bar takes the budget's share of budget plus revenue across the screen width:
            // budget 50 and revenue 150 on a 1080 px screen give 50 / 200 * 1080 = 270 px.
            if (!revenueValue.equalsIgnoreCase("N/A") && !budgetValue.equalsIgnoreCase("N/A")) {
                LinearLayout budgetLayout = findViewById(Id.budget_bar);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) budgetLayout.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                double budgetBarWidth = (Double.parseDouble(budgetValue) / (Double.parseDouble(budgetValue) + Double.parseDouble(revenueValue))) * width;
                params.width = (int) budgetBarWidth;
                budgetLayout.setLayoutParams(params);
            }

            // Formats in the currency of the device's default locale; a not_available value is
            // shown as text instead.
            NumberFormat formatter = NumberFormat.getCurrencyInstance();
            binding.budgetText.setText(!budgetValue.equalsIgnoreCase(getString(StringIds.not_available)) ? formatter.format(Double.parseDouble(budgetValue)) : getString(StringIds.not_available));
            binding.revenueText.setText(!revenueValue.equalsIgnoreCase(getString(StringIds.not_available)) ? formatter.format(Double.parseDouble(revenueValue)) : getString(StringIds.not_available));

            // Each genre becomes its own one-line upper-case label added to genreContainer with a
            // 10 px right margin.
            for (int i = 0; i < movie.getGenres().size(); i++) {
                TextView genreTitle = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 10, 0);
                genreTitle.setLayoutParams(params);
                genreTitle.setMaxLines(1);
                genreTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                genreTitle.setInputType(genreTitle.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                genreTitle.setText(movie.getGenres().get(i).getName().toUpperCase());
                genreTitle.setTextColor(ContextCompat.getColor(this, ColorIds.genre_text));
                genreTitle.setTypeface(bodyTypeface);
                binding.genreLayout.genreContainer.addView(genreTitle);
                genreList = genreList == null ? movie.getGenres().get(i).getName() : genreList + " , " + movie.getGenres().get(i).getName();
            }

            StringBuilder builder = new StringBuilder();
            // Each language name gets ", " appended, and the last two characters are cut below:
            // "English, French, " becomes "English, French".
            for (int i = 0; i < movie.getSpokenLanguages().size(); i++) {
                builder.append(movie.getSpokenLanguages().get(i).getName()).append(", ");
            }
            // With no languages, "-  " is used so that cutting two characters leaves "-" rather
            // than failing on an empty builder.
            if (movie.getSpokenLanguages().size() == 0) {
                builder = new StringBuilder("-  ");
            }
            binding.someFactsLayout.languageText.setText(builder.substring(0, builder.length() - 2));

            StringBuilder countryBuilder = new StringBuilder();
            for (int i = 0; i < movie.getProductionCountries().size(); i++) {
                // Countries are listed by their ISO 3166-1 code, with the same trailing ", "
                // trimming and "-" fallback as languages.
                countryBuilder.append(movie.getProductionCountries().get(i).getIso31661()).append(", ");
            }
            if (movie.getProductionCountries().size() == 0) {
                countryBuilder = new StringBuilder(("-  "));
            }

            StringBuilder companyBuilder = new StringBuilder();
            // The loop bound reads fullMovie and the body reads movie, which is the same object
            // here because fullMovie was set from the parameter at the top.
            for (int i = 0; i < fullMovie.getProductionCompanies().size(); i++) {
                companyBuilder.append(movie.getProductionCompanies().get(i).getName()).append(", ");
            }
            if (movie.getProductionCompanies().size() == 0) {
                companyBuilder = new StringBuilder(("-  "));
            }

            binding.someFactsLayout.productionCompaniesText.setText(companyBuilder.substring(0, companyBuilder.length() - 2));
            binding.someFactsLayout.productionCountriesText.setText(countryBuilder.substring(0, countryBuilder.length() - 2));

            try {
                // Only entries for "US" fill the release-date list; if "US" appears twice, the
                // later entry's adapter replaces the first. Errors here are caught locally so the
                // collection and chain steps still run.
                for (int i = 0; i < movie.getReleaseDates().getResults().size(); i++) {
                    if (movie.getReleaseDates().getResults().get(i).getIso31661().equalsIgnoreCase("US")) {
                        binding.someFactsLayout.releaseDateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        ReleaseDateAdapter adapter = new ReleaseDateAdapter(movie.getReleaseDates().getResults().get(i).getReleaseDates());
                        binding.someFactsLayout.releaseDateList.setAdapter(adapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Only movies in a collection load the collection image and request it;
                // showCollection makes the section visible on success.
                if (movie.getBelongsToCollection() != null) {
                    String collectionId = movie.getBelongsToCollection().getId().toString();
                    String posterUrl = ImageUrls.buildImageUrl(movie.getBelongsToCollection().getBackdropPath(), "movie-list");
                    ImageLoader.loadImageWithPlaceholder(binding.actionLayout.collectionImage, posterUrl, DrawableIds.placeholder, 5 * 60000L);
                    CollectionViewModel collectionViewModel = new ViewModelProvider(this).get(CollectionViewModel.class);
                    collectionViewModel.loadCollection(collectionId);
                    collectionViewModel.getCollection().observe(MovieDetailActivity.this, collectionResource -> {
                        switch (collectionResource.status) {
                            case SUCCESS:
                                showCollection(collectionResource.data);
                                break;
                            case SERVER_ERROR:
                                AppDialogs.showServerErrorDialog(MovieDetailActivity.this);
                                break;
                            case INTERNET_ERROR:
                                AppDialogs.showNoInternetDialog(MovieDetailActivity.this);
                                break;
                            default:
                                break;
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An IMDb id that is null, empty or the literal text "null" skips the OMDB lookup and
            // goes straight to loadVideos.
            if (imdbId == null || imdbId.isEmpty() || imdbId.equals("null")) {
                loadVideos();
            } else {
                loadOmdbDetails();
            }

        } catch (Exception e) {
            // The catch makes the same choice, so the chain continues even when binding the facts
            // fails partway.
            if (imdbId == null || imdbId.isEmpty() || imdbId.equals("null")) {
                loadVideos();
            } else {
                loadOmdbDetails();
            }
            e.printStackTrace();
        }
    }

    private void loadOmdbDetails() {
        OmdbViewModel viewModel = new ViewModelProvider(this).get(OmdbViewModel.class);
        viewModel.loadDetail(imdbId);

        // Success binds the OMDB data before moving on; server and network errors move on without
        // it, and other statuses wait for a final result.
        viewModel.getDetail().observe(MovieDetailActivity.this, omdbResource -> {
            switch (omdbResource.status) {
                case SUCCESS:
                    binding.setOmdb(omdbResource.data);
                    loadVideos();
                    break;
                case SERVER_ERROR:
                    loadVideos();
                    break;
                case INTERNET_ERROR:
                    loadVideos();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Joins each part's original title with ", ", so parts A, B and C give "A, B, C", and shows it
     * under "Part of the " plus the collection name.
     */
    public void showCollection(Collection collection) {
        try {
            this.collection = collection;
            binding.actionLayout.collectionLayout.setVisibility(View.VISIBLE);
            boolean isFirst = true;
            for (int i = 0; i < collection.getParts().size(); i++) {
                String movieTitle = collection.getParts().get(i).getOriginalTitle();
                if (isFirst) {
                    collectionPartTitles = movieTitle;
                    isFirst = false;
                } else {
                    collectionPartTitles += ", " + movieTitle;
                }
            }
            binding.actionLayout.collectionName.setText("Part of the " + collection.getName());
            binding.actionLayout.collectionTitles.setText(collectionPartTitles);
            binding.actionLayout.collectionTitles.setTypeface(bodyTypeface);
            binding.actionLayout.collectionButton.setTypeface(bodyTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadVideos() {
        // The facts section is shown here, after the OMDB step, whether or not any trailers exist.
        binding.someFactsLayout.rootLayout.setVisibility(View.VISIBLE);
        try {
            // The trailer list is set only when there is at least one video; populateCredits runs
            // in both paths.
            if (fullMovie.getVideos().getResults().size() > 0) {
                binding.trailerBodyLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                TrailerAdapter adapter = new TrailerAdapter(this, fullMovie.getVideos().getResults());
                binding.trailerBodyLayout.recyclerView.setAdapter(adapter);
            }
            populateCredits();
        } catch (Exception e) {
            populateCredits();
            e.printStackTrace();
        }
    }

    private void populateCredits() {
        try {
            List<Cast> castArray = new ArrayList<>();
            List<Crew> crewArray = new ArrayList<>();

            // Cast entries without an id or name are dropped before the adapter is built.
            for (Cast cast : fullMovie.getCredits().getCast()) {
                if (cast.getId() != null && cast.getName() != null) {
                    castArray.add(cast);
                }
            }

            // The Director and Writer lookups each take the first match in crew order.
            boolean directorFound = false, writerFound = false;
            // Crew without an id or name are skipped both for the list and for the Director and
            // Writer lookups.
            for (Crew crew : fullMovie.getCredits().getCrew()) {
                if (crew.getId() != null && crew.getName() != null) {
                    crewArray.add(crew);
                    if (!directorFound && crew.getJob().equalsIgnoreCase("Director")) {
                        binding.someFactsLayout.directorName.setText(crew.getName());
                        directorFound = true;
                    }
                    if (!writerFound && crew.getJob().equalsIgnoreCase("Writer")) {
                        binding.someFactsLayout.writerName.setText(crew.getName());
                        writerFound = true;
                    }
                }
            }
            // The cast list gets an adapter only when at least one entry remains;
            // loadRecommendations runs either way.
            if (castArray.size() > 0) {
                binding.castBodyLayout.castList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                CastAdapter castAdapter = new CastAdapter(castArray, this);
                binding.castBodyLayout.castList.setAdapter(castAdapter);
            }
            loadRecommendations();
        } catch (Exception e) {
            loadRecommendations();
            e.printStackTrace();
        }
    }

    private void loadRecommendations() {
        try {
            List<Movie> movieList = new ArrayList<>();
            // Only movies with both an id and a poster path are kept, so items without images are
            // never listed.
            for (Movie movie : fullMovie.getRecommendations().getResults()) {
                if (movie.getId() != null && movie.getPosterPath() != null) {
                    movieList.add(movie);
                }
            }
            if (movieList.size() > 0) {
                // The recommendations section becomes visible only when the filtered list is not
                // empty.
                binding.recommendedBodyLayout.containerLayout.setVisibility(View.VISIBLE);
                binding.recommendedBodyLayout.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                HorizontalMovieAdapter horizontalMovieAdapter = new HorizontalMovieAdapter(this, movieList, "movies");
                binding.recommendedBodyLayout.listView.setAdapter(horizontalMovieAdapter);
            }
            loadSimilarMovies();
        } catch (Exception e) {
            loadSimilarMovies();
            e.printStackTrace();
        }
    }

    private void loadSimilarMovies() {
        try {
            List<Movie> similarMovieList = new ArrayList<>();
            // Same id and poster filter as recommendations, applied to the similar-movies results.
            for (Movie movie : fullMovie.getSimilar().getResults()) {
                if (movie.getId() != null && movie.getPosterPath() != null) {
                    similarMovieList.add(movie);
                }
            }
            if (similarMovieList.size() > 0) {
                binding.directorLayout.similarLayout.setVisibility(View.VISIBLE);
                binding.directorLayout.similarList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                HorizontalMovieAdapter similarAdapter = new HorizontalMovieAdapter(this, similarMovieList, "movies");
                binding.directorLayout.similarList.setAdapter(similarAdapter);
            }
            // The last chain step: with a session the account state is loaded and its callbacks
            // show the streaming button; without one the button logic runs directly.
            if (sessionId != null) {
                loadAccountState();
            } else showStreamingButton();
        } catch (Exception e) {
            if (sessionId != null) {
                loadAccountState();
            } else showStreamingButton();
            e.printStackTrace();
        }
    }

    private void showStreamingButton() {
        // Nothing happens unless MOVIE_STREAMING is stored as true and the release date is
        // non-empty and today or earlier.
        if ((Boolean) new AppPreferences(MovieDetailActivity.this).getPreference("MOVIE_STREAMING", false) == true) {
            if (movie.getReleaseDate() != null && !movie.getReleaseDate().isEmpty() && new DateUtils().isTodayOrPast(movie.getReleaseDate())) {
                // A release more than two days old shows the button at once; newer ones go through
                // the stream check below.
                if (new DateUtils().isExpiredAfterDays(movie.getReleaseDate(), 2)) {
                    binding.posterImage.setVisibility(View.VISIBLE);
                } else {
                    // Recent releases only get the button once enough stream links exist
                    StreamViewModel viewModel = new ViewModelProvider(this).get(StreamViewModel.class);
                    viewModel.loadStreams("movie", "tmdb", movieId, null, null);
                    viewModel.getStreams().observe(MovieDetailActivity.this, localStreamResource -> {
                        switch (localStreamResource.status) {
                            case SUCCESS:
                                hideProgressDialog();
                                // The URL text is split on whitespace and needs more than 4
                                // pieces: "a b c d e" has 5 and shows the button, "a b c d" does
                                // not.
                                if (localStreamResource.data.getMessage().getUrl() != null && localStreamResource.data.getMessage().getUrl().split("\\s+").length > 4) {
                                    binding.posterImage.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                break;
                        }
                    });
                }
                // The click listener is attached in both cases, even while the button is still
                // hidden by the stream check.
                binding.posterImage.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        int dialogCount = (int) new AppPreferences(MovieDetailActivity.this).getPreference("ALERT_DIALOG_COUNT", 0);
                        // The confirm dialog carries its message for the first three accepted
                        // confirms only. The count grows only on onConfirm, but both answers go
                        // on to unlockStreaming.
                        boolean showMessage = dialogCount < 3;
                        // The analytics event is logged on every click, before the user answers
                        // the dialog.
                        new AnalyticsLogger(MovieDetailActivity.this).logStreamOnlineMovie("movie", movie.getOriginalTitle(), MovieDetailActivity.this);
                        AppDialogs.showConfirmDialog(MovieDetailActivity.this, showMessage, new AlertDialogListener() {
                            @Override
                            public void onConfirm() {
                                new AppPreferences(MovieDetailActivity.this).putPreference("ALERT_DIALOG_COUNT", dialogCount + 1);
                                unlockStreaming();
                            }

                            @Override
                            public void onCancel() {
                                unlockStreaming();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * METADATA is stored as JSON and parsed with Gson each time, so changes to it take effect on
     * the next click.
     */
    public void unlockStreaming() {
        String metadataValue = (String) new AppPreferences(MovieDetailActivity.this).getPreference("METADATA", "");
        MetaData metaData = new Gson().fromJson(metadataValue, MetaData.class);
        if (metaData.getSharingIsCaring().getShareStatus()) {
            Integer sharingCounter = metaData.getSharingIsCaring().getSharingIsCaringAfter();
            String message = metaData.getSharingIsCaring().getSharingIsCaringMes();
            // When sharing is on, UNLOCK_STREAMING_COUNT grows by one on every call and is not
            // reset here. With a limit of 3, calls 1 and 2 request links and call 3 and later show
            // the message instead.
            new AppPreferences(MovieDetailActivity.this).putPreference("UNLOCK_STREAMING_COUNT", (((int) new AppPreferences(MovieDetailActivity.this).getPreference("UNLOCK_STREAMING_COUNT", 0)) + 1));
            if (((int) new AppPreferences(MovieDetailActivity.this).getPreference("UNLOCK_STREAMING_COUNT", 0)) >= sharingCounter) {
                AppDialogs.showMessageDialog(MovieDetailActivity.this, message);
            } else {
                requestStreamingLinks();
            }
        } else {
            // With sharing off, links are requested on every call and the counter is left
            // untouched.
            requestStreamingLinks();
        }
    }

    private void setClickListeners() {
        binding.contentLayout.setOnClickListener(v -> onRateClicked());
        binding.plotLayout.watchlistIcon.setOnClickListener(v -> onWatchlistClicked());
        // The plain and the added watchlist icons share one handler; only one is visible at a
        // time, and the cached flag decides add or remove.
        binding.plotLayout.watchlistAddedIcon.setOnClickListener(v -> onWatchlistClicked());
        // rootLayout and sideLayout both toggle the favourite; one is visible when the movie is
        // not a favourite and the other when it is, as the account and list callbacks swap them.
        binding.rootLayout.setOnClickListener(v -> onFavouriteClicked());
        binding.sideLayout.setOnClickListener(v -> onFavouriteClicked());
        binding.bottomLayout.setOnClickListener(v -> onImagesClicked());

        binding.actionLayout.collectionButton.setOnClickListener(v -> openCollectionPage());
        binding.castLayout.imdbButton.setOnClickListener(v -> openImdbPage());
        binding.castLayout.tmdbButton.setOnClickListener(v -> openTmdbPage());
        binding.castLayout.homepageButton.setOnClickListener(v -> openHomepage());

        binding.plotLayout.reportButton.setOnClickListener(v -> onReportClicked());
        binding.appBar.expandButton.setOnClickListener(v -> expandBottomSheet());
        binding.shareFab.setOnClickListener(v -> onShareClicked());
        // favoriteFab opens the social link handler rather than the favourite toggle.
        binding.favoriteFab.setOnClickListener(v -> onInstagramClicked());
    }

    private void showProgress(String message) {
        // A new dialog is created each time, replacing the reference without dismissing an earlier
        // one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        try {
            // show can throw if the window can no longer host a dialog; that failure is swallowed
            // and the field still holds the unshown dialog.
            progressDialog.show();
        } catch (Exception e) {
            //silently catch error
        }
    }

    /**
     * The movie goes into the intent as a Serializable extra and is read back the same way in
     * onCreate.
     */
    public static void start(Context context, Movie movie) {
        Intent intent = new Intent(context, MovieDetailActivity.class);
        intent.putExtra("MOVIE_DETAILS", movie);
        context.startActivity(intent);
    }

    /**
     * The lock only applies when the layout gives the sheet a LockableBottomSheetBehavior. The
     * first drag locks it. Settling unlocks it and sets settledSinceCollapse, so later drags are not
     * locked again until the sheet collapses and clears the flag.
     */
    private void setupBottomSheet() {
        // The behaviour belongs to the sheet inside appBar; expandBottomSheet later drives it
        // directly.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.appBar.bottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Logger.logUrl("bottom sheet", "dragging");
                        if (bottomSheetBehavior instanceof LockableBottomSheetBehavior) {
                            if (!settledSinceCollapse) {
                                ((LockableBottomSheetBehavior) bottomSheetBehavior).setLocked(true);
                            }
                        }
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Logger.logUrl("bottom sheet", "settling");
                        if (bottomSheetBehavior instanceof LockableBottomSheetBehavior) {
                            ((LockableBottomSheetBehavior) bottomSheetBehavior).setLocked(false);
                            settledSinceCollapse = true;
                        }
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Logger.logUrl("bottom sheet", "expanded");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Logger.logUrl("bottom sheet", "collapsed");
                        settledSinceCollapse = false;
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Logger.logUrl("bottom sheet", "hidden");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void openStreamingList(LocalStream localStream) {
        // A result with no error that is either not a spider result or already has a URL goes
        // through the inner checks; an error, or a spider result without a URL, opens the list
        // with null URL and id.
        if (!localStream.getError() && (!localStream.getMessage().isSpider() || localStream.getMessage().getUrl() != null)) {
            // Both URL branches open the same list whether or not the stream is marked available.
            if (localStream.getMessage().getUrl() != null && localStream.getMessage().isAvailable()) {
                StreamingListActivity.start(MovieDetailActivity.this, localStream.getMessage().getUrl(), localStream.getMessage().getId(), tmdbId, imdbId, movie.getTitle(), "movie", null, null, genreList, movie.getPosterPath(), movie.getReleaseDate());
            } else if (localStream.getMessage().getUrl() != null && !localStream.getMessage().isAvailable()) {
                StreamingListActivity.start(MovieDetailActivity.this, localStream.getMessage().getUrl(), localStream.getMessage().getId(), tmdbId, imdbId, movie.getTitle(), "movie", null, null, genreList, movie.getPosterPath(), movie.getReleaseDate());
            } else {
                Toast.makeText(MovieDetailActivity.this, "The server is currently busy. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        } else {
            StreamingListActivity.start(MovieDetailActivity.this, null, null, tmdbId, imdbId, movie.getTitle(), "movie", null, null, genreList, movie.getPosterPath(), movie.getReleaseDate());
        }
    }

    public void openCollectionPage() {
        // collection is null if the collection request has not succeeded; the extra is added with
        // that value either way.
        startActivity(new Intent(MovieDetailActivity.this, CollectionActivity.class).putExtra("collectionDetails", collection).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openImdbPage() {
        // Checks only for null or empty, and the page URL is built by appending imdbId to the
        // title path.
        if (imdbId != null && !imdbId.isEmpty()) {
            new AnalyticsLogger(this).logExternalLinkClicked("movieImdb", movie.getTitle(), this);
            startActivity(new Intent(MovieDetailActivity.this, WebViewTest.class).putExtra("link", "http://www.imdb.com/title/" + imdbId));
        } else {
            Toast.makeText(MovieDetailActivity.this, "Sorry No IMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    public void openHomepage() {
        // The homepage comes from the full movie, so this shows the toast until bindMovieDetails
        // has run.
        if (homepageUrl != null && !homepageUrl.isEmpty()) {
            new AnalyticsLogger(this).logExternalLinkClicked("movieOfficial", movie.getTitle(), this);
            startActivity(new Intent(MovieDetailActivity.this, WebViewTest.class).putExtra("link", homepageUrl));
        } else {
            Toast.makeText(MovieDetailActivity.this, "Sorry No Official Site Found", Toast.LENGTH_SHORT).show();
        }
    }

    public void openTmdbPage() {
        // tmdbId is also filled in bindMovieDetails, so the button only works after the detail
        // arrives.
        if (tmdbId != null && !tmdbId.isEmpty()) {
            new AnalyticsLogger(this).logExternalLinkClicked("movieTmdb", movie.getTitle(), this);
            startActivity(new Intent(MovieDetailActivity.this, WebViewTest.class).putExtra("link", "https://www.themoviedb.org/movie/" + tmdbId));
        } else {
            Toast.makeText(MovieDetailActivity.this, "Sorry No TMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Backdrops come first, then posters, both built at "backdrop" size, and the gallery opens at
     * position 0. The progress dialog is dismissed even when image is null or holds no paths.
     */
    public void showImageGallery(Image image) {
        hideProgressDialog();
        if (image != null) {
            ArrayList<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < image.getBackdrops().size(); i++) {
                String url = ImageUrls.buildImageUrl(image.getBackdrops().get(i).getFilePath(), "backdrop");
                imageUrls.add(url);
            }
            for (int i = 0; i < image.getPosters().size(); i++) {
                String url = ImageUrls.buildImageUrl(image.getPosters().get(i).getFilePath(), "backdrop");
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
     * The cached flags pick the request: false sends an add through updateListItem, true sends a
     * remove. Any status other than "watchlist" is treated as the favourite list.
     */
    private void updateListStatus(String status) {
        Logger.logUrl("watchlistValue", "" + isInWatchlist);
        Logger.logUrl("FavouriteValue", "" + isFavourite);
        if (status.equalsIgnoreCase("watchlist")) {
            if (!isInWatchlist) {
                new ListItemUpdater(MovieDetailActivity.this, "movie", status, movieId, true, MovieDetailActivity.this).updateListItem();
            } else {
                new ListItemUpdater(MovieDetailActivity.this, status, new WatchlistDeleteRequest("movie", movieId, false), MovieDetailActivity.this).removeFromWatchlist();
            }
        } else {
            if (!isFavourite) {
                new ListItemUpdater(MovieDetailActivity.this, "movie", status, movieId, true, MovieDetailActivity.this).updateListItem();
            } else {
                new ListItemUpdater(MovieDetailActivity.this, status, new FavouriteDeleteRequest("movie", movieId, false), MovieDetailActivity.this).removeFavourite();
            }
        }
    }

    @Override
    public void onListUpdated(UserPostResponse response, String status) {
        // A null response changes nothing, so flags and icons stay as they were when a request
        // fails.
        if (response != null && status.equalsIgnoreCase("favorite")) {
            Toast.makeText(this, response.getStatusMessage(), Toast.LENGTH_SHORT).show();
            if (isFavourite) {
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.sideLayout.setVisibility(View.GONE);
                isFavourite = false;
            } else {
                binding.sideLayout.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.GONE);
                // Adding a favourite also opens the rating dialog; a null rating keeps the dialog
                // open with a toast, otherwise the rating is posted and remembered for
                // onRatingPosted.
                AppDialogs.showRatingDialog(MovieDetailActivity.this, (ratingText, alertDialog) -> {
                    if (ratingText != null) {
                        new RatingPoster(MovieDetailActivity.this, "movie", movieId, ratingText, MovieDetailActivity.this).postRating();
                        userRating = ratingText;
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(MovieDetailActivity.this, "Please select valid number.", Toast.LENGTH_SHORT).show();
                    }
                });
                isFavourite = true;
            }
        } else if (response != null && status.equalsIgnoreCase("watchlist")) {
            Toast.makeText(this, response.getStatusMessage(), Toast.LENGTH_SHORT).show();
            if (isInWatchlist) {
                binding.plotLayout.watchlistIcon.setVisibility(View.VISIBLE);
                binding.plotLayout.watchlistAddedIcon.setVisibility(View.GONE);
                isInWatchlist = false;
            } else {
                binding.plotLayout.watchlistAddedIcon.setVisibility(View.VISIBLE);
                binding.plotLayout.watchlistIcon.setVisibility(View.GONE);
                isInWatchlist = true;
            }
        }
    }

    public void onFavouriteClicked() {
        // The analytics event is logged even when the user is not signed in.
        new AnalyticsLogger(this).logMarkWatched(this, "movie", movie.getTitle());
        if (sessionId != null) {
            updateListStatus("favorite");
        } else {
            Toast.makeText(MovieDetailActivity.this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    public void onWatchlistClicked() {
        if (sessionId != null) {
            updateListStatus("watchlist");
        } else {
            Toast.makeText(MovieDetailActivity.this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAccountMovieDetail(AccountMovieDetail accountMovieDetail) {
        // Both branches end in showStreamingButton, so the streaming check runs once the account
        // state is known, even if reading it throws.
        try {
            if (accountMovieDetail != null) {
                // Favourite and watchlist state set both the cached flags and the visible views,
                // which later clicks depend on.
                if (accountMovieDetail.getFavorite()) {
                    binding.sideLayout.setVisibility(View.VISIBLE);
                    binding.rootLayout.setVisibility(View.GONE);
                    isFavourite = true;
                } else {
                    binding.sideLayout.setVisibility(View.GONE);
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    isFavourite = false;
                }
                if (accountMovieDetail.getWatchlist()) {
                    binding.plotLayout.watchlistAddedIcon.setVisibility(View.VISIBLE);
                    binding.plotLayout.watchlistIcon.setVisibility(View.GONE);
                    isInWatchlist = true;
                } else {
                    binding.plotLayout.watchlistAddedIcon.setVisibility(View.GONE);
                    binding.plotLayout.watchlistIcon.setVisibility(View.VISIBLE);
                    isInWatchlist = false;
                }
            }
            showStreamingButton();
        } catch (Exception e) {
            showStreamingButton();
        }
    }

    @Override
    public void onAlternativeDetail(AccountMovieDetailAlternative accountMovieDetailAlternative) {
        try {
            if (accountMovieDetailAlternative != null) {
                binding.footerLayout.ratingContainer.setVisibility(View.VISIBLE);
                // This variant also carries the user's rating, which is shown in the footer before
                // the list states are applied.
                binding.footerLayout.ratingText.setText(accountMovieDetailAlternative.getRated().getValue());
                if (accountMovieDetailAlternative.getFavorite()) {
                    binding.sideLayout.setVisibility(View.VISIBLE);
                    binding.rootLayout.setVisibility(View.GONE);
                    isFavourite = true;
                } else {
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    binding.sideLayout.setVisibility(View.GONE);
                    isFavourite = false;
                }
                if (accountMovieDetailAlternative.getWatchlist()) {
                    binding.plotLayout.watchlistAddedIcon.setVisibility(View.VISIBLE);
                    binding.plotLayout.watchlistIcon.setVisibility(View.GONE);
                    isInWatchlist = true;
                } else {
                    binding.plotLayout.watchlistAddedIcon.setVisibility(View.GONE);
                    binding.plotLayout.watchlistIcon.setVisibility(View.VISIBLE);
                    isInWatchlist = false;
                }
            }
            // As in onAccountMovieDetail, the streaming check runs in both paths.
            showStreamingButton();
        } catch (Exception e) {
            showStreamingButton();
        }
    }

    /**
     * Opens the same rating dialog used after adding a favourite; without a session only a toast
     * is shown.
     */
    public void onRateClicked() {
        new AnalyticsLogger(this).logRateMedia(this, "movie", movie.getTitle());
        if (sessionId != null) {
            AppDialogs.showRatingDialog(MovieDetailActivity.this, (ratingText, alertDialog) -> {
                if (ratingText != null) {
                    new RatingPoster(MovieDetailActivity.this, "movie", movieId, ratingText, MovieDetailActivity.this).postRating();
                    userRating = ratingText;
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(MovieDetailActivity.this, "Please select valid number.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(MovieDetailActivity.this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    public void onImagesClicked() {
        new AnalyticsLogger(this).logViewImage(this, movie.getTitle());
        // The progress dialog is opened before the request, and showImageGallery dismisses it when
        // images arrive.
        showProgress("Loading");
        fetchImages();
    }

    @Override
    public void onRatingPosted(UserRating userRating) {
        Toast.makeText(this, userRating.getStatusMessage(), Toast.LENGTH_SHORT).show();
        // Only status codes 1 and 12 update the footer; any other code shows the toast and nothing
        // else.
        if (userRating.getStatusCode() != 12 && userRating.getStatusCode() != 1) {
            return;
        }
        binding.footerLayout.ratingContainer.setVisibility(View.VISIBLE);
        // Shows the text from the dialog, so a submitted "8" appears as "8.0".
        binding.footerLayout.ratingText.setText(this.userRating + ".0");
    }

    public void loadAccountState() {
        // The activity is passed in as its own listener; its account callbacks then continue to
        // showStreamingButton.
        new AccountMovieDetailLoader(this, "movie", this, this, movieId, sessionId).fetchAccountDetail();
    }

    public void onInstagramClicked() {
        // Runs only when STREAMING_ALLOW is stored as true, opening the URL saved in preferences.
        if ((boolean) new AppPreferences(this).getPreference("STREAMING_ALLOW", false)) {
            new AnalyticsLogger(this).logReportProblem();
            String url = (String) new AppPreferences(MovieDetailActivity.this).getPreference("INSTAGRAM_URL", "");
            SocialLinkOpener.openLink(MovieDetailActivity.this, url);
        }
    }

    public void onShareClicked() {
        // Also gated by STREAMING_ALLOW; the title is read from fullMovie, so the detail must
        // already be loaded.
        if ((boolean) new AppPreferences(this).getPreference("STREAMING_ALLOW", false)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String appName = getString(StringIds.app_name);
            // The store link is built from this app's package name, so it always points at the
            // installed app.
            String playStoreUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
            String shareVideoUrl = (String) new AppPreferences(this).getPreference("SHARE_VIDEO_URL", "");
            String shareMessage = "Hey, Enjoy Watching '" + fullMovie.getTitle() + "' on " + appName + " app. " + appName + " app allows you to enjoy movies and series in full hd totally free on your phone. Download it now on " + playStoreUrl + " and follow this tutorial video to unlock streaming. " + shareVideoUrl;
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(intent);
            new AnalyticsLogger(this).logShareApp();
        }
    }

    public void onReportClicked() {
        // The report button shows the dialog from AppDialogs.showProgressDialog and does nothing
        // else here.
        AppDialogs.showProgressDialog(this);
    }

    public void expandBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onMovieClick(Movie movie, String adapterType) {
        // The picked movie opens in a new detail screen and this one finishes, so going back skips
        // the movie just left.
        MovieDetailActivity.start(this, movie);
        finish();
    }

    public void requestStreamingLinks() {
        StreamViewModel viewModel = new ViewModelProvider(this).get(StreamViewModel.class);
        viewModel.loadStreams("movie", "tmdb", movieId, null, null);
        // LOADING opens the progress dialog and every final status dismisses it, so the dialog
        // tracks exactly one stream request.
        viewModel.getStreams().observe(MovieDetailActivity.this, localStreamResource -> {
            switch (localStreamResource.status) {
                case ERROR:
                    hideProgressDialog();
                    Toast.makeText(MovieDetailActivity.this, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                    break;
                case SUCCESS:
                    hideProgressDialog();
                    // A successful result goes to openStreamingList, which decides between opening
                    // the list and showing the busy toast.
                    openStreamingList(localStreamResource.data);
                    break;
                case SERVER_ERROR:
                    hideProgressDialog();
                    AppDialogs.showServerErrorDialog(MovieDetailActivity.this);
                    break;
                case INTERNET_ERROR:
                    hideProgressDialog();
                    AppDialogs.showNoInternetDialog(MovieDetailActivity.this);
                    break;
                case LOADING:
                    showProgress("Loading");
                    break;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish after super keeps the screen closed even when back handling is overridden
        // elsewhere in the stack.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCastClick(Cast cast) {
        Intent intent = new Intent(MovieDetailActivity.this, ProfileDetailActivity.class);
        // The profile picture is built at "cast" size, and this movie's backdrop is passed as the
        // profile screen's background.
        intent.putExtra("profilePicLink", ImageUrls.buildImageUrl(cast.getProfilePath(), "cast"));
        intent.putExtra("profileId", String.valueOf(cast.getId()));
        intent.putExtra("profileName", cast.getName());
        intent.putExtra("profileBackground", backdropUrl);
        startActivity(intent);
    }
}
