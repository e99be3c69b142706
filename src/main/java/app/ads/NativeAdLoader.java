/*
 * Loads native ads and draws them into a caller's FrameLayout. loadAd builds the static ATNative
 * loader and sends a request; showAd then takes the loaded ad from that loader and places a new
 * ATNativeAdView in the container. Express ads are drawn by the SDK itself. For other ads, showAd
 * inflates a self-render layout, bindAdViews fills it from the ad material, and the SDK renders
 * and prepares it with the collected views. loadAd has to come before showAd, or showAd finds no
 * loader and draws nothing. The context field is shared state that dpToPx reads, so one of those
 * two methods must set it before any dp conversion.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;

import res.Id;
import res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import app.core.Logger;

public class NativeAdLoader {
    /**
     * Static and public, and replaced on every loadAd call; showAd reads the ad from whichever
     * loader was built last.
     */
    public static ATNative nativeLoader;
    private static NativeAdLoader instance;
    /**
     * Set by loadAd and showAd. dpToPx depends on it, and so does bindAdViews through dpToPx.
     */
    Context context;
    int adWidth;
    int adHeight;

    private int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static NativeAdLoader getInstance() {
        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }

    /**
     * Playback starts as soon as the view is created, before it is added to the media container.
     */
    private View createVideoView(Context context, String videoUrl) {
        VideoView videoView = new VideoView(context);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
        return videoView;
    }

    /**
     * Fills the inflated self-render layout from the ad material, registers each view with the
     * prepare info and collects the views that should take clicks. convertView must hold the
     * title, description, CTA, source, icon container and media container ids, because those views
     * are used with no null check. adHeight is the media height that showAd computes, not the
     * adHeight field.
     */
    public void bindAdViews(Context context, ATNativeMaterial nativeAd, View convertView, ATNativePrepareInfo atNativePrepareInfo, int adHeight) {
        TextView mTitleView = convertView.findViewById(Id.adTitle);

        TextView mDescView = convertView.findViewById(Id.adDesc);

        TextView mCtaView = convertView.findViewById(Id.adCta);

        TextView mSourceView = convertView.findViewById(Id.adFrom);
        FrameLayout mIconView = convertView.findViewById(Id.adIconContainer);

        FrameLayout mediaContainer = convertView.findViewById(Id.adMediaContainer);
        ATNativeImageView mAdLogoView = convertView.findViewById(Id.adChoiceImage);

        String title = nativeAd.getTitle();
        String desc = nativeAd.getDescriptionText();

        View adIconView = nativeAd.getAdIconView();
        String iconImageUrl = nativeAd.getIconImageUrl();

        String cta = nativeAd.getCallToActionText();
        View adMediaView = nativeAd.getAdMediaView(mediaContainer);
        String adChoiceIconUrl = nativeAd.getAdChoiceIconUrl();
        String sourceText = nativeAd.getAdFrom();
        View customLogoView = nativeAd.getAdLogoView();

        mTitleView.setText(title);
        atNativePrepareInfo.setTitleView(mTitleView);

        List<View> clickViews = new ArrayList<>();
        clickViews.add(mTitleView);

        mDescView.setText(desc);
        atNativePrepareInfo.setDescView(mDescView);
        clickViews.add(mDescView);

        // An empty CTA hides the view, but it is still registered as the CTA and added as a click
        // view.
        if (!TextUtils.isEmpty(cta)) {
            mCtaView.setText(cta);
        } else {
            mCtaView.setVisibility(View.GONE);
        }
        atNativePrepareInfo.setCtaView(mCtaView);
        clickViews.add(mCtaView);

        // Built on every call, but only added to the icon container when the network supplies no
        // icon view of its own.
        ATNativeImageView imageView = new ATNativeImageView(context);
        if (adIconView == null) {
            mIconView.addView(imageView);
            imageView.setImage(iconImageUrl);
            atNativePrepareInfo.setIconView(imageView);
            clickViews.add(imageView);
        } else {
            mIconView.addView(adIconView);
            atNativePrepareInfo.setIconView(adIconView);
            clickViews.add(adIconView);
        }

        // Exactly one media view goes into mediaContainer: the network's media view first, else a
        // player for the video URL, else the main image.
        if (adMediaView != null) {
            // Android throws if a view that already has a parent is added again, so the network's
            // media view is detached first.
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            FrameLayout.LayoutParams parallelLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
            parallelLp.gravity = Gravity.CENTER;
            adMediaView.setLayoutParams(parallelLp);
            mediaContainer.addView(adMediaView, parallelLp);
            clickViews.add(adMediaView);
        } else if (!TextUtils.isEmpty(nativeAd.getVideoUrl())) {
            View videoView = createVideoView(context, nativeAd.getVideoUrl());

            FrameLayout.LayoutParams parallelLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
            parallelLp.gravity = Gravity.CENTER;
            videoView.setLayoutParams(parallelLp);
            mediaContainer.addView(videoView, parallelLp);
            clickViews.add(videoView);
        } else {
            // The final fallback, and the only branch that registers a main image view with the
            // prepare info.
            ATNativeImageView mainImageView = new ATNativeImageView(context);
            mainImageView.setImage(nativeAd.getMainImageUrl());

            FrameLayout.LayoutParams parallelLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
            mainImageView.setLayoutParams(parallelLp);
            mediaContainer.addView(mainImageView, parallelLp);
            atNativePrepareInfo.setMainImageView(mainImageView);
            clickViews.add(mainImageView);
        }

        if (!TextUtils.isEmpty(sourceText)) {
            mSourceView.setText(sourceText);
        } else {
            mSourceView.setVisibility(View.GONE);
        }
        atNativePrepareInfo.setAdFromView(mSourceView);

        // The ad-choice icon URL wins. Otherwise the network's logo view goes into
        // adLogoContainer, but only if the layout has that container. If neither is present, no
        // logo view is registered.
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            mAdLogoView.setImage(adChoiceIconUrl);
            atNativePrepareInfo.setAdLogoView(mAdLogoView);
        } else if (customLogoView != null) {
            FrameLayout mAdLogoContainer = convertView.findViewById(Id.adLogoContainer);
            if (mAdLogoContainer != null) {
                mAdLogoContainer.setVisibility(View.VISIBLE);
                mAdLogoContainer.addView(customLogoView);
                atNativePrepareInfo.setAdLogoView(customLogoView);
            }
        }

        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(
                dpToPx(40), dpToPx(10));

        logoLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // Every view gathered above is clickable: title, description, CTA, icon and the single
        // media view.
        atNativePrepareInfo.setClickViewList(clickViews);

        // showAd always passes an ATNativePrepareExInfo, so on that path only the CTA is listed as
        // a creative click view.
        if (atNativePrepareInfo instanceof ATNativePrepareExInfo) {
            List<View> creativeViewList = new ArrayList<>();
            creativeViewList.add(mCtaView);
            ((ATNativePrepareExInfo) atNativePrepareInfo).setCreativeClickViewList(creativeViewList);
        }
    }

    /**
     * Each call builds a new loader and overwrites the static one. The listener only logs, so a
     * failed load is not retried here.
     */
    public void loadAd(Context context) {
        this.context = context;
        nativeLoader = new ATNative(context, "YOUR_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Logger.logEntry("TopOnNativeAdListener", "onNativeAdLoaded");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Logger.logEntry("TopOnNativeAdListener", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
            }
        });

        // The request runs asynchronously. Because showAd returns when getNativeAd gives null,
        // calling it with no ad available draws nothing.
        nativeLoader.makeAdRequest();
    }

    /**
     * Returns without drawing when the context, loader or ad is missing. Every call that draws
     * replaces what adContainer held with a new ATNativeAdView.
     */
    public void showAd(FrameLayout adContainer, Context context) {
        if (context == null)
            return;

        this.context = context;
        // Worked example at density 3.0 on a 1080 px wide screen: the margin is 30 px, adWidth =
        // 1080 − 60 = 1020 and adHeight = 1020 − 60 = 960.
        int margin = dpToPx(10);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        adWidth = screenWidth - (margin * 2);
        adHeight = dpToPx(340) - (margin * 2);

        if (nativeLoader == null)
            return;

        NativeAd nativeAd = nativeLoader.getNativeAd();
        if (nativeAd == null)
            return;

        ATNativeAdView nativeAdView = new ATNativeAdView(context);
        // The container is cleared on each draw, so only the newest ad view stays in it.
        adContainer.removeAllViews();
        // A freshly built view has no parent, so the add always happens on this path.
        if (nativeAdView.getParent() == null) {
            adContainer.addView(nativeAdView);
        }

        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                Logger.logEntry("TopOnNativeAdListener", "native ad onAdClicked:\n" + entity.toString());
            }

            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                Logger.logEntry("TopOnNativeAdListener", "native ad onAdImpressed:\n" + entity.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                Logger.logEntry("TopOnNativeAdListener", "native ad onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                Logger.logEntry("TopOnNativeAdListener", "native ad onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                Logger.logEntry("TopOnNativeAdListener", "native ad onAdVideoProgress:" + progress);
            }
        });

        // Media height keeps a 1024:600 aspect ratio relative to the ad width
        int mediaHeight = adWidth * 600 / 1024;

        // An adWidth below 2, which happens when the screen is narrower than the two margins,
        // gives a zero or negative height; WRAP_CONTENT is used in that case.
        if (mediaHeight <= 0)
            mediaHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        ATNativePrepareInfo nativePrepareInfo = null;
        // Express ads come with their own layout from the SDK, so no self-render view is bound and
        // the prepare info stays null.
        if (nativeAd.isNativeExpress()) {
            nativeAd.renderAdContainer(nativeAdView, null);
        } else {
            nativePrepareInfo = new ATNativePrepareExInfo();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflating with a null parent means the root's XML layout params are not applied.
            View selfRenderView = inflater.inflate(
                    LayoutIds.nativeAdSelfRender, null);
            ATNativeMaterial adMaterial = nativeAd.getAdMaterial();
            bindAdViews(context, adMaterial, selfRenderView, nativePrepareInfo, mediaHeight);
            nativeAd.renderAdContainer(nativeAdView, selfRenderView);
        }

        // Receives null prepare info for express ads and the filled ATNativePrepareExInfo for
        // self-rendered ones.
        nativeAd.prepare(nativeAdView, nativePrepareInfo);
    }
}
