/*
 * Shows the launch screen while remote app settings are fetched, then decides where the user goes
 * next. observeMetaData starts the fetch through the view model and, on success, saves the whole
 * settings object as JSON plus many single values in AppPreferences. It then works out whether
 * streaming is allowed from a trial date unless a promo code is stored, and passes control to
 * handleMetaData. handleMetaData shows a notice, a forced-update dialog or a maintenance message,
 * or otherwise opens MainActivity with the launch extras. On any fetch error the loading views
 * give way to an error layout, and retry starts the fetch again.
 */
package com.zalvivan.hd2022.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;

import app.databinding.ItemFactsBinding;

import app.core.AppPreferences;
import app.core.DateUtils;
import app.core.Logger;

import viewmodel.MetaDataViewModel;

import res.AnimIds;

/**
 * Launch extras are written by start under the keys below and read back in onCreate and
 * showServerErrorDialog.
 */
public class SplashActivity extends AppCompatActivity {
    private static final java.lang.String TITLE="title";
    private static final java.lang.String BODY="body";
    private static final String  IMAGE="image";
    private static final java.lang.String METADATA="metaData";

 /**
  * Assigned in onCreate before any other method touches a view, so every visibility change here
  * needs onCreate to have run first.
  */
 ItemFactsBinding binding;
 /**
  * Launch extras, or null when the activity was started without any; they are forwarded unchanged
  * to MainActivity.
  */
 Bundle extras;

  /**
   * The view model comes from this activity's ViewModelProvider, and the observer is bound to the
   * activity lifecycle, so results are only delivered while the screen is active.
   */
  private void observeMetaData() {
    MetaDataViewModel viewModel = new ViewModelProvider(this).get(MetaDataViewModel.class);
    viewModel.fetchMetaData();
    viewModel.getMetaData().observe(this, metaData -> {
        switch (metaData.status) {
          case SUCCESS: {
              // The full object is stored as JSON so later screens can rebuild it;
              // StreamingListActivity parses this METADATA value back into MetaData.
              String metaDataJson = new Gson().toJson(metaData.data);
              new AppPreferences(this).putPreference("METADATA", metaDataJson);
              new AppPreferences(this).putPreference("ADS_TIME_DIFF",metaData.data.getAdsFrequencyTimer());
              new AppPreferences(this).putPreference("MEDIA_COUNT",metaData.data.getMediaCount());
              new AppPreferences(this).putPreference("INSTAGRAM_URL",metaData.data.getInstagramUrl());
              new AppPreferences(this).putPreference("FACEBOOK_URL",metaData.data.getFacebookUrl());
              new AppPreferences(this).putPreference("FACEBOOK_PAGE_ID",metaData.data.getFacebookPageId());
              new AppPreferences(this).putPreference("TELEGRAM_URL",metaData.data.getTelegramUrl());
              new AppPreferences(this).putPreference("UNLIMITED_IMG",metaData.data.getUnlimitedImg());
              new AppPreferences(this).putPreference("SHARE_VIDEO_URL", metaData.data.getSharingIsCaring().getShareVidoUrl());
              new AppPreferences(this).putPreference("SETTING_EXO_URL",metaData.data.getSharingIsCaring().getSettingExoUrl());
                // Only entries whose version equals 11 are applied; if several match, the last one
                // wins, and if none match the values stored on an earlier run stay as they were.
                for (int i = 0; i < metaData.data.getVersionCheck().size(); i++) {
                  // Settings that apply to this app version (11) only
                  if (11 == metaData.data.getVersionCheck().get(i).getVersion()) {
                    new AppPreferences(this).putPreference("SERIES_STREAMING",metaData.data.getVersionCheck().get(i).getSeriesStreaming());
                    new AppPreferences(this).putPreference("MOVIE_STREAMING",metaData.data.getVersionCheck().get(i).getMovieStreaming());
                    new AppPreferences(this).putPreference("FORCE_UPDATE",metaData.data.getVersionCheck().get(i).getForceUpdate());
                    new AppPreferences(this).putPreference("UPDATE_AVAILABLE",metaData.data.getVersionCheck().get(i).getUpdateAvailable());
                    new AppPreferences(this).putPreference("NOTICE",metaData.data.getVersionCheck().get(i).getNotice());
                    new AppPreferences(this).putPreference("NOTICE_MESSAGE",metaData.data.getVersionCheck().get(i).getNoticeMessage());
                  }
                }
              try {
                // The streaming decision is computed before the promo check, and any exception
                // thrown here or below is caught further down.
                boolean canStream = new DateUtils().isTrialExpired(this, metaData.data.getStreamOnlineAfter());
                // A stored PROMO_CODE of true skips this whole block, so STREAMING_ALLOW keeps
                // whatever value it already had.
                if (!((Boolean) new AppPreferences(this).getPreference("PROMO_CODE", false))) {
                  if (canStream) {
                    new AppPreferences(this).putPreference("STREAMING_ALLOW", true);
                  } else {
                    new AppPreferences(this).putPreference("STREAMING_NOT_ALLOW_MES", metaData.data.getStreamNotAllowMes());
                    // This runs after the version loop, so a refusal also overrides the
                    // SERIES_STREAMING and MOVIE_STREAMING values that the loop may have just set
                    // to true.
                    new AppPreferences(this).putPreference("STREAMING_ALLOW", false);
                    new AppPreferences(this).putPreference("SERIES_STREAMING", false);
                    new AppPreferences(this).putPreference("MOVIE_STREAMING", false);
                  }
                  Logger.logUrl("can stream?? >>>>>>", "" + canStream);
                }
              } catch (Exception e) {
                // A failure here is only printed; handleMetaData still runs, though the streaming
                // preferences may be left partly updated.
                e.printStackTrace();
              }
              // Called last because handleMetaData reads the FORCE_UPDATE value written above.
              handleMetaData(metaData.data);
              break;
            }
            // All three error kinds are handled the same way: loading views are hidden and the
            // error layout is shown until retry reverses it.
            case SERVER_ERROR:
            case INTERNET_ERROR:
            case ERROR:
              binding.iconView.setVisibility(View.GONE);
              binding.arrowView.setVisibility(View.GONE);
              binding.animationView.setVisibility(View.GONE);
              binding.leftLayout.setVisibility(View.VISIBLE);
              break;
        }
    });
  }
  /**
   * OK opens the store listing for the package id held in data.getUrl(), first through the market
   * scheme and then through the web address when no app can handle that scheme. Calling
   * setCancelable(false) on the built dialog overrides the builder's true, so only OK closes it.
   */
  private void showNoticeDialog(MetaData data){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Notice");
    builder.setMessage(data.getMessage());
    builder.setCancelable(true);
    builder.setPositiveButton("Ok", (dialog, id) -> {
      try {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data.getUrl())));
      } catch (ActivityNotFoundException anfe) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="  + data.getUrl())));
      }
      dialog.cancel();
      finish();
      overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
    });
    Dialog dialog = builder.create();
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * The message is the METADATA extra given to start, and OK simply closes the activity. The
   * dialog is shown from onCreate, while the normal fetch still runs behind it.
   */
  private void  showServerErrorDialog(){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Notice");
    builder.setMessage(extras.getString(METADATA));
    builder.setCancelable(true);
    builder.setPositiveButton("Ok", (dialog, id) -> {
      dialog.cancel();
      finish();
    });
    Dialog dialog = builder.create();
    dialog.setCancelable(false);
    dialog.show();



  }



  /**
   * Checks run in a fixed order: an unavailable app shows the notice dialog; otherwise a stored
   * FORCE_UPDATE shows the update dialog; otherwise maintenance shows its message in rightLayout;
   * otherwise MainActivity opens.
   */
  public void handleMetaData(MetaData data) {

    if (data.getAvailable()) {
      // FORCE_UPDATE is only written when a version 11 entry exists, so the default of false
      // applies when no entry has ever matched.
      if ((boolean) new AppPreferences(this).getPreference("FORCE_UPDATE", false)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Notice");
        builder.setMessage("Please Update the app to the latest version.");
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", (dialog, id) -> {
          // The web listing for this app's own package name is opened, and the activity then
          // closes.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
          dialog.cancel();
          finish();
          overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        binding.iconView.setVisibility(View.GONE);
        binding.arrowView.setVisibility(View.GONE);
        binding.animationView.setVisibility(View.GONE);
      } else {
        if (data.getMaintenance()) {
          binding.iconView.setVisibility(View.GONE);
          binding.arrowView.setVisibility(View.GONE);
          binding.animationView.setVisibility(View.GONE);
          binding.rightLayout.setVisibility(View.VISIBLE);
          binding.timeView.setText(data.getMaintenanceMessage());
        } else {
          // The title, body, image, mediaType and metaData extras packed by start reach
          // MainActivity this way.
          Intent mainIntent = new Intent(this, MainActivity.class);
          Bundle bundle=null;
          try{
              bundle= extras; // Pass the launch extras on to the main screen
          if (bundle != null) {
            mainIntent.putExtras(bundle);
          }}catch (Exception ignored){

          }
          startActivity(mainIntent);
          // Finishing here means Back from the main screen does not return to the splash screen.
          finish();
        }
      }
    }else{
      binding.iconView.setVisibility(View.GONE);
      binding.arrowView.setVisibility(View.GONE);
      binding.animationView.setVisibility(View.GONE);
      showNoticeDialog(data);
    }
  }

  /**
   * NEW_TASK with CLEAR_TASK replaces the whole task, so the splash becomes the only activity.
   * mediaType is stored under "mediaType"; the value "server error" makes onCreate show the server
   * error dialog.
   */
  public static void start(Context context, String title, String message, String image, String mediaType,String metaData) {
    Intent starter= new Intent(context, SplashActivity.class);
    starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    Bundle bundle = new Bundle();
    bundle.putString(TITLE, title);
    bundle.putString(BODY, message);
    bundle.putString(IMAGE, image);
    bundle.putString("mediaType", mediaType);
    // Title, body and image are not read here; they are only carried in the extras that
    // handleMetaData forwards to MainActivity.
    bundle.putString(METADATA, metaData);
    starter.putExtras(bundle);
    context.startActivity(starter);

  }
  /**
   * ACTION_SENDTO with a bare mailto URI limits the chooser to email apps; with none installed the
   * error is only printed.
   */
  public void sendFeedback() {
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@example.com"});
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
    intent.putExtra(Intent.EXTRA_TEXT, "Dear ...,");

    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // No mail app on the device.
      e.printStackTrace();
    }
  }

  /**
   * Restores the loading views hidden by the error branch, hides the error layout and starts a new
   * fetch.
   */
  public void retry(){
    binding.iconView.setVisibility(View.VISIBLE);
    binding.arrowView.setVisibility(View.VISIBLE);
    binding.animationView.setVisibility(View.VISIBLE);
    binding.leftLayout.setVisibility(View.GONE);
    observeMetaData();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ItemFactsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // The label matches the version number 11 used to pick the version check entry in
    // observeMetaData.
    binding.labelView.setText("Version 11");

    extras  = getIntent().getExtras();
    if (extras != null) {
      try {
        if (extras.getString("mediaType") != null) {
          // The match ignores case, so "Server Error" also opens the dialog.
          if (extras.getString("mediaType").equalsIgnoreCase("server error")) {
            showServerErrorDialog();
          }
        }
      }catch (Exception e){
        e.printStackTrace();
      }
    }

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), AnimIds.fadeIn);
    binding.iconView.startAnimation(fadeIn);
    // This reads the value stored by an earlier run, because the fetch that updates it has not
    // finished yet.
    if ((boolean) new AppPreferences(this).getPreference("STREAMING_ALLOW", false)) {
      binding.arrowView.setVisibility(View.VISIBLE);
    }
    observeMetaData();
    // Tapping dateView retries the fetch, and tapping subtitleView opens a feedback email.
    binding.dateView.setOnClickListener(v -> retry());
    binding.subtitleView.setOnClickListener(v -> sendFeedback());
  }


}
