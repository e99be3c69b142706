/*
 * Collects the nine views of an episode row, found by id, so a caller can fill the picture, play
 * icon, number, name, date, rating, expandable overview and ad slot directly. inflate produces the
 * row and hands it to bind. bind checks every id in a fixed order and throws at the first one
 * missing, so no field of a returned binding is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalvivan.hd2022.utils.ExpandableTextView;

import app.R;

/**
 * View binding for episode_item: one episode row, with a native ad slot under it.
 */
public final class EpisodeItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imageViewWrapper;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playIconImg;

  @NonNull
  public final TextView episodeNo;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView rating;

  /**
   * Typed as ExpandableTextView, so the view with id overview must be of that class. Otherwise the
   * assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView overview;

  @NonNull
  public final FrameLayout nativeAdFrameLayout;

  private EpisodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imageViewWrapper, @NonNull ImageView imageView,
      @NonNull ImageView playIconImg, @NonNull TextView episodeNo, @NonNull TextView nameTxt,
      @NonNull TextView date, @NonNull TextView rating, @NonNull ExpandableTextView overview,
      @NonNull FrameLayout nativeAdFrameLayout) {
    this.rootView = rootView;
    this.imageViewWrapper = imageViewWrapper;
    this.imageView = imageView;
    this.playIconImg = playIconImg;
    this.episodeNo = episodeNo;
    this.nameTxt = nameTxt;
    this.date = date;
    this.rating = rating;
    this.overview = overview;
    this.nativeAdFrameLayout = nativeAdFrameLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the row unattached and adds it to parent only on request. A null parent is allowed
   * only when attachToParent is false; otherwise addView throws NullPointerException.
   */
  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order, from image_view_wrapper first to native_ad_frame_layout last, and
    // id tracks the current one. So a layout lacking only the ad frame reports
    // native_ad_frame_layout after eight lookups have succeeded.
    missingId: {
      id = R.id.image_view_wrapper;
      RelativeLayout imageViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWrapper == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.play_icon_img;
      ImageView playIconImg = ViewBindings.findChildViewById(rootView, id);
      if (playIconImg == null) {
        break missingId;
      }

      id = R.id.episode_no;
      TextView episodeNo = ViewBindings.findChildViewById(rootView, id);
      if (episodeNo == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.overview;
      ExpandableTextView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.native_ad_frame_layout;
      FrameLayout nativeAdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrameLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another type passes every lookup
      // and then throws ClassCastException here.
      return new EpisodeItemBinding((LinearLayout) rootView, imageViewWrapper, imageView, playIconImg, episodeNo, nameTxt, date, rating, overview, nativeAdFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
