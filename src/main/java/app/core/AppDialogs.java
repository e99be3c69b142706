/*
 * Builds and shows the app's dialogs from static methods: each creates a new Dialog or AlertDialog
 * on the given Context, sets its layout, sets the window width to match the parent and wires the
 * clicks before showing it. Results reach the caller in three ways: through listeners (rating
 * submit, confirm or cancel), through a stored preference, or by starting activities and finishing
 * the host. Two static fields carry state from a show call to later callbacks: the last chosen
 * rating and the current video player, so each holds one value at a time. Some buttons cast the
 * Context to a specific activity, so those dialogs must be shown from that screen.
 */
package app.core;

import app.image.ImageLoader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.zalvivan.hd2022.activity.MainActivity;
import com.zalvivan.hd2022.activity.MovieDetailActivity;
import com.zalvivan.hd2022.activity.StreamingListActivity;

import app.network.StreamingStatusReporter;

import res.AnimIds;
import res.DrawableIds;
import res.Id;
import res.LayoutIds;
import res.StringIds;

import app.listener.AlertDialogListener;
import listeners.RatingSubmitListener;

/**
 * Declared abstract and holding only static members, so it is used without creating instances.
 */
public abstract class AppDialogs {

    public static void showLinksDialog(Context context) {

        Dialog dialog = new Dialog(context);
        // The layout is set before any findViewById call, because the lookups search the dialog's
        // content view.
        dialog.setContentView(LayoutIds.links_dialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        TextView linkFirst = dialog.findViewById(Id.linkFirst);
        TextView linkSecond = dialog.findViewById(Id.linkSecond);
        TextView linkThird = dialog.findViewById(Id.linkThird);
        Button okButton = dialog.findViewById(Id.okButton);
        CheckBox dontShowAgain = dialog.findViewById(Id.dontShowAgain);

        // Each link opens the URL from its string resource with an ACTION_VIEW intent and leaves
        // the dialog open.
        linkThird.setOnClickListener(view -> {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(StringIds.youtubeUrl)));
            context.startActivity(intent);
        });
        linkSecond.setOnClickListener(view -> {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(StringIds.facebookUrl)));
            context.startActivity(intent);
        });
        linkFirst.setOnClickListener(view -> {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(StringIds.telegramUrl)));
            context.startActivity(intent);
        });
        okButton.setOnClickListener(view -> {

            // The checkbox is read only when OK is pressed; closing the dialog with back, which
            // the default cancelable setting allows, stores nothing. Only true is ever written
            // under DONOT_SHOW here.
            if (dontShowAgain.isChecked()) {
                new AppPreferences(context).putPreference("DONOT_SHOW", true);
            }

            dialog.dismiss();
        });

        dialog.show();
    }

    public static void showInfoDialog(Context context, String titleText, String messageText, String imageUrl) {

        Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, otherwise Android throws at
        // runtime.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.info_dialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the close text or the close icon dismisses it.
        dialog.setCancelable(false);

        TextView closeButton = dialog.findViewById(Id.closeButton);
        TextView titleTextView = dialog.findViewById(Id.titleText);
        TextView messageTextView = dialog.findViewById(Id.descriptionText);
        ImageView closeIcon = dialog.findViewById(Id.closeIcon);
        ImageView bannerImage = dialog.findViewById(Id.bannerImage);
        TextView instagramButton = dialog.findViewById(Id.instagramButton);

        titleTextView.setText(titleText);
        messageTextView.setText(messageText);

        Logger.logUrl("bigImg", imageUrl);
        // imageUrl must be non-null, since equalsIgnoreCase is called on it. An empty string skips
        // the banner, which then keeps its layout size and shows no image.
        if (!imageUrl.equalsIgnoreCase("")) {

            bannerImage.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            ImageLoader.load(bannerImage, imageUrl, DrawableIds.placeholder_general_inside);
        }

        // The URL is read from preferences when the button is clicked, not when the dialog opens,
        // with an empty string as the default.
        instagramButton.setOnClickListener(view ->
                SocialLinkOpener.openLink(context, (String) new AppPreferences(context).getPreference("INSTAGRAM_URL", "")));
        closeButton.setOnClickListener(view -> dialog.dismiss());
        closeIcon.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    public static void showMessageDialog(Context context, String messageText) {

        Dialog dialog = new Dialog(context);
        // Non-cancelable, so the close icon and the share button are the only ways out.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.message_dialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView shareButton = dialog.findViewById(Id.shareButton);
        ImageView closeIcon = dialog.findViewById(Id.closeIcon);
        TextView messageTextView = dialog.findViewById(Id.messageText);

        messageTextView.setText(messageText);
        // Showing the dialog before the listeners are set works because clicks are delivered
        // later, on the UI thread.
        dialog.show();

        closeIcon.setOnClickListener(view -> dialog.dismiss());

        shareButton.setOnClickListener(view -> {
            // The dialog is dismissed before the share flow starts, so it does not stay behind the
            // share sheet.
            dialog.dismiss();
            UiUtils.shareApp(context);
        });
    }

    /**
     * Last rating picked in the star dialog, as a string on a 0 to 10 scale, or null when none is
     * picked. It is static so that the bar listener and the submit button share it, and it is
     * reset each time the dialog opens.
     */
    private static String rating;

    public static void showRatingDialog(Context context, RatingSubmitListener ratingSubmitListener) {

        // Clearing it here keeps an earlier dialog's choice from reaching this dialog's submit.
        rating = null;
        // Any exception while building or showing the dialog is swallowed, and then no dialog
        // appears.
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.star_dialog);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            TextView ratingText;
            RatingBar ratingBar = dialog.findViewById(Id.ratingBar);
            Button cancelButton = dialog.findViewById(Id.cancelButton);
            Button submitButton = dialog.findViewById(Id.submitButton);
            ratingText = dialog.findViewById(Id.ratingValueText);

            ratingBar.setOnRatingBarChangeListener((bar, stars, fromUser) -> {

                // Zero stars resets the rating to null and shows "0", so submitting without
                // picking passes null to the listener.
                if (stars > 0) {
                    // Stars are doubled and truncated to an int: 3.5 stars gives 7, and 2.0 gives
                    // 4.
                    ratingText.setText(String.valueOf((int) (stars * 2)));
                    rating = String.valueOf((int) (stars * 2));
                    Logger.logUrl("here", "" + stars);
                } else {
                    Logger.logUrl("here1", "" + stars);
                    rating = null;
                    ratingText.setText("0");
                }
            });

            // Cancel dismisses the dialog without calling the listener.
            cancelButton.setOnClickListener(view -> dialog.dismiss());

            // Submit does not dismiss the dialog. The listener gets the dialog with the rating,
            // which may be null, and decides whether to close it.
            submitButton.setOnClickListener(view -> ratingSubmitListener.onSubmit(rating, dialog));

            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * The Dialog is not returned to the caller, and it keeps the default cancelable setting.
     */
    public static void showProgressDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.progress_dialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

    }

    /**
     * The context must be a StreamingListActivity. Both answers finish it with the custom
     * transition, but only "No" sends a StreamingStatusReporter request with "false".
     */
    public static void showFeedbackDialog(Context context, String mediaType, String mediaId) {

        // The AppCompat builder is fully qualified because the platform AlertDialog, which other
        // methods use, is the imported one.
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Help us know whether streaming was working or not");
        alertDialogBuilder.setMessage("Was the correct Streaming Url loaded?");
        // Cancelable, so pressing back closes the dialog without sending feedback or finishing the
        // activity.
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("Yes",
                (dialog, which) -> {
                    Toast.makeText(context, "Thanks for your feedback.", Toast.LENGTH_SHORT).show();
                    // Each answer cancels the dialog before it finishes the host activity.
                    dialog.cancel();
                    ((StreamingListActivity)context).finish();
                    ((StreamingListActivity)context).overridePendingTransition(AnimIds.enter_anim, AnimIds.exit_anim);
                });
        alertDialogBuilder.setNegativeButton("No",
                (dialog, which) -> {
                    Toast.makeText(context, "Thanks for your feedback. We will update soon", Toast.LENGTH_SHORT).show();
                    // The report is started with the activity's context just before that activity
                    // is finished.
                    new StreamingStatusReporter(context, mediaType, mediaId, "false").reportStatus();
                    dialog.cancel();
                    ((StreamingListActivity) context).finish();
                    ((StreamingListActivity) context).overridePendingTransition(AnimIds.enter_anim, AnimIds.exit_anim);
                });

        androidx.appcompat.app.AlertDialog feedback = alertDialogBuilder.create();
        feedback.show();
    }

    /**
     * Player of the open video dialog. Because it is static, a second showVideoDialog call
     * replaces the reference, and each close handler releases whichever player the field holds
     * when it is clicked.
     */
    private static ExoPlayer player;

    /**
     * Non-cancelable, so the close icon is the only exit. The player is released there, or when
     * the hosting screen is destroyed with the dialog open.
     */
    public static void showVideoDialog(Context context, String url) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.video_dialog);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        ImageView closeIcon = dialog.findViewById(Id.closeIcon);
        PlayerView playerView = dialog.findViewById(Id.playerView);
        ProgressBar progressBar = dialog.findViewById(Id.progressBar);

        player = new ExoPlayer.Builder(context).build();
        playerView.setPlayer(player);

        // DefaultMediaSourceFactory picks the source type from the URI, and the HTTP data source
        // fetches it, so the url is expected to be http or https.
        MediaSource mediaSource = new DefaultMediaSourceFactory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(url));

        player.setMediaSource(mediaSource);
        player.addListener(new Player.Listener() {
            @Override public void onPlaybackStateChanged(int state) {
                Player.Listener.super.onPlaybackStateChanged(state);
                // The spinner shows only while buffering. Ready, ended and idle all hide it, and
                // idle is also the state after a playback error.
                switch (state){
                    case Player.STATE_ENDED:
                    case Player.STATE_READY:
                    case Player.STATE_IDLE:
                        progressBar.setVisibility(View.GONE);
                        break;
                    case Player.STATE_BUFFERING:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // prepare starts loading and play sets play-when-ready, so playback starts as soon as
        // enough is buffered.
        player.prepare();
        player.play();

        closeIcon.setOnClickListener(view -> {
            // The null check makes closing repeatable: a second close, for example from the
            // destroy observer after a manual close, only calls dismiss again.
            if (player != null) {
                player.release();
                player = null;
            }
            dialog.dismiss();
        });
        // A screen destroyed with the dialog open closes it as the close icon does.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    closeIcon.performClick();
                }
            });
        }

        dialog.show();
    }

    /**
     * confirm is a boxed Boolean, so a null value throws when it is unboxed in the if.
     */
    public static void showConfirmDialog(Context context, Boolean confirm, AlertDialogListener listener) {
        // When confirm is false no UI is built and onCancel runs at once. When it is true, the
        // dialog's only button dismisses it and then calls onConfirm. Pressing back closes the
        // cancelable dialog and calls neither callback.
        if (confirm) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.confirm_dialog);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView closeButton = dialog.findViewById(Id.closeButton);

            closeButton.setOnClickListener(view -> {
                dialog.dismiss();
                listener.onConfirm();
            });

            dialog.show();

        } else {
            listener.onCancel();
        }
    }

    public static void showRateDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_rate);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView rate_button = dialog.findViewById(Id.rateButton);
        TextView exit_button = dialog.findViewById(Id.exitButton);
        TextView shareContent = dialog.findViewById(Id.shareButton);

        rate_button.setOnClickListener(v -> {

            AnalyticsLogger analyticsLogger = new AnalyticsLogger(context);
            analyticsLogger.logRateUs(context);
            final String packageName = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            // Dismissed only after an activity has been started, so if both starts fail the
            // exception skips the dismiss.
            dialog.dismiss();
        });

        // Share leaves this dialog open.
        shareContent.setOnClickListener(view -> UiUtils.shareApp(context));

        // Exit finishes the host, which must be MainActivity, otherwise the cast throws.
        exit_button.setOnClickListener(view -> ((MainActivity) context).finish());

        dialog.show();
    }

    public static void showNoInternetDialog(Context context) {

        // Any exception while building or showing the dialog is caught, and then nothing is shown.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your Internet Connection");
            // Not cancelable, so the user must choose OK or Settings.
            builder.setCancelable(false);
            builder.setPositiveButton("Ok",
                    (dialog, which) -> {
                        dialog.dismiss();
                        // Finishes the activity when it is the movie detail screen.
                        if (context.getClass().getSimpleName().equalsIgnoreCase("MovieDetailActivity")) ((MovieDetailActivity) context).finish();
                    });

            // Settings opens the Wi-Fi settings screen and leaves the host activity open.
            builder.setNegativeButton("Settings", (dialog, which) -> {

                dialog.dismiss();
                Intent intentOpenWifiSetting = new Intent(Settings.ACTION_WIFI_SETTINGS);
                context.startActivity(intentOpenWifiSetting);
            });
            Dialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception ignored) {
        }
    }

    public static void showServerErrorDialog(Context context) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The title comes from a string resource id, and the message is a fixed literal.
            builder.setTitle(StringIds.errorTitle);
            builder.setMessage("Server Unreachable.");
            builder.setCancelable(false);
            // OK only dismisses the dialog; the caller is not notified.
            builder.setPositiveButton("OK",
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
            Dialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception ignored) {
        }
    }
}
