/*
 * Plays a stream URL full screen in ExoPlayer and sends any extra HTTP headers given at launch.
 * The user can pick a subtitle from a fetched list. The subtitle's zip is downloaded and unpacked
 * on a background thread, and on the main thread its first .srt file is merged with the video. The
 * player is built in onResume when none exists and released in onPause and onStop. Release saves
 * the position into playbackPosition, which is also kept in the instance state. preparePlayer
 * seeks back to that position and merges again any subtitleSource already loaded, so a subtitle
 * survives a pause. Pausing playback saves the position and tries to show a native ad over the
 * player.
 */
package com.zalvivan.hd2022.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;

import com.anythink.nativead.api.NativeAd;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;
import com.zalvivan.hd2022.pojo.streaming.OpenSubtitle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.databinding.MovieDetailBinding;

import app.ads.NativeAdLoader;
import app.core.AppDialogs;
import app.core.AppPreferences;
import app.core.ByteArrayDataSource;
import app.core.Logger;
import app.core.UiUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import res.AnimIds;
import res.ColorIds;
import res.DrawableIds;
import res.IntegerIds;
import res.StringIds;

import viewmodel.SubtitleViewModel;

/**

 The ExoplayerActivity is a player activity that extends AppCompatActivity and is used for playing streaming media using ExoPlayer.
 It implements the View.OnClickListener interface for handling click events on UI elements.

 The player supports playing media from URLs with HLS, DASH or other streaming formats. It is also capable of displaying subtitles
 and sending extra request headers.

 The activity includes methods for downloading subtitles, loading a subtitle list, preparing the player, releasing the player,
 setting subtitle source, applying fullscreen, saving position, and handling various UI interactions.

 This activity can be launched using the launch method with the required parameters.
 */
public class ExoplayerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled from the intent extras in onCreate; a null streamingType lets the media source
     * factory infer the format from the URL.
     */
    private String streamUrl, imdbId, seasonNo, episodeNo, streamingType;
    /**
     * videoSource is rebuilt on every preparePlayer, while subtitleSource is set by
     * setSubtitleSource and kept across player rebuilds so a loaded subtitle is merged in again.
     */
    MediaSource videoSource, subtitleSource = null;
    MovieDetailBinding binding;
    /**
     * Raw list whose elements are cast to MetaData.Headers one by one in buildHeaders; null when
     * the launcher passed none.
     */
    ArrayList headers;
    /**
     * Set by tapping a radio button in the subtitle list and read by the download button; null
     * means nothing has been chosen yet.
     */
    String selectedSubtitleUrl;
    ExoPlayer player;
    /**
     * Milliseconds; 0 means start from the beginning, because every seek is skipped unless the
     * value is above zero.
     */
    private long playbackPosition;
    /**
     * One thread, so subtitle downloads run one after another and never on the main thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Carries results from the executor back to the main thread, where the player and views must
     * be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Accept-Language is put first, so a launch header with the same key replaces it because
     * HashMap.put overwrites; e.g. one Referer header gives a map of two entries.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> requestHeaders = new HashMap<>();

        requestHeaders.put("Accept-Language", "en-US,en;q=0.5");
        // A null or empty list leaves only the default language header.
        if (headers!=null && headers.size() >0){
            for (int i=0;i< headers.size(); i++){
                requestHeaders.put(((MetaData.Headers)headers.get(i)).getKey(), ((MetaData.Headers)headers.get(i)).getValue());
            }
        }
        return requestHeaders;
    }


    /**
     * Downloads the zip off the main thread, unpacks its .srt into subtitleSource, then on the
     * main thread swaps the player's source for video plus subtitle and resumes playback.
     */
    private void downloadSubtitle(String zipUrl) {
        executor.execute(() -> {
            // A blocking network call, allowed here only because it runs on the executor thread.
            byte[] subtitleData = downloadBytes(zipUrl);

            if (subtitleData != null) {
                boolean isSuccess = extractSubtitle(subtitleData);

                handler.post(() -> {
                    // Paused meanwhile: the player is gone, and onResume's preparePlayer merges the
                    // subtitle in.
                    if (player == null) {
                        binding.episodesLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (isSuccess) {
                        binding.playerView.getSubtitleView().setVisibility(View.VISIBLE);
                        // setMediaSource resets the player, so the seek below restores the point
                        // saved when the subtitle button paused playback.
                        MediaSource mergedSource = new MergingMediaSource(videoSource, subtitleSource);
                        player.setMediaSource(mergedSource);
                        if (playbackPosition > 0) {
                            player.seekTo(playbackPosition);
                        }
                        player.prepare();

                    } else {
                        // On failure the current source is kept, but playback still resumes and
                        // the list closes below.
                        Toast.makeText(this, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                    player.setPlayWhenReady(true);
                    binding.episodesLayout.setVisibility(View.GONE);
                });
            } else {
                // downloadBytes returned null; the player stays paused and the subtitle list stays
                // open.
                handler.post(() -> Toast.makeText(this, "Failed to download the subtitle.", Toast.LENGTH_SHORT).show());
            }
        });
    }
    /**
     * Reads the whole body into memory; returns null on a non-2xx status or an IOException. A new
     * OkHttpClient is made on each call.
     */
    private byte[] downloadBytes(String zipUrl) {
        // instantiate the OkHttpClient
        OkHttpClient client = new OkHttpClient();
        // build the request
        Request request = new Request.Builder()
                .url(zipUrl)
                .build();

        // try-with-resources closes the response on every path, including the early return.
        try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
            if (response.isSuccessful()) {
                // Use a ByteArrayOutputStream for bytes
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int bytesRead;

                // bytes() has already read the whole body; the loop copies it in 4 KB chunks.
                try (InputStream inputStream = new ByteArrayInputStream(response.body().bytes())) {
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        baos.write(buffer, 0, bytesRead);
                    }
                }
                return baos.toByteArray();
            } else {
                Logger.logPair("downloadZipFile", "Server ResponseCode=" + response.code() + " ResponseMessage=" + response.message());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Asks the activity-scoped view model to fetch subtitles for imdbId, seasonNo and episodeNo,
     * and builds one radio button per result.
     */
    private void loadSubtitleList() {
        SubtitleViewModel model = new ViewModelProvider(this).get(SubtitleViewModel.class);
        model.fetchSubtitles(imdbId, seasonNo, episodeNo);
        model.getSubtitles().observe(this, listResource -> {
            // LOADING shows the spinner, SUCCESS fills the list, and every other status hides the
            // spinner and reports the problem.
            switch (listResource.status) {
                case SUCCESS:
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.episodesLayout.setVisibility(View.VISIBLE);
                    // Cleared first so that opening the list again does not duplicate its rows.
                    binding.seasonGroup.removeAllViews();
                    for (int i = 0; i < listResource.data.size(); i++) {
                        Logger.logMarker(((OpenSubtitle) listResource.data.get(i)).getZipdownloadlink());
                        RadioButton radioButton = new RadioButton(this);
                        radioButton.setText(((OpenSubtitle) listResource.data.get(i)).getSubfilename());
                        radioButton.setTypeface(UiUtils.getTypeface(this, "openSansRegular"));
                        radioButton.setTextColor(getResources().getColor(ColorIds.subtitleTextColor));
                        radioButton.setTextSize(16);
                        radioButton.setBottom(10);
                        radioButton.setPadding(20, 0, 0, 0);
                        // Taken once per iteration so that each button's listener keeps its own
                        // link.
                        String downloadLink = ((OpenSubtitle) listResource.data.get(i)).getZipdownloadlink();
                        // A tap only records the choice; the download starts from the download
                        // button.
                        radioButton.setOnClickListener(v -> {
                            selectedSubtitleUrl = downloadLink;
                            Logger.logMarker(selectedSubtitleUrl+" ------- onclick");
                            binding.overviewText.setTextColor(getResources().getColor(ColorIds.selectedColor));

                        });

                        binding.seasonGroup.addView(radioButton);

                    }
                    break;
                case LOADING:
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    break;
                case NO_RESULT:
                    binding.loadingBar.setVisibility(View.GONE);
                    Toast.makeText(this, "Sorry, something went wrong. Please try later", Toast.LENGTH_SHORT).show();
                    break;
                case INTERNET_ERROR:
                    binding.loadingBar.setVisibility(View.GONE);
                    AppDialogs.showNoInternetDialog(ExoplayerActivity.this);
                    break;
                case SERVER_ERROR:
                    binding.loadingBar.setVisibility(View.GONE);
                   AppDialogs.showServerErrorDialog(this);
                    break;
            }

        });

    }
    /**
     * On API 28 and later the video may draw into the display cutout. On API 30 and later the
     * window is laid out edge to edge; older versions use FLAG_FULLSCREEN instead.
     */
    private void applyFullscreen()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
    /**
     * Builds a new player on every call, so callers release any old one first: onResume only when
     * the player is null, and the retry tap after releasePlayer. Seek steps are 10 seconds.
     */
    private void preparePlayer() {
        Logger.logUrl("Streaming url is",streamUrl);
        player = new ExoPlayer.Builder(this)
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .build();
        binding.playerView.setPlayer(player);
        // Captions stay hidden until a subtitle source is attached.
        binding.playerView.getSubtitleView().setVisibility(View.GONE);
        Typeface typeface = UiUtils.getTypeface(this, "openSansRegular");
        // White text on a transparent background and window, with a black drop-shadow edge in the
        // app's regular font.
        binding.playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT,
                Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
                Color.BLACK, typeface));
        // Lifts the captions by a tenth of the view's height from the bottom edge.
        binding.playerView.getSubtitleView().setBottomPaddingFraction(0.1f);
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        // These headers go only with the video's HTTP requests; the subtitle download uses its own
        // OkHttp client without them.
        dataSourceFactory.setDefaultRequestProperties(buildHeaders());

        MediaItem mediaItemVideo;
        // Both a null type and an unrecognised type leave the MIME type null, so the factory
        // infers the format from the URI.
        if (streamingType == null) {
            mediaItemVideo = MediaItem.fromUri(streamUrl);
        } else {
            String type = null;
            if (streamingType.equalsIgnoreCase("hls")) {
                type = MimeTypes.APPLICATION_M3U8;
            } else if (streamingType.equalsIgnoreCase("dash")) {
                type = MimeTypes.APPLICATION_MPD;
            } else {
                type = null;
            }
            mediaItemVideo = new MediaItem.Builder()
                    .setUri(streamUrl)
                    .setMimeType(type)
                    .build();
        }
        // The MIME type lets DefaultMediaSourceFactory pick an HLS, DASH or progressive source.
        videoSource = new DefaultMediaSourceFactory( dataSourceFactory).createMediaSource(mediaItemVideo);


        // A subtitle loaded before a pause or retry is merged into the rebuilt player.
        if (subtitleSource != null) {
            binding.playerView.getSubtitleView().setVisibility(View.VISIBLE);

            MediaSource mergedSource = new MergingMediaSource(videoSource, subtitleSource);
            player.setMediaSource(mergedSource);
        } else {
            player.setMediaSource(videoSource);
        }
        // Each new player gets its own listener; the old one goes away with the released player.
        player.addListener( new PlayerEventListener());
        if (playbackPosition > 0) {
            player.seekTo(playbackPosition);
        }
        player.prepare();
        // Starting playback changes playWhenReady to true, which makes the listener hide the info
        // overlay.
        player.play();
    }

    /**
     * Turns player events into UI changes: a spinner while buffering, a retry tap after errors,
     * and an ad overlay when paused.
     */
    private class PlayerEventListener implements Player.Listener{

        @Override
        public void onPlayerError(PlaybackException error) {

            Player.Listener.super.onPlayerError(error);
            Integer errorCode = error.errorCode;
            String errorCodeName = error.getErrorCodeName();
            String errorMessage = error.getMessage();
            // The groups only choose the log message; every branch then shows the same toast and
            // retry backdrop.
            switch (error.errorCode) {
                case 17:
                case 19:
                case PlaybackException.ERROR_CODE_DECODER_INIT_FAILED:
                case PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED:
                case PlaybackException.ERROR_CODE_DECODING_FAILED:
                case PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED:
                    Logger.logUrl("ExoplayerActivity", getString(StringIds.errorPlayback) +" "+ errorCodeName+" "+errorCode+" "+errorMessage);
                    break;
                case PlaybackException.ERROR_CODE_REMOTE_ERROR:
                case PlaybackException.ERROR_CODE_TIMEOUT:
                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE:
                case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                    Logger.logUrl("ExoplayerActivity", getString(StringIds.errorNetwork) +" "+ errorCodeName+" "+errorCode+" "+errorMessage);
                    break;
                case PlaybackException.ERROR_CODE_IO_UNSPECIFIED:
                case PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND:
                case PlaybackException.ERROR_CODE_IO_NO_PERMISSION:
                case PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED:
                    Logger.logUrl("ExoplayerActivity", getString(StringIds.errorSource) +" "+ errorCodeName+" "+errorCode+" "+errorMessage);
                    break;
                default:
                    Logger.logUrl("ExoplayerActivity", getString(StringIds.errorGeneral) +" "+ errorCodeName+" "+errorCode+" "+errorMessage);
                    break;
            }
            // Tell the user and offer a retry
            Toast.makeText(ExoplayerActivity.this, "The media could not be loaded, either because the server or network failed or because the format is not supported.", Toast.LENGTH_LONG).show();
            // The backdrop becomes the retry target. Tapping it hides the backdrop, releases the
            // failed player and builds a new one through preparePlayer.
            binding.backdropImage.setVisibility(View.VISIBLE);
            binding.loadingBar.setVisibility(View.GONE);
           // setOnClickListener replaces any earlier retry listener, so repeated errors do not
           // stack listeners.
           binding.backdropImage.setOnClickListener(v -> {
                binding.backdropImage.setVisibility(View.GONE);
                releasePlayer();
                preparePlayer();
            });
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            // The spinner shows only while buffering and hides in every other state.
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    break;
                case Player.STATE_IDLE:
                case Player.STATE_READY:
                case Player.STATE_ENDED:
                    binding.loadingBar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            // Playing hides the info/ad overlay; any pause saves the position and tries to show a
            // native ad.
            if (playWhenReady) {
                binding.infoLayout.setVisibility(View.GONE);

            } else {
                // Keeps playbackPosition current, so both a subtitle merge and a rebuild resume
                // from this point.
                savePosition();
                try {
                    NativeAdLoader adManager = NativeAdLoader.getInstance();

                    // The ad is shown only when the loader exists and has an ad ready; loadAd runs
                    // on every pause.
                    if (NativeAdLoader.nativeLoader != null) {
                        NativeAd nativeAd = NativeAdLoader.nativeLoader.getNativeAd();
                        if (nativeAd != null) {
                            // The native ad is valid and ready to be used
                            binding.infoLayout.setVisibility(View.VISIBLE);
                            adManager.showAd(binding.contentFrame,ExoplayerActivity.this);
                        }
                    }
                    adManager.loadAd(ExoplayerActivity.this);
                } catch (NullPointerException e) {
                    // When a null is hit, only a fresh ad load is requested.
                    NativeAdLoader.getInstance().loadAd(ExoplayerActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Wraps the unzipped .srt bytes in an in-memory source; the bytes come from the factory, so no
     * real URI is given.
     */
    private void setSubtitleSource(byte[] subtitleData, String type) {
        // Decodes the whole subtitle as UTF-8 only to log it.
        Logger.logUrl("SubtitleData", new String(subtitleData, StandardCharsets.UTF_8));

        DataSource.Factory dataSourceFactory = () -> new ByteArrayDataSource(subtitleData);

        MediaItem.SubtitleConfiguration subtitleConfiguration = new MediaItem.SubtitleConfiguration.Builder(Uri.EMPTY)
                .setMimeType(type) // Set the MIME type according to your subtitle content
                .setLanguage("en") // Set the language of your subtitles
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT) // Set the default selection flags for your subtitles
                .build();

        // Runs on the executor thread; the main thread reads the field only after the handler
        // posts. TIME_UNSET leaves the duration unknown.
        subtitleSource =
                new SingleSampleMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(subtitleConfiguration, C.TIME_UNSET);

    }
    /**
     * Saves the position before release, since the player cannot answer afterwards; the null check
     * makes the second call from onStop after onPause do nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            savePosition();
            player.release();
            player = null;
        }
    }
    /**
     * headers is stored as a Serializable extra, so its elements must be serializable; NEW_TASK
     * lets a non-activity context start this activity.
     */
    public static void launch(Context context, String url, ArrayList headers, String streamingType, String imdbId, String title, String seasonNo, String episodeNo) {
        Intent intent = new Intent(context, ExoplayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("headers", headers);
        intent.putExtra("streamingType", streamingType);
        intent.putExtra("imdbId", imdbId);
        intent.putExtra("title", title);
        intent.putExtra("seasonNo", seasonNo);
        intent.putExtra("episodeNo", episodeNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Scans the entries in order; the first whose name ends in .srt, in any case, is used. Returns
     * false when none matches or the zip cannot be read.
     */
    private boolean extractSubtitle(byte[] subtitleData) {
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(subtitleData))) {
            ZipEntry ze;
            byte[] buffer = new byte[1024];

            while ((ze = zis.getNextEntry()) != null) {
                String name = ze.getName();
                // "Movie.EN.srt" gives ".srt"; a name with no dot gives "" and is skipped.
                String extension = name.lastIndexOf(".") >= 0 ? name.substring(name.lastIndexOf(".")) : "";

                if (extension.equalsIgnoreCase(".srt")) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int len;
                    // zis.read stops with -1 at the end of the current entry, so this reads only
                    // the matching file.
                    while ((len = zis.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                    setSubtitleSource(baos.toByteArray(), MimeTypes.APPLICATION_SUBRIP);
                    baos.close();


                    return true;
                }

                zis.closeEntry();
            }
        } catch (IOException e) {
            Logger.logMarker("error is " + e.getMessage());
            e.printStackTrace();
        }

        return false;
    }



    /**
     * Needs a live player; every caller either checks for null or runs while the player exists.
     */
    private void savePosition() {
        playbackPosition = player.getCurrentPosition();
    }


    /**
     * Dispatches on the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == IntegerIds.browserButton) {
            // Hands the bare stream URL to any app that views it; the extra headers are not
            // passed.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(streamUrl)));
        } else if (viewId == IntegerIds.castButton) {
            Intent castIntent = new Intent(Intent.ACTION_VIEW);
            castIntent.setDataAndType(Uri.parse(streamUrl), "video/*");
            // Targets one casting app by package; if it is not installed, its store page opens
            // instead.
            castIntent.setPackage("com.instantbits.cast.webvideo");
            try {
                startActivity(castIntent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + "com.instantbits.cast.webvideo"));
                startActivity(intent);
            }

        } else if (viewId == IntegerIds.infoButton) {

            AppDialogs.showLinksDialog(ExoplayerActivity.this);

        }else if (viewId == IntegerIds.resizeButton) {
            Logger.logMarker(binding.playerView.getResizeMode()+"");
            // Toggles between fit and zoom and swaps the button's icon to match the new mode.
            if (binding.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                ((ImageView)findViewById(IntegerIds.resizeButton)).setImageDrawable(ResourcesCompat.getDrawable(getResources(), DrawableIds.zoomIcon, null));
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            } else {
                ((ImageView)findViewById(IntegerIds.resizeButton)).setImageDrawable(ResourcesCompat.getDrawable(getResources(), DrawableIds.fitIcon, null));
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            }
        } else if (viewId == IntegerIds.subtitleButton) {
            // When captions are showing, they are hidden and playback resumes; subtitleSource
            // stays merged. Otherwise playback pauses, which saves the position, and the list
            // opens.
            if (binding.playerView.getSubtitleView().getVisibility() == View.VISIBLE) {
                binding.playerView.getSubtitleView().setVisibility(View.GONE);
                player.setPlayWhenReady( true);
                Toast.makeText(this, "Subtitle disabled", Toast.LENGTH_SHORT).show();

            } else {
                player.setPlayWhenReady( false);
                loadSubtitleList();
            }

        } else if (viewId == IntegerIds.closeAdButton) {
            binding.infoLayout.setVisibility(View.GONE);
            selectedSubtitleUrl = null;

        } else if (viewId == IntegerIds.downloadSubtitleButton) {
            // A radio button must have been tapped before a download can start.
            if (selectedSubtitleUrl != null) {
                Logger.logMarker(selectedSubtitleUrl+" ------- downloadSubtitle");
                downloadSubtitle(selectedSubtitleUrl);
            } else {
                Toast.makeText(this, "Please select a subtitle from the list", Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == IntegerIds.closeSubtitlesButton) {
            binding.episodesLayout.setVisibility(View.GONE);
            // Closing the list without downloading resumes playback.
            player.setPlayWhenReady(true);

        } else if (viewId == IntegerIds.backButton) {
            finish();
            // The custom transition is applied after finish.
            overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
        }

    }



    /**
     * Reads the extras, sets the title, shows the info dialog, restores the position and wires the
     * clicks; the player itself is built in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MovieDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        streamUrl = getIntent().getStringExtra("url");
        imdbId = getIntent().getStringExtra("imdbId");
        String title = getIntent().getStringExtra("title");
        seasonNo = getIntent().getStringExtra("seasonNo");
        episodeNo = getIntent().getStringExtra("episodeNo");
        streamingType = getIntent().getStringExtra("streamingType");
        // Raw, unchecked list; it may be null, which buildHeaders allows.
        headers = (ArrayList) getIntent().getSerializableExtra("headers");

        Logger.logUrl("playable streaming Url", this.streamUrl);

        TextView textView = findViewById(IntegerIds.titleText);
        textView.setText(title);

        // The info dialog opens on launch until "don't show again" has been ticked in it.
        boolean donotshow =(boolean)new AppPreferences(this).getPreference("DONOT_SHOW",false);
        if(!donotshow){
            AppDialogs.showLinksDialog(ExoplayerActivity.this);
        }

        // 0 on a fresh start, otherwise the value written in onSaveInstanceState.
        playbackPosition = savedInstanceState == null ? 0 : savedInstanceState.getLong("position");
        findViewById(IntegerIds.resizeButton).setOnClickListener(this);
        findViewById(IntegerIds.browserButton).setOnClickListener(this);
        findViewById(IntegerIds.subtitleButton).setOnClickListener(this);
        findViewById(IntegerIds.castButton).setOnClickListener(this);
        findViewById(IntegerIds.infoButton).setOnClickListener(this);
        findViewById(IntegerIds.infoButton).setOnClickListener(this);
        findViewById(IntegerIds.backButton).setOnClickListener(this);
        binding.overviewText.setOnClickListener(this);
        binding.headerText.setOnClickListener(this);
        binding.posterImage.setOnClickListener(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here means onResume always builds a fresh player from the saved position.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the status and navigation bars again on every resume; sticky immersive mode brings
        // them back only briefly after a swipe.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        applyFullscreen();
        // Builds a player only when none exists, so two players are never live at once.
        if(this.player == null){
            preparePlayer();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // After onPause the player is already null, so the last saved position is stored as it is.
        if (player != null) {
            savePosition();
        }
        savedInstanceState.putLong("position", playbackPosition);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Does nothing if onPause already released the player.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        // Once shut down, the executor accepts no new downloads.
        super.onDestroy();
        // A download already running finishes; its thread then ends.
        executor.shutdown();
    }

}
