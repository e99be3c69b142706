/*
 * Lists a season's episodes and, when an aired episode is tapped, requests a stream for it and
 * opens the streaming list screen. Arguments supply the series ids, the season number and display
 * fields, and SeasonViewModel loads the season that the observer renders. A tap runs
 * onEpisodeClick, showAlertAndPlay, checkUnlockAndRequest, requestStream and then openStream, with
 * the episode stored in a field first because the later steps read it. Preferences gate this path:
 * SERIES_STREAMING must be true, ALERT_DIALOG_COUNT feeds the confirm dialog, and
 * UNLOCK_STREAMING_COUNT with the metadata share settings can replace the request with a message.
 */
package app.detail;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zalvivan.hd2022.activity.StreamingListActivity;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;
import com.zalvivan.hd2022.pojo.streaming.LocalStream;
import com.zalvivan.hd2022.pojo.tvdetail.Episode;
import com.zalvivan.hd2022.pojo.tvdetail.Season;

import app.ads.NativeAdLoaderSecondary;
import app.core.AnalyticsLogger;
import app.core.AppDialogs;
import app.core.AppPreferences;
import app.core.DateUtils;
import app.databinding.EpisodeListBinding;
import app.ui.EpisodeAdapter;

import app.listener.AlertDialogListener;

import app.viewmodel.SeasonViewModel;
import viewmodels.StreamViewModel;

public class SeriesEpisodeFragment extends Fragment implements EpisodeAdapter.OnEpisodeItemListener, EpisodeAdapter.OnNativeAdListener {
    String genre,image;
    EpisodeListBinding binding;
    /**
     * Set on each tap; showAlertAndPlay, requestStream and openStream read it, so it must be
     * assigned before they run.
     */
    Episode episode;
    /**
     * Season from the arguments; its number, not the fetched season's, goes into the stream
     * request.
     */
    Season season;
    String seasonNo,imdbId,tmdbId,title;
    /**
     * Only the most recently created dialog is held, and that is the one hideProgress dismisses.
     */
    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EpisodeListBinding.inflate(inflater,container,false);
        seasonNo = requireArguments().getString("season_no");
        season = (Season) requireArguments().getSerializable("season");
        tmdbId = requireArguments().getString("tmdb_id");
        title =  requireArguments().getString("title");
        imdbId = requireArguments().getString("imdb_id");
        genre = requireArguments().getString("genre");
        image = requireArguments().getString("image");

        // Scoped to this fragment; the fetched season arrives through the LiveData observed below.
        SeasonViewModel model = new ViewModelProvider(this).get(SeasonViewModel.class);
        model.fetchSeason(tmdbId,seasonNo);
        model.getSeasonData().observe(this, seasonResource -> {
            // Only SUCCESS hides loadingView; other statuses, such as LOADING, have no case here.
            switch (seasonResource.status){
                case SUCCESS:
                    hideProgress();
                    showEpisodes(seasonResource.data);
                    break;
                case SERVER_ERROR:
                    hideProgress();
                    AppDialogs.showServerErrorDialog(requireActivity());
                    break;
                case INTERNET_ERROR:
                    hideProgress();
                    AppDialogs.showNoInternetDialog(requireActivity());
                    break;
            }

        });
        return binding.getRoot();
    }

    /**
     * Each call raises UNLOCK_STREAMING_COUNT before comparing, so with a threshold of 3 the first
     * two calls request the stream and the third and later calls show sharingIsCaringMes instead.
     * With share status off, the counter is untouched and the stream is requested.
     */
    public void checkUnlockAndRequest(){
        String metadata = (String) new AppPreferences(requireActivity()).getPreference("METADATA", "");

        Gson gson = new Gson();
        MetaData meta = gson.fromJson(metadata,MetaData.class);

        if (meta.getSharingIsCaring().getShareStatus()){
            Integer sharingIsCaringAfter = meta.getSharingIsCaring().getSharingIsCaringAfter();
            String sharingIsCaringMes =  meta.getSharingIsCaring().getSharingIsCaringMes();
            //check the preference unlock counter
            int unlockCounts = (int) new AppPreferences(requireActivity()).getPreference("UNLOCK_STREAMING_COUNT",0);
            unlockCounts++;
            //increase the count by 1
            new AppPreferences(requireActivity()).putPreference("UNLOCK_STREAMING_COUNT",unlockCounts);

            // Compares the stored count, written just above, against the threshold.
            if ((int)new AppPreferences(requireActivity()).getPreference("UNLOCK_STREAMING_COUNT",0) >= sharingIsCaringAfter){
                AppDialogs.showMessageDialog(requireActivity(),sharingIsCaringMes);
            }else {
                //request the stream
                requestStream();
            }
        }else {
            requestStream();
        }
    }

    private void requestStream() {
        StreamViewModel model = new ViewModelProvider(this).get(StreamViewModel.class);
        // Content type and id source are fixed; the season and episode numbers come from the
        // stored season and the tapped episode.
        model.fetchStream("series","tmdb",tmdbId,season.getSeasonNumber(),episode.getEpisodeNumber());
        model.getStreamData().observe(this, webStreamResource -> {
            switch (webStreamResource.status){
                // Progress is shown only for the stream request; every other status hides it
                // first.
                case LOADING:
                    showProgress("Loading");
                    break;
                case SUCCESS:
                    hideProgress();
                    openStream(webStreamResource.data);
                    break;
                case SERVER_ERROR:
                    hideProgress();
                    AppDialogs.showServerErrorDialog(requireActivity());
                    break;
                case ERROR:
                    hideProgress();
                    Toast.makeText(requireActivity(), "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                    break;
                case INTERNET_ERROR:
                    hideProgress();
                    AppDialogs.showNoInternetDialog(requireActivity());
                    break;
            }
        });
    }

    private void showAlertAndPlay() {
        // With the FALSE default, nothing happens unless the flag was stored as true.
        Boolean isActive = (Boolean) new AppPreferences(requireActivity()).getPreference("SERIES_STREAMING",Boolean.FALSE);

        if (!isActive) return;

        int alertCount = (int) new AppPreferences(requireActivity()).getPreference("ALERT_DIALOG_COUNT",0);

        // Stored counts 0, 1 and 2 give true and 3 or more gives false; the result is passed to
        // showConfirmDialog as showAgain.
        Boolean showAgain = alertCount < 3;

        //show the streaming alert dialog
        AppDialogs.showConfirmDialog(requireActivity(), showAgain, new AlertDialogListener() {
            @Override
            public void onConfirm() {
                // Only confirming raises the counter; cancelling still goes on to
                // checkUnlockAndRequest.
                new AppPreferences(requireActivity()).putPreference("ALERT_DIALOG_COUNT",alertCount+1);
                checkUnlockAndRequest();
            }

            @Override
            public void onCancel() {
                checkUnlockAndRequest();
            }
        });

        //log the streaming event
        new AnalyticsLogger(requireActivity()).logStreamOnlineSeries("Series",episode.getName() + " S" + season.getSeasonNumber() + "E" + episode.getEpisodeNumber(),requireActivity());

    }

    private void showProgress(String message) {
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(message);
        try {
            progressDialog.show();
        }catch (Exception e){

        }
    }

    private void hideProgress(){
        // The null check covers calls made before any dialog was created, such as the season
        // SUCCESS path.
        if (progressDialog !=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    public void showEpisodes(Season season){
        binding.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL,false));
        // The adapter also gets the SERIES_STREAMING flag, read with the same FALSE default.
        EpisodeAdapter adapter = new EpisodeAdapter(season,this,this, (Boolean) new AppPreferences(requireActivity()).getPreference("SERIES_STREAMING",Boolean.FALSE));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdContainerReady(FrameLayout container) {
        //show the native ad in the container
        try {
            // Shows the held ad in this container and then starts loading the next one; if showing
            // throws NullPointerException, only the load runs.
            NativeAdLoaderSecondary adLoader = NativeAdLoaderSecondary.getInstance();
            adLoader.showAd(container,requireActivity());
            adLoader.loadAd(requireActivity());
        } catch (NullPointerException e) {
            NativeAdLoaderSecondary.getInstance().loadAd(requireActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void openStream(LocalStream data) {
        hideProgress();
         // Opens the list screen without a URL or id when the response reports an error, or when
         // isSpider() is true and no URL came back.
         if (data.getError() || (data.getMessage().isSpider() && data.getMessage().getUrl()==null)){
            StreamingListActivity.start(requireActivity(),null,null,tmdbId,imdbId,title,"series",seasonNo,episode.getEpisodeNumber(),genre,image,episode.getAirDate());
        }else if (data.getMessage().getUrl() != null && data.getMessage().isAvailable()){
            String url = data.getMessage().getUrl();
            StreamingListActivity.start(requireActivity(),url,data.getMessage().getId(),tmdbId,imdbId,title,"series",seasonNo,episode.getEpisodeNumber(),genre,image,episode.getAirDate());
        }else if (data.getMessage().getUrl() != null && !data.getMessage().isAvailable() ){
            String url = data.getMessage().getUrl();
            StreamingListActivity.start(requireActivity(),url,data.getMessage().getId(),tmdbId,imdbId,title,"series",seasonNo,episode.getEpisodeNumber(),genre,image,episode.getAirDate());
        }else {
            // Reached when there is no error, the URL is null and isSpider() is false.
            Toast.makeText(requireActivity(),"The server is currently busy. Please try again later.",Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onEpisodeClick(Episode episode) {
        this.episode = episode;
        // Only episodes whose air date is today or earlier go on; future ones get a toast.
        if (new DateUtils().isTodayOrPast(episode.getAirDate())){
            showAlertAndPlay();
        }else {
            Toast.makeText(requireActivity(), "Could not find the specific episode.", Toast.LENGTH_SHORT).show();
        }

    }



}
