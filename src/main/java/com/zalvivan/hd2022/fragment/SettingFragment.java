package com.zalvivan.hd2022.fragment;

import app.image.ImageLoader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.i_2;

import com.zalvivan.hd2022.activity.MainActivity;
import com.zalvivan.hd2022.activity.TutorialActivity;
import com.zalvivan.hd2022.activity.UserMediaActivity;
import com.zalvivan.hd2022.activity.WebViewTest;

import res.DrawableIds;
import res.Id;

import databinding.FragmentSettingBinding;

import detail.HiddenSettingsDialog;

import app.core.AnalyticsLogger;
import app.core.AppDialogs;
import app.core.AppPreferences;
import app.core.SocialLinkOpener;
import app.core.UiUtils;

/**
 * Settings screen. One click listener serves every row and tells them apart by view id.
 */
public class SettingFragment extends i_2 implements View.OnClickListener{
   FragmentSettingBinding binding;
   /**
    * Counts taps on the version row that open the hidden settings dialog.
    */
   Integer tapCount = 0;

    /**
     * Hides every optional section first and then shows only those the stored flags allow, so no
     * earlier state stays visible.
     */
    private void updateLayoutState(){
        Integer mLoginStatus = (Integer)new AppPreferences(F()).getPreference("LOGIN_STATUS",0);
        binding.tutorialDivider.setVisibility(View.GONE);
        binding.tutorialItem.setVisibility(View.GONE);
        binding.streamingHeader.setVisibility(View.GONE);
        binding.exoPlayerDivider.setVisibility(View.GONE);
        binding.exoPlayerItem.setVisibility(View.GONE);
        binding.streamingDivider.setVisibility(View.GONE);
        binding.streamingAllowedLayout.setVisibility(View.GONE);
        binding.accountLayout.setVisibility(View.GONE);
        // MOVIE_STREAMING controls the tutorial, player and streaming header rows. The
        // streaming-allowed block depends only on STREAMING_ALLOW.
        if((Boolean)new AppPreferences(F()).getPreference("MOVIE_STREAMING", Boolean.FALSE)){
            binding.tutorialDivider.setVisibility(View.VISIBLE);
            binding.tutorialItem.setVisibility(View.VISIBLE);
            binding.streamingHeader.setVisibility(View.VISIBLE);
            binding.exoPlayerDivider.setVisibility(View.VISIBLE);
            binding.exoPlayerItem.setVisibility(View.VISIBLE);
            binding.streamingDivider.setVisibility(View.VISIBLE);
        }

        if((Boolean)new AppPreferences(F()).getPreference("STREAMING_ALLOW", Boolean.FALSE)){
            binding.streamingAllowedLayout.setVisibility(View.VISIBLE);
        }

        // Only a stored LOGIN_STATUS of exactly 1 shows the account block. Any other value keeps
        // it hidden.
        if (mLoginStatus == 1) {
            binding.accountLayout.setVisibility(View.VISIBLE);
            String name = (String) new AppPreferences(F()).getPreference("NAME", "");
            String username = (String) new AppPreferences(F()).getPreference("USER_NAME", "");
            String avatarPath = (String) new AppPreferences(F()).getPreference("USER_AVATAR", "");
            ImageLoader.loadImage(binding.avatarImage, "https://secure.gravatar.com/avatar/" + avatarPath + ".jpg?s=64", DrawableIds.defaultAvatar, 300000L);
            binding.usernameText.setText(username);
            binding.nameText.setText(name);
        }
    }

    @Override
    public View F0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSettingBinding.inflate(inflater, container, false);

        binding.versionText.setText("v11");

        // This private method is called only here, so later preference changes appear only when
        // the view is created again.
        updateLayoutState();

        binding.tutorialItem.setOnClickListener(this);
        binding.exoPlayerItem.setOnClickListener(this);
        binding.feedbackItem.setOnClickListener(this);
        binding.streamingItem.setOnClickListener(this);
        binding.rateUsItem.setOnClickListener(this);
        binding.privacyPolicyItem.setOnClickListener(this);
        binding.instagramItem.setOnClickListener(this);
        binding.facebookItem.setOnClickListener(this);
        binding.telegramItem.setOnClickListener(this);
        binding.watchlistItem.setOnClickListener(this);
        binding.favouritesItem.setOnClickListener(this);
        binding.ratedItem.setOnClickListener(this);
        binding.recommendationsItem.setOnClickListener(this);
        binding.usernameText.setOnClickListener(this);
        binding.versionItem.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == Id.tutorialItem){
            Q1(new Intent(F(), TutorialActivity.class));
        }else if (id == Id.exoPlayerItem) {
            SocialLinkOpener.openUrl(F(), (String) new AppPreferences(F()).getPreference("SETTING_EXO_URL", ""));
        } else if (id == Id.feedbackItem) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            intent.putExtra(Intent.EXTRA_TEXT, "Dear ...,");
            Q1(intent);
        } else if (id == Id.streamingItem) {
            // The flag is checked again when the row is tapped, so the options open only while
            // streaming is allowed.
            if ((Boolean) new AppPreferences(F()).getPreference("STREAMING_ALLOW", Boolean.FALSE)) {
                UiUtils.showStreamingOptions(F());
            }
        } else if (id == Id.rateUsItem) {

            new AnalyticsLogger(F()).logRateUs(F());

            String appPackageName = F().getPackageName();
            // The market scheme opens the store app. If no app handles it, the
            // ActivityNotFoundException falls back to the web page for the same package.
            try {
                Q1(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                Q1(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

        } else if (id == Id.privacyPolicyItem) {
            Q1(new Intent(F(), WebViewTest.class).putExtra("link", "https://privacy-policy.example/home"));
        } else if (id == Id.instagramItem) {
            // An empty stored URL means the link is not set, and the tap does nothing. The same
            // holds for the Facebook and Telegram rows.
            if (!((String) new AppPreferences(F()).getPreference("INSTAGRAM_URL", "")).equalsIgnoreCase("")) {
                SocialLinkOpener.openInstagram(F(), (String) new AppPreferences(F()).getPreference("INSTAGRAM_URL", ""));
            }
        } else if (id == Id.facebookItem) {
            if (!((String) new AppPreferences(F()).getPreference("FACEBOOK_URL", "")).equalsIgnoreCase("")) {
                SocialLinkOpener.openFacebook(F(), (String) new AppPreferences(F()).getPreference("FACEBOOK_URL", ""), (String) new AppPreferences(F()).getPreference("FACEBOOK_PAGE_ID", ""));
            }
        } else if (id == Id.telegramItem) {
            if (!((String) new AppPreferences(F()).getPreference("TELEGRAM_URL", "")).equalsIgnoreCase("")) {
                SocialLinkOpener.openTelegram(F(), (String) new AppPreferences(F()).getPreference("TELEGRAM_URL", ""));
            }
        } else if(id == Id.watchlistItem){
            Q1(new Intent(F(),UserMediaActivity.class).putExtra("fragmentName","Watchlist"));
        } else if(id == Id.favouritesItem){
            Q1(new Intent(F(),UserMediaActivity.class).putExtra("fragmentName","Favourites"));
        } else if(id == Id.ratedItem){
            Q1(new Intent(F(),UserMediaActivity.class).putExtra("fragmentName","Rated"));
        } else if(id == Id.recommendationsItem){
            Q1(new Intent(F(),UserMediaActivity.class).putExtra("fragmentName","Recommendations"));
        }else if(id == Id.usernameText){
            // A tap on the username starts login only while the user is not logged in. The host is
            // cast to MainActivity.
            if((Integer)new AppPreferences(F()).getPreference("LOGIN_STATUS",0) != 1){
                ((MainActivity) z()).requestLoginToken();
            }
        } else if(id == Id.versionItem){
            // Every tap schedules its own reset 5000 ms later. For taps at 0 s, 4 s and 6 s, the
            // reset from the first tap fires at 5 s and zeroes the count, so the 6 s tap counts as
            // 1 and no dialog opens.
            tapCount++;
            if (tapCount == 3) {
                tapCount = 0;
                new HiddenSettingsDialog().k2(N(), "Setting");
            }

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                tapCount = 0;
            }, 5000);
        }


    }
}
