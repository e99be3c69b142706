/*
 * Lists the streaming servers for one movie or episode and opens the one the user picks. start
 * packs the media details into extras. onCreate reads them back, rebuilds MetaData from the JSON
 * stored under METADATA and fills the server list from UiUtils.filterStreamingUrls. When a server
 * is picked, onServerSelected looks up that server's settings and opens the stream either in an
 * outside app or in EmbedUrlWebView. onResume may show one interstitial ad per activity instance,
 * spaced by a minimum interval measured from the time stored when the last ad was shown.
 */
package com.zalvivan.hd2022.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.interstitial.api.ATInterstitial;
import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;

import app.ads.InterstitialAdManager;

import adapter.ServerListAdapter;

import java.util.ArrayList;
import java.util.Date;

import databinding.StreamingListBinding;

import app.core.AppDialogs;
import app.core.AnalyticsLogger;
import app.core.AppPreferences;
import app.core.Logger;
import app.core.SocialLinkOpener;
import app.core.UiUtils;

import res.DrawableIds;
import res.StringIds;

public class StreamingListActivity extends AppCompatActivity implements ServerListAdapter.OnServerClickListener{
    String link;
    String mediaId;
    String tmdbId;
    String imdbId;
    String title;
    String mediaType;
    String seasonNumber;
    String episodeNumber;
    String genre;
    String posterPath;
    String releaseDate;
    StreamingListBinding binding;
    /**
     * Set once an ad is shown, so later onResume calls on this instance, such as returning from
     * the player, do not show another.
     */
    Boolean adShown=false;
    MetaData metaData;

    /**
     * Recomputed on each onResume from the stored last-ad time; it keeps its previous value if
     * that computation throws.
     */
    private boolean canShowAd = true;

    private void setupClickListeners(){
        binding.reportButton.setOnClickListener(v -> AppDialogs.showFeedbackDialog(this, this.mediaType, this.mediaId));

        binding.shareButton.setOnClickListener(v -> {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The tutorial link is the SHARE_VIDEO_URL preference written by the splash screen, or
            // empty if it was never stored.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Watching " + this.title + " on " + getString(StringIds.appName) + " app. Download " + getString(StringIds.appName) + " app to watch HD movies and TV episodes from https://play.google.com/store/apps/details?id=" + getPackageName() + " and follow this tutorial video to unlock streaming. " + (String) new AppPreferences(this).getPreference("SHARE_VIDEO_URL", ""));
            startActivity(shareIntent);
            new AnalyticsLogger(this).logShareMedia(this.mediaType, this.title, this);
        });

        binding.followButton.setOnClickListener(v -> {
            new AnalyticsLogger(this).logFollowInsta();
            SocialLinkOpener.openUrl(this, (String) new AppPreferences(this).getPreference("INSTAGRAM_URL", ""));
        });
    }

    /**
     * The season and episode are stored under "seasonNo" and "episodeNo", and onCreate reads those
     * same keys.
     */
    public static void start(Context context,String link, String id,String tmdbId,String imdbId, String title,String mediaType,String seasonNumber,String episodeNumber,String genre,String posterPath,String releaseDate) {
        Intent starter= new Intent(context, StreamingListActivity.class);
        starter.putExtra("link",link);
        starter.putExtra("id",id);
        starter.putExtra("tmdbId",tmdbId);
        starter.putExtra("imdbId",imdbId);
        starter.putExtra("title",title);
        starter.putExtra("mediaType",mediaType);
        starter.putExtra("seasonNo",seasonNumber);
        starter.putExtra("episodeNo",episodeNumber);
        starter.putExtra("genre",genre);
        starter.putExtra("posterPath",posterPath);
        starter.putExtra("releaseDate",releaseDate);
        context.startActivity(starter);
    }

  @Override
  public void onServerSelected(String serverName,String url) {
    boolean domStorage = false;
    boolean externalPlayer = false;
    ArrayList headersList=null;
    for (int i = 0; i < metaData.getStreamingListFormats().size(); i++) {
      if (metaData.getStreamingListFormats().get(i).getServer().equalsIgnoreCase(serverName)) {
        domStorage = metaData.getStreamingListFormats().get(i).getDomStorage();
        externalPlayer = metaData.getStreamingListFormats().get(i).getExternalPlayer();
        // An empty header list is treated like a missing one and passed on as null.
        if (metaData.getStreamingListFormats().get(i).getHeadersList() != null && metaData.getStreamingListFormats().get(i).getHeadersList().size() > 0) {
          headersList = metaData.getStreamingListFormats().get(i).getHeadersList();

        } else {
          headersList = null;
        }
      }
    }
    if (externalPlayer) {
      // The URL is handed to any app that can view it, and returning early skips the stream
      // analytics event.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      return;
    }

    // A movie keeps its plain title; anything else gets season and episode added, so "Show",
    // season "1", episode "2" becomes "Show S1 E 2".
    String adjustedTitle = this.mediaType.equalsIgnoreCase("movie") ? title : title + " S" + this.seasonNumber + " E " + this.episodeNumber;

    EmbedUrlWebView.start(this, url, this.imdbId, adjustedTitle, this.mediaType, this.seasonNumber, this.episodeNumber, domStorage, headersList);

    new AnalyticsLogger(this).logStreamFromDatabase(this.mediaType, serverName, this);
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StreamingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable backIcon;
        backIcon = getResources().getDrawable(DrawableIds.backIcon);
        getSupportActionBar().setHomeAsUpIndicator(backIcon);

        this.link = getIntent().getStringExtra("link");
        this.mediaId = getIntent().getStringExtra("id");
        this.tmdbId = getIntent().getStringExtra("tmdbId");
        this.imdbId = getIntent().getStringExtra("imdbId");
        this.title = getIntent().getStringExtra("title");
        this.mediaType = getIntent().getStringExtra("mediaType");
        this.seasonNumber = getIntent().getStringExtra("seasonNo");
        this.episodeNumber = getIntent().getStringExtra("episodeNo");
        this.genre = getIntent().getStringExtra("genre");
        this.posterPath = getIntent().getStringExtra("posterPath");
        this.releaseDate = getIntent().getStringExtra("releaseDate");

        new AnalyticsLogger(this).logStreamOnlineStreamingList(mediaType, this);

        setupClickListeners();
        String meta = (String) new AppPreferences(this).getPreference("METADATA", "");
        // The JSON saved by SplashActivity on a successful fetch is turned back into MetaData,
        // which onServerSelected uses later.
        this.metaData = new Gson().fromJson(meta, MetaData.class);
        ArrayList streamingDataList = UiUtils.filterStreamingUrls(this.link, this.metaData);
        // Only a mediaType of "series" adds season and episode here, for example "Show S1 E2
        // Servers"; every other type gets "Show Servers".
        String serverTitle = this.mediaType.equalsIgnoreCase("series") ? title + " S" + this.seasonNumber + " E" + this.episodeNumber + " Servers" : title + " Servers";

        binding.titleText.setText(serverTitle);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ServerListAdapter adapter = new ServerListAdapter(streamingDataList,this);
        binding.recyclerView.setAdapter(adapter);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();



        try {
            // SERVER_TIME_STATUS holds the time in milliseconds when the last ad was shown, with 0
            // meaning no ad yet. The default gap is 3 * 60 * 1000 = 180000 ms unless ADS_TIME_DIFF
            // was stored.
            long lastAdShownAt = (long) new AppPreferences(this).getPreference("SERVER_TIME_STATUS", (long) 0);
            int minAdInterval = (int) new AppPreferences(this).getPreference("ADS_TIME_DIFF", 3 * 60 * 1000);
            Logger.logUrl("ads show timeDiff", new Date().getTime() + "--" + minAdInterval);

            if (lastAdShownAt != 0) {
                long sinceLastAd = new Date().getTime() - lastAdShownAt;
                Logger.logUrl("ads show", sinceLastAd + "");
                // With a 180000 ms gap, a last ad shown 100000 ms ago gives false and one shown
                // 200000 ms ago gives true.
                if (sinceLastAd > minAdInterval) {
                    canShowAd = true;
                    Logger.logUrl("ads show", "here");
                } else {
                    canShowAd = false;
                }

            } else {
                canShowAd = true;
                Logger.logUrl("ads show", "here1");
            }
            Logger.logUrl("ads show", canShowAd + "");
        }catch (Exception e){
            e.printStackTrace();
        }

        try {

            ATInterstitial interstitial = InterstitialAdManager.getInstance().getInterstitial();
            // An ad is shown only when one has loaded, the gap has passed and none was shown yet
            // on this instance.
            if (interstitial.isAdReady() && canShowAd && !adShown) {

                Logger.logMarker("max ads");
        interstitial.show(this);
        adShown=true;
        // The show time is saved so the gap check applies across all screens that read
        // SERVER_TIME_STATUS.
        new AppPreferences(this).putPreference("SERVER_TIME_STATUS", new Date().getTime());
        // This triggers when ad is shown
        new AnalyticsLogger(this).logInterstitialAdShown();
      } else if (!adShown) {
        // This triggers when ad is NOT shown
        new AnalyticsLogger(this).logNoInterstitialAdsShown();
      }

    }catch (NullPointerException exception) {
        // A null interstitial lands here and the manager is started, so a later onResume can find
        // an ad.
        InterstitialAdManager.getInstance().init(this);
    }catch (Exception e){
        e.printStackTrace();
    }



  }


}
