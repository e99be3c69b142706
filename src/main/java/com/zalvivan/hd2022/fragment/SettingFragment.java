/*
 * Builds the settings screen from a view binding, shows or hides its sections from stored
 * preferences, and routes every row tap through one onClick by view id. onCreateView inflates the
 * binding, runs updateLayoutState once, then attaches the listeners. updateLayoutState first hides
 * each optional section and then reveals sections from MOVIE_STREAMING, STREAMING_ALLOW and
 * LOGIN_STATUS, so what is visible depends only on the current preference values. Clicks start
 * activities, fire external intents, open social links or show a hidden dialog. tapCount is the
 * only state carried from one click to the next.
 */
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

import androidx.fragment.app.Fragment;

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

public class SettingFragment extends Fragment implements View.OnClickListener{
   /**
    * Set in onCreateView; updateLayoutState and every click branch read views through it, so it
    * must be inflated before either runs.
    */
   FragmentSettingBinding binding;
   /**
    * Counts taps on the version row; it goes back to 0 on the third tap or when a delayed reset
    * fires.
    */
   Integer tapCount = 0;

    /**
     * Preferences are read fresh on each call, each through a new AppPreferences, so calling this
     * again reflects changed values.
     */
    private void updateLayoutState(){
        Integer loginStatus = (Integer)new AppPreferences(getContext()).getPreference("LOGIN_STATUS",0);
        binding.tutorialDivider.setVisibility(View.GONE);
        binding.tutorialItem.setVisibility(View.GONE);
        binding.streamingHeader.setVisibility(View.GONE);
        binding.exoPlayerDivider.setVisibility(View.GONE);
        binding.exoPlayerItem.setVisibility(View.GONE);
        binding.streamingDivider.setVisibility(View.GONE);
        binding.streamingAllowedLayout.setVisibility(View.GONE);
        binding.accountLayout.setVisibility(View.GONE);
        // MOVIE_STREAMING reveals the tutorial, player and streaming header rows, but never
        // streamingAllowedLayout, which depends only on STREAMING_ALLOW.
        if((Boolean)new AppPreferences(getContext()).getPreference("MOVIE_STREAMING", Boolean.FALSE)){
            binding.tutorialDivider.setVisibility(View.VISIBLE);
            binding.tutorialItem.setVisibility(View.VISIBLE);
            binding.streamingHeader.setVisibility(View.VISIBLE);
            binding.exoPlayerDivider.setVisibility(View.VISIBLE);
            binding.exoPlayerItem.setVisibility(View.VISIBLE);
            binding.streamingDivider.setVisibility(View.VISIBLE);
        }

        if((Boolean)new AppPreferences(getContext()).getPreference("STREAMING_ALLOW", Boolean.FALSE)){
            binding.streamingAllowedLayout.setVisibility(View.VISIBLE);
        }

        // Only a stored value of 1 shows the account block; for example, the default 0 leaves
        // accountLayout GONE and the name fields unset.
        if (loginStatus == 1) {
            binding.accountLayout.setVisibility(View.VISIBLE);
            String name = (String) new AppPreferences(getContext()).getPreference("NAME", "");
            String username = (String) new AppPreferences(getContext()).getPreference("USER_NAME", "");
            String avatarPath = (String) new AppPreferences(getContext()).getPreference("USER_AVATAR", "");
            // The avatar URL is the stored USER_AVATAR value placed between the Gravatar avatar
            // path and a 64-pixel size query.
            ImageLoader.loadImage(binding.avatarImage, "https://secure.gravatar.com/avatar/" + avatarPath + ".jpg?s=64", DrawableIds.defaultAvatar, 300000L);
            binding.usernameText.setText(username);
            binding.nameText.setText(name);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSettingBinding.inflate(inflater, container, false);

        binding.versionText.setText("v11");

        // Must come after inflate because it writes to the binding's views.
        updateLayoutState();

        // All of these rows share this fragment as listener, so a new clickable row needs both a
        // line here and a matching id branch in onClick.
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
            startActivity(new Intent(getContext(), TutorialActivity.class));
        }else if (id == Id.exoPlayerItem) {
            SocialLinkOpener.openUrl(getContext(), (String) new AppPreferences(getContext()).getPreference("SETTING_EXO_URL", ""));
        } else if (id == Id.feedbackItem) {
            // SENDTO with a bare mailto: URI restricts the handlers to email apps;
            // ActivityNotFoundException is caught so a device with no mail app does not crash.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            intent.putExtra(Intent.EXTRA_TEXT, "Dear ...,");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No mail app on the device.
                e.printStackTrace();
            }
        } else if (id == Id.streamingItem) {
            // STREAMING_ALLOW is checked again at click time, so a tap does nothing when the flag
            // is false.
            if ((Boolean) new AppPreferences(getContext()).getPreference("STREAMING_ALLOW", Boolean.FALSE)) {
                UiUtils.showStreamingOptions(getContext());
            }
        } else if (id == Id.rateUsItem) {

            // The rating event is logged before any store intent is attempted.
            new AnalyticsLogger(getContext()).logRateUs(getContext());

            String appPackageName = getContext().getPackageName();
            try {
                // The market: URI targets an installed store app; if none handles it, the catch
                // retries with the store's web URL for the same package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

        } else if (id == Id.privacyPolicyItem) {
            startActivity(new Intent(getContext(), WebViewTest.class).putExtra("link", "https://privacy-policy.example/home"));
        } else if (id == Id.instagramItem) {
            // Each social row acts only when its URL preference is non-empty; the Facebook branch
            // also passes FACEBOOK_PAGE_ID.
            if (!((String) new AppPreferences(getContext()).getPreference("INSTAGRAM_URL", "")).equalsIgnoreCase("")) {
                SocialLinkOpener.openInstagram(getContext(), (String) new AppPreferences(getContext()).getPreference("INSTAGRAM_URL", ""));
            }
        } else if (id == Id.facebookItem) {
            if (!((String) new AppPreferences(getContext()).getPreference("FACEBOOK_URL", "")).equalsIgnoreCase("")) {
                SocialLinkOpener.openFacebook(getContext(), (String) new AppPreferences(getContext()).getPreference("FACEBOOK_URL", ""), (String) new AppPreferences(getContext()).getPreference("FACEBOOK_PAGE_ID", ""));
            }
        } else if (id == Id.telegramItem) {
            if (!((String) new AppPreferences(getContext()).getPreference("TELEGRAM_URL", "")).equalsIgnoreCase("")) {
                SocialLinkOpener.openTelegram(getContext(), (String) new AppPreferences(getContext()).getPreference("TELEGRAM_URL", ""));
            }
        } else if(id == Id.watchlistItem){
            // These four rows open the same activity and differ only in the "fragmentName" extra.
            startActivity(new Intent(getContext(),UserMediaActivity.class).putExtra("fragmentName","Watchlist"));
        } else if(id == Id.favouritesItem){
            startActivity(new Intent(getContext(),UserMediaActivity.class).putExtra("fragmentName","Favourites"));
        } else if(id == Id.ratedItem){
            startActivity(new Intent(getContext(),UserMediaActivity.class).putExtra("fragmentName","Rated"));
        } else if(id == Id.recommendationsItem){
            startActivity(new Intent(getContext(),UserMediaActivity.class).putExtra("fragmentName","Recommendations"));
        }else if(id == Id.usernameText){
            // Acts only when not logged in, and it casts the host activity to MainActivity, so the
            // fragment must be hosted there.
            if((Integer)new AppPreferences(getContext()).getPreference("LOGIN_STATUS",0) != 1){
                ((MainActivity) getActivity()).requestLoginToken();
            }
        } else if(id == Id.versionItem){
            tapCount++;
            if (tapCount == 3) {
                tapCount = 0;
                new HiddenSettingsDialog().show(getParentFragmentManager(), "Setting");
            }

            // Every tap schedules its own reset 5 seconds later, so three taps must land within 5
            // seconds of the first; for example, taps at 0, 2 and 4 s open the dialog, while taps
            // at 0, 3 and 6 s do not, because the reset from the first tap fires at 5 s.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                tapCount = 0;
            }, 5000);
        }


    }
}
