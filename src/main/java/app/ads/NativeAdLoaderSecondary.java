/*
 * Loads and draws a second, independent native ad slot that follows the same flow as the primary
 * loader. loadAd builds this class's own static ATNative, separate from NativeAdLoader's, and
 * requests an ad. showAd later takes that ad and puts a new ATNativeAdView into the caller's
 * FrameLayout. Express ads are drawn by the SDK. Other ads get a self-render layout filled by
 * bindAdViews, and then the SDK renders and prepares them. loadAd has to run before showAd, since
 * the ad comes only from the loader that loadAd stores. The context field is shared with dpToPx.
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

public class NativeAdLoaderSecondary {
    /**
     * This static field belongs to this class alone, so the secondary slot's ad never mixes with
     * the primary loader's.
     */
    public static ATNative nativeLoader;
    private static NativeAdLoaderSecondary instance;
    /**
     * Set by loadAd and showAd; dpToPx reads it to convert dp to pixels.
     */
    Context context;
    int adWidth;
    int adHeight;

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel, e.g. 40 dp at density 2.625 gives 105.0 + 0.5, which
        // truncates to 105 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static NativeAdLoaderSecondary getInstance() {
        if (instance == null) {
            instance = new NativeAdLoaderSecondary();
        }
        return instance;
    }

    /**
     * The video starts on creation, before the view is added to the media container.
     */
    private View createVideoView(Context context, String videoUrl) {
        VideoView videoView = new VideoView(context);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
        return videoView;
    }

    /**
     * Copies the material's text and images into the self-render layout, registers each view with
     * the prepare info and builds the click list. The title, description, CTA, source, icon
     * container and media container are used unchecked, so convertView must contain those ids.
     * adHeight here is the media height that showAd passes in.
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

        // With no CTA text the view is hidden, yet it stays registered as the CTA and as a click
        // view.
        if (!TextUtils.isEmpty(cta)) {
            mCtaView.setText(cta);
        } else {
            mCtaView.setVisibility(View.GONE);
        }
        atNativePrepareInfo.setCtaView(mCtaView);
        clickViews.add(mCtaView);

        // Only used when the network supplies no icon view; otherwise it is created and left
        // unattached.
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

        // Exactly one media view is chosen, in this order: the network's media view, then a player
        // for a non-empty video URL, then the main image.
        if (adMediaView != null) {
            // The media view may already sit in another parent, and Android rejects adding a child
            // that has one, so it is removed from that parent first.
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
            // Only this fallback registers a main image view with the prepare info.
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

        // The ad-choice icon URL takes priority. The network's own logo view is used only when the
        // URL is empty and the layout has adLogoContainer. Otherwise no logo view is registered.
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
        // Registers every collected view as clickable, including whichever media view was chosen.
        atNativePrepareInfo.setClickViewList(clickViews);

        // Because showAd always supplies an ATNativePrepareExInfo, the CTA becomes the only
        // creative click view.
        if (atNativePrepareInfo instanceof ATNativePrepareExInfo) {
            List<View> creativeViewList = new ArrayList<>();
            creativeViewList.add(mCtaView);
            ((ATNativePrepareExInfo) atNativePrepareInfo).setCreativeClickViewList(creativeViewList);
        }
    }

    /**
     * Each call replaces the static loader with a new one. The failure listener only logs, and
     * nothing here retries.
     */
    public void loadAd(Context context) {
        this.context = context;
        nativeLoader = new ATNative(context, "YOUR_SECONDARY_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Logger.logEntry("TopOnNativeAdListener", "onNativeAdLoaded");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Logger.logEntry("TopOnNativeAdListener", "onNativeAdLoadFail:" + adError.getFullErrorInfo());

            }
        });

        // The ad arrives asynchronously; if showAd finds no ad yet, it leaves the container
        // unchanged.
        nativeLoader.makeAdRequest();
    }

    /**
     * context must be non-null: dpToPx and getResources run before any check, and there is no
     * early return for it. Each drawn ad replaces what adContainer held with a new
     * ATNativeAdView.
     */
    public void showAd(FrameLayout adContainer, Context context) {

        this.context = context;
        // At density 3.0 on a 1080 px wide screen: margin 30 px, adWidth 1020 px, adHeight 960 px.
        // These fields are updated even when no ad is drawn afterwards.
        int margin = dpToPx(10);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        adWidth = screenWidth - (margin * 2);
        adHeight = dpToPx(340) - (margin * 2);

        // A missing loader or a missing ad skips everything below, so the container keeps whatever
        // it held before.
        if (nativeLoader != null) {
            NativeAd nativeAd = nativeLoader.getNativeAd();
            if (nativeAd != null) {

                ATNativeAdView nativeAdView = new ATNativeAdView(context);
                // The container is emptied before the new ad view goes in, so ads never pile up.
                adContainer.removeAllViews();
                // The view was just built and has no parent, so this check always passes here.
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

                // Happens when adWidth is under 2 px; the height then falls back to WRAP_CONTENT.
                if (mediaHeight <= 0)
                    mediaHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

                ATNativePrepareInfo nativePrepareInfo = null;
                // The SDK supplies the express ad's whole layout, so nothing is inflated and the
                // prepare info stays null.
                if (nativeAd.isNativeExpress()) {
                    nativeAd.renderAdContainer(nativeAdView, null);
                } else {
                    nativePrepareInfo = new ATNativePrepareExInfo();
                    LayoutInflater inflater = LayoutInflater.from(context);

                    // The layout is inflated without a parent, so its root XML layout params are
                    // dropped.
                    View selfRenderView = inflater.inflate(
                            LayoutIds.nativeAdSelfRender, null);
                    ATNativeMaterial adMaterial = nativeAd.getAdMaterial();
                    bindAdViews(context, adMaterial, selfRenderView, nativePrepareInfo, mediaHeight);
                    nativeAd.renderAdContainer(nativeAdView, selfRenderView);
                }

                // Passes null for express ads, or the ATNativePrepareExInfo that bindAdViews
                // filled.
                nativeAd.prepare(nativeAdView, nativePrepareInfo);
            }
        }
    }
}
