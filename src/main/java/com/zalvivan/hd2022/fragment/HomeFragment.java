/*
 * Builds the home screen: status banners, a vertical list of movie and series rows, a
 * popular-people strip and a custom list, and routes taps to detail, list and web screens.
 * onCreateView sets banners from preferences, acts on any notification data in the arguments,
 * builds the rows, and starts a background fetch of the advertising ID whose result feeds
 * loadUserStatus. HomeCategoryAdapter calls back into this fragment to load each row; the
 * genreIds[13] row then starts popular people, whose display starts the custom list. advertisingId
 * is written on an executor thread and read on the main thread only after a handler post.
 */
package com.zalvivan.hd2022.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.zalvivan.hd2022.activity.ListMoviesActivity;
import com.zalvivan.hd2022.activity.MovieDetailActivity;
import com.zalvivan.hd2022.activity.MovieFeedActivity;
import com.zalvivan.hd2022.activity.PopularPeopleActivity;
import com.zalvivan.hd2022.activity.SeriesDetailActivity;
import com.zalvivan.hd2022.activity.WebViewTest;
import com.zalvivan.hd2022.pojo.AdvertId;
import com.zalvivan.hd2022.pojo.HomeCategoryItem;
import com.zalvivan.hd2022.pojo.list.CustomList;
import com.zalvivan.hd2022.pojo.list.ResultItem;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;
import com.zalvivan.hd2022.pojo.popularPeople.Result;

import res.ArrayRes;
import res.ColorIds;
import res.StringIds;

import app.ui.CustomListAdapter;
import app.ui.HomeCategoryAdapter;
import app.ui.HorizontalMovieAdapter;
import app.ui.PopularPeopleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import databinding.FragmentHomeBinding;

import app.detail.SheetDialog;

import app.core.AnalyticsLogger;
import app.core.AppDialogs;
import app.core.AppPreferences;
import app.core.Logger;
import app.core.SocialLinkOpener;
import app.core.UiUtils;

import app.ads.NativeAdLoader;

import viewmodel.AdvertIdViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.CustomListViewModel;
import viewmodel.PageViewModel;
import viewmodel.UserStatusViewModel;

public class HomeFragment extends Fragment
        implements HorizontalMovieAdapter.OnHorizontalMovieItemListener
        ,CustomListAdapter.CustomListItemListener
        ,HomeCategoryAdapter.OnMediaCategoryListener
        ,HomeCategoryAdapter.OnMediaCategorySeeMoreListener
        ,HomeCategoryAdapter.OnNativeAdListener
        ,HomeCategoryAdapter.OnNetworkListener
        ,HomeCategoryAdapter.OnInviteFriendListener {

    /**
     * Created in onCreateView; every other method reads views through it, so none may run before
     * inflation.
     */
    FragmentHomeBinding binding;
    ATNative nativeAd;
    /**
     * advertisingId stays null until fetchAdvertisingId finds an ID.
     */
    String advertisingId,pendingCategory = "NA";

    /**
     * Asks the server about advertisingId and keeps the streaming flags in step with the answer.
     * When STREAMING_ALLOW is already true and the server does not know the ID,
     * AdvertIdViewModel.check is called with it; when streaming is off and the server knows the
     * ID, four flags are set to true. The getContext check matters because this runs from a posted
     * callback that can arrive after the fragment has detached.
     */
    private void loadUserStatus() {
        if (advertisingId!=null && getContext()!=null) {
            // The try covers only the preference read and the observer setup; the observer lambdas
            // run later, outside it.
            try {
                if ((Boolean) new AppPreferences(getContext()).getPreference("STREAMING_ALLOW",
                        false)) {
                    UserStatusViewModel userStatusViewModel = new ViewModelProvider(this).get(
                            UserStatusViewModel.class);
                    userStatusViewModel.load(advertisingId);
                    userStatusViewModel.getResult().observe(this,(resource)->{
                        switch (resource.status) {
                            case SUCCESS:
                                AdvertId advertId = resource.data;
                                if (!advertId.getExists()) {
                                    AdvertIdViewModel advertIdViewModel = new ViewModelProvider(this).get(
                                            AdvertIdViewModel.class);
                                    advertIdViewModel.check(advertisingId);
                                }
                                break;
                            case SERVER_ERROR:
                                AppDialogs.showServerErrorDialog(getContext());
                                break;
                            case INTERNET_ERROR:
                                AppDialogs.showNoInternetDialog(getContext());
                                break;
                        }
                    });
                } else {
                    UserStatusViewModel userStatusViewModel = new ViewModelProvider(this).get(
                            UserStatusViewModel.class);
                    userStatusViewModel.load(advertisingId);
                    userStatusViewModel.getResult().observe(this,(resource)->{
                        switch (resource.status) {
                            case SUCCESS:
                                AdvertId advertId = resource.data;
                                // Nothing else in this class turns the streaming flags on;
                                // setupCategories reads STREAMING_ALLOW again on refresh and
                                // updateBanners on the next view creation.
                                if (advertId.getExists()) {
                                    new AppPreferences(getContext()).putPreference("PROMO_CODE",
                                            true);
                                    new AppPreferences(getContext()).putPreference("STREAMING_ALLOW",
                                            true);
                                    new AppPreferences(getContext()).putPreference("SERIES_STREAMING",
                                            true);
                                    new AppPreferences(getContext()).putPreference("MOVIE_STREAMING",
                                            true);
                                }
                                break;
                            case SERVER_ERROR:
                                AppDialogs.showServerErrorDialog(getContext());
                                break;
                            case INTERNET_ERROR:
                                AppDialogs.showNoInternetDialog(getContext());
                                break;
                        }
                    });
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Last step of the chain started by the genreIds[13] row: fetches one fixed list and hands a
     * successful result to showCustomList. Errors show a dialog and leave the section as it was.
     */
    private void loadCustomListFeed() {
        CustomListViewModel customListViewModel = new ViewModelProvider(this).get(
                CustomListViewModel.class);
        customListViewModel.load("566428f6c3a3682bcd007d1b");
        customListViewModel.getResult().observe(this,(resource)->{
            switch (resource.status) {
                case SUCCESS:
                    CustomList customList = resource.data;
                    showCustomList(customList);
                    break;
                case SERVER_ERROR:
                    AppDialogs.showServerErrorDialog(getContext());
                    break;
                case INTERNET_ERROR:
                    AppDialogs.showNoInternetDialog(getContext());
                    break;
            }
        });
    }

    /**
     * Builds ten rows: daily trending series and movies, then eight movie genres at indices 0, 1,
     * 3, 6, 2, 10, 13 and 16. movieGenreNames and genreIds must stay aligned index for index and
     * hold at least 17 entries. Index 13 also drives the refresh chain in onMediaCategoryClick.
     */
    private void setupCategories() {
        List<HomeCategoryItem> categoryItems = new ArrayList<>();
        categoryItems.add(new HomeCategoryItem("Daily trending series","tv","trending",1,"day",null));
        categoryItems.add(new HomeCategoryItem("Daily trending movies","movie","trending",1,"day",null));

        // Each row rereads both string arrays; a name and its ID share an index, so the row title
        // and the genre filter come from the same position.
        categoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(ArrayRes.movieGenreNames)[0],"movie",null,1,null,getContext().getResources().getStringArray(ArrayRes.genreIds)[0]));
        categoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(ArrayRes.movieGenreNames)[1],"movie",null,1,null,getContext().getResources().getStringArray(ArrayRes.genreIds)[1]));
        categoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(ArrayRes.movieGenreNames)[3],"movie",null,1,null,getContext().getResources().getStringArray(ArrayRes.genreIds)[3]));
        categoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(ArrayRes.movieGenreNames)[6],"movie",null,1,null,getContext().getResources().getStringArray(ArrayRes.genreIds)[6]));
        categoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(ArrayRes.movieGenreNames)[2],"movie",null,1,null,getContext().getResources().getStringArray(ArrayRes.genreIds)[2]));
        categoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(ArrayRes.movieGenreNames)[10],"movie",null,1,null,getContext().getResources().getStringArray(ArrayRes.genreIds)[10]));
        categoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(ArrayRes.movieGenreNames)[13],"movie",null,1,null,getContext().getResources().getStringArray(ArrayRes.genreIds)[13]));
        categoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(ArrayRes.movieGenreNames)[16],"movie",null,1,null,getContext().getResources().getStringArray(ArrayRes.genreIds)[16]));
        // Both values go to the adapter unchanged; STREAMING_ALLOW defaults to false and
        // UNLIMITED_IMG to an empty string when unset.
        Boolean allowStreaming = (Boolean) new AppPreferences(getContext()).getPreference("STREAMING_ALLOW",
                false);
        String unlocked = (String) new AppPreferences(getContext()).getPreference("UNLIMITED_IMG",
                "");
        binding.categoryList.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL,
                false));
        // This fragment serves as all five listeners. A new adapter replaces the old one on each
        // call, which is how refresh rebuilds the rows.
        HomeCategoryAdapter categoryAdapter = new HomeCategoryAdapter(categoryItems,
                this,
                this,
                this,
                this,
                this,
                allowStreaming,
                unlocked);
        binding.categoryList.setAdapter(categoryAdapter);
    }

    /**
     * getAdvertisingIdInfo blocks, so it runs on a background executor and the follow-up is posted
     * to the main looper. On any failure advertisingId stays null and loadUserStatus does nothing.
     * Each call creates a new single-thread executor, shut down once its one task has run.
     */
    private void fetchAdvertisingId() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(()->{
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getContext());
                advertisingId = adInfo!=null?adInfo.getId():null;
                Logger.logUrl("UIDMY",advertisingId);
            } catch (Exception e) { Logger.logMarker("error occurred"); }
            // Posted outside the try, so loadUserStatus runs on the main thread whether or not the
            // lookup succeeded; its own null check stops it when no ID was found.
            handler.post(()->loadUserStatus());
        });
        executor.shutdown();
    }

    /**
     * Routes a notification tap by the mediaType argument: "movie" and "tv" open the detail
     * screens with metaData parsed as a Movie, "custom list" opens ListMoviesActivity with
     * metaData parsed as a ResultItem, "normal" shows an info dialog of title, body and image, and
     * "openUrl" treats metaData as a link. Any other mediaType does nothing. With no arguments or
     * no mediaType the first dereference throws and the catch leaves the screen as it is.
     */
    private void handleNotificationOpen() {
        try {
            Bundle bundle = getArguments();
            // Logs every notification field in one line before dispatching; a missing field prints
            // as null.
            Logger.logUrl("HomeFragment",bundle.getString("title")+" --------- "+bundle.getString("body")+" ****** "+bundle.getString("image")+" ^^^^^ "+bundle.getString("mediaType")+" &&&&& "+bundle.getString("jsonString"));
            if (!bundle.getString("mediaType").equalsIgnoreCase("movie")) {
                if (!bundle.getString("mediaType").equalsIgnoreCase("tv")) {
                    if (!bundle.getString("mediaType").equalsIgnoreCase("openUrl")) {
                        if (!bundle.getString("mediaType").equalsIgnoreCase("custom list")) {
                            if (!bundle.getString("mediaType").equalsIgnoreCase("normal")) {
                                return;
                            }
                            AppDialogs.showInfoDialog(getContext(),bundle.getString("title"),bundle.getString("body"),bundle.getString("image"));
                            return;
                        } else {
                            Intent intent = new Intent(getContext(),ListMoviesActivity.class);
                            intent.putExtra("item",new Gson().fromJson(bundle.getString("metaData"),ResultItem.class));
                            startActivity(intent);
                            return;
                        }
                    } else {
                        String urlToLoad = bundle.getString("metaData");
                        Logger.logUrl("urlToLoad",urlToLoad);
                        if (urlToLoad.contains(getResources().getString(StringIds.websiteHost))) {
                            SocialLinkOpener.openLink(getContext(),bundle.getString("metaData"));
                            return;
                        } else if (urlToLoad.contains("com.")) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id="+bundle.getString("metaData"))));
                            } catch (ActivityNotFoundException e) {
                                // Used when no app handles the market scheme; if this also fails,
                                // the outer catch swallows it.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="+bundle.getString("metaData"))));
                            }
                            return;
                        } else {
                            startActivity(new Intent(getContext(),WebViewTest.class).putExtra("link",urlToLoad));
                            return;
                        }
                    }
                }
                SeriesDetailActivity.start(getContext(),new Gson().fromJson(bundle.getString("metaData"),Movie.class));
                return;
            } else {
                MovieDetailActivity.start(getContext(),new Gson().fromJson(bundle.getString("metaData"),Movie.class));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Exactly one branch applies, in this priority. If streaming is not allowed, noticeBanner
     * shows STREAMING_NOT_ALLOW_MES. Otherwise a pending update shows updateBanner, and a notice
     * shows noticeBanner with NOTICE_MESSAGE. Failing both, instagramBanner and shareBanner
     * alternate.
     */
    private void updateBanners() {
        if (!(boolean) new AppPreferences(getContext()).getPreference("STREAMING_ALLOW",
                false)) {
            // No branch here hides noticeBanner or updateBanner, so their starting visibility
            // comes from the layout.
            binding.noticeBanner.setVisibility(View.VISIBLE);
            binding.noticeText.setText((CharSequence) new AppPreferences(getContext()).getPreference("STREAMING_NOT_ALLOW_MES",
                    ""));
        } else {
            if ((boolean) new AppPreferences(getContext()).getPreference("UPDATE_AVAILABLE",
                    false)) {
                binding.updateBanner.setVisibility(View.VISIBLE);
            } else if ((boolean) new AppPreferences(getContext()).getPreference("NOTICE",
                    false)) {
                binding.noticeBanner.setVisibility(View.VISIBLE);
                binding.noticeText.setText((CharSequence) new AppPreferences(getContext()).getPreference("NOTICE_MESSAGE",
                        ""));
            } else if ((boolean) new AppPreferences(getContext()).getPreference("INSTA_BANNER_SHOW",
                    false)) {
                binding.instagramBanner.setVisibility(View.VISIBLE);
                binding.shareBanner.setVisibility(View.GONE);
                // Flipping the flag makes instagramBanner and shareBanner take turns on each view creation.
                new AppPreferences(getContext()).putPreference("INSTA_BANNER_SHOW",
                        false);
            } else {
                binding.instagramBanner.setVisibility(View.GONE);
                binding.shareBanner.setVisibility(View.VISIBLE);
                new AppPreferences(getContext()).putPreference("INSTA_BANNER_SHOW",
                        true);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        // Inflated first because every step below reads views through binding.
        binding = FragmentHomeBinding.inflate(inflater,container,false);
        updateBanners();
        // May start another activity or show a dialog while this view is still being created; the
        // rest of the setup continues either way.
        handleNotificationOpen();
        setupCategories();
        // Started after setupCategories; its result only changes preferences and may show error
        // dialogs, not the rows already built.
        fetchAdvertisingId();
        binding.swipeRefresh.setOnRefreshListener(()->{
            // Refresh only rebuilds the rows. The spinner stops when the genreIds[13] row loads
            // successfully or any row fails.
            pendingCategory = "NA";
            setupCategories();
        });
        binding.swipeRefresh.setColorSchemeResources(ColorIds.accentColor,ColorIds.statusBarColor);
        binding.peopleSeeAll.setOnClickListener((v)->startActivity(new Intent(requireContext(),PopularPeopleActivity.class)));
        binding.shareButton.setOnClickListener((v)->UiUtils.shareApp(getContext()));
        binding.rateButton.setOnClickListener((v)->rateApp());
        binding.instagramBanner.setOnClickListener((v)->openInstagram());
        return binding.getRoot();
    }

    /**
     * Called by the adapter with a container for an ad. Each call creates a new ATNative and
     * replaces nativeAd; once the ad arrives it is stored in NativeAdLoader.nativeLoader, shown in
     * nativeContainer, and loadAd then requests another one. Failures are only logged, leaving the
     * container as it was.
     */
    @Override public void onNativeAdLoad(FrameLayout nativeContainer) {
        nativeAd = new ATNative(getContext(),"YOUR_NATIVE_PLACEMENT_ID",new ATNativeNetworkListener() {
            @Override public void onNativeAdLoadFail(AdError adError) {
                Logger.logEntry("HomeFragment","onNativeAdLoadFail:"+adError.getFullErrorInfo());
            }

            @Override public void onNativeAdLoaded() {
                Logger.logEntry("HomeFragment","onNativeAdLoaded");
                NativeAdLoader.nativeLoader = nativeAd;
                // The ad can arrive after the fragment detaches; without a context nothing is
                // shown.
                if (getContext()!=null) {
                    NativeAdLoader.getInstance().showAd(nativeContainer,getContext());
                    NativeAdLoader.getInstance().loadAd(getContext());
                }
            }
        });
        nativeAd.makeAdRequest();
    }

    /**
     * Logs the follow event before opening the link; with INSTAGRAM_URL unset, an empty string is
     * passed to SocialLinkOpener.
     */
    public void openInstagram() {
        AnalyticsLogger analyticsLogger = new AnalyticsLogger(getContext());
        analyticsLogger.logFollowInsta();
        SocialLinkOpener.openLink(getContext(),(String)new AppPreferences(getContext()).getPreference("INSTAGRAM_URL",
                ""));
    }

    /**
     * ViewModelProvider returns one CategoryViewModel for this fragment, and each row click adds
     * another observer to its result. loadingBar is hidden on every outcome.
     */
    @Override public void onMediaCategoryClick(HomeCategoryItem categoryItem,
                                               RecyclerView categoryMovieList,
                                               View seeMoreLayout) {
        CategoryViewModel categoryViewModel = new ViewModelProvider(this).get(
                CategoryViewModel.class);
        // Trending rows pass a null genre, and genre rows pass a null subcategory and window time,
        // as set in setupCategories.
        categoryViewModel.load(categoryItem.getCategory(),categoryItem.getSubCategory(),categoryItem.getPageNumber(),categoryItem.getWindowTime(),categoryItem.getGenre());
        categoryViewModel.getResult().observe(this,(resource)->{
            switch (resource.status) {
                case SUCCESS:
                    // seeMoreLayout appears only after a successful load, so a failed row shows no
                    // see-more link.
                    seeMoreLayout.setVisibility(View.VISIBLE);
                    binding.loadingBar.setVisibility(View.GONE);
                    List<Movie> movies = resource.data;
                    categoryMovieList.setLayoutManager(new LinearLayoutManager(getContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false));
                    HorizontalMovieAdapter movieStripAdapter = new HorizontalMovieAdapter(this,
                            movies,
                            categoryItem.getCategory());
                    categoryMovieList.setAdapter(movieStripAdapter);
                    // Only the row whose genre equals genreIds[13] continues the chain:
                    // loadPopularPeople(1), then showPopularPeople, then loadCustomListFeed. Moving
                    // that row or changing the array changes whether refresh stops and the lower
                    // sections load.
                    if (categoryItem.getGenre()!=null &&
                            categoryItem.getGenre().equalsIgnoreCase(getContext().getResources().getStringArray(ArrayRes.genreIds)[13])) {
                        binding.swipeRefresh.setRefreshing(false);
                        loadPopularPeople(1);
                    }
                    break;
                // Any row's error stops the refresh spinner, and if the genreIds[13] row fails the
                // chain below never starts.
                case SERVER_ERROR:
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.swipeRefresh.setRefreshing(false);
                    AppDialogs.showServerErrorDialog(getContext());
                    break;
                case INTERNET_ERROR:
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.swipeRefresh.setRefreshing(false);
                    AppDialogs.showNoInternetDialog(getContext());
                    break;
            }
        });
    }

    /**
     * category is the row's media type; "tv", in any case, opens series details, and every other
     * value opens movie details.
     */
    @Override public void onMovieClick(Movie movie,String category) {
        if (category.equalsIgnoreCase("tv")) {
            SeriesDetailActivity.start(getContext(),movie);
        } else {
            MovieDetailActivity.start(getContext(),movie);
        }
    }

    /**
     * Middle step of the load chain. Only a successful result continues to showPopularPeople and
     * so to the custom list; a server or network error shows a dialog and the custom list is never
     * requested.
     */
    public void loadPopularPeople(int page) {
        PageViewModel peopleViewModel = new ViewModelProvider(this).get(
                PageViewModel.class);
        peopleViewModel.load(page);
        peopleViewModel.getResult().observe(this,(resource)->{
            switch (resource.status) {
                case SUCCESS:
                    List<Result> people = resource.data;
                    showPopularPeople(people);
                    break;
                case SERVER_ERROR:
                    AppDialogs.showServerErrorDialog(getContext());
                    break;
                case INTERNET_ERROR:
                    AppDialogs.showNoInternetDialog(getContext());
                    break;
            }
        });
    }

    @Override public void onCustomListItemClick(ResultItem item) {
        Intent intent = new Intent(getContext(),ListMoviesActivity.class);
        intent.putExtra("item",item);
        startActivity(intent);
    }

    /**
     * Calls loadCustomListFeed in every outcome: after showing the strip, when people is null and
     * the strip stays as it was, and when setup throws, for example from requireContext after the
     * fragment detaches.
     */
    public void showPopularPeople(List<Result> people) {
        try {
            if (people!=null) {
                binding.peopleSection.setVisibility(View.VISIBLE);
                binding.peopleList.setLayoutManager(new LinearLayoutManager(requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));
                PopularPeopleAdapter peopleAdapter = new PopularPeopleAdapter(getContext(),
                        people);
                binding.peopleList.setAdapter(peopleAdapter);
            }
            loadCustomListFeed();
        } catch (Exception ignored) {
            loadCustomListFeed();
        }
    }

    /**
     * A null list leaves customListSection unchanged. Adapter setup errors are printed, not rethrown.
     */
    public void showCustomList(CustomList customList) {
        if (customList!=null) {
            try {
                binding.customListSection.setVisibility(View.VISIBLE);
                binding.customList.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));
                binding.customList.setNestedScrollingEnabled(false);
                CustomListAdapter customListAdapter = new CustomListAdapter(customList,this);
                binding.customList.setAdapter(customListAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tries the store app first through the market scheme with this app's package name, and falls
     * back to the store website when no app can handle that scheme.
     */
    public void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="+getContext().getPackageName())));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+getContext().getPackageName())));
        }
    }

    /**
     * Opens the full feed for a row with its title, genre, category and window time; subcategory
     * and page number are not passed.
     */
    @Override public void onSeeMoreClick(HomeCategoryItem categoryItem) {
        MovieFeedActivity.start(getContext(),
                categoryItem.getTitle(),
                categoryItem.getGenre(),
                categoryItem.getCategory(),
                categoryItem.getWindowTime());
    }

    /**
     * Shown through the parent fragment manager under the tag "InviteFriends".
     */
    @Override public void onInviteFriendClick() {
        SheetDialog dialog = new SheetDialog();
        dialog.show(getParentFragmentManager(),"InviteFriends");
    }
}
