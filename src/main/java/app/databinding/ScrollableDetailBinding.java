/*
 * Holds typed references to the views of a scrollable detail screen with a FrameLayout root:
 * poster, title, rating bar and text, overview text, cast list, reviews area, toolbar, scroll view
 * and swipe-refresh layout. Both inflate overloads end in bind, and callers with an existing tree
 * call bind directly. bind resolves every child id in a fixed order and builds the binding only
 * when each lookup succeeded, so a returned binding holds no null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import res.Id;
import res.LayoutIds;

/**
 * Each public field is a child found by id in bind, except contentFrame, which is the root itself
 * and so the same object as rootLayout.
 */
public final class ScrollableDetailBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final LinearLayout castLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final LinearLayout reviewsLayout;

  @NonNull
  public final TextView castTitleText;

  @NonNull
  public final RecyclerView castRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView overviewText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ScrollableDetailBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentFrame,
      @NonNull ImageView posterImage, @NonNull LinearLayout castLayout, @NonNull View dividerView,
      @NonNull TextView ratingText, @NonNull LinearLayout reviewsLayout,
      @NonNull TextView castTitleText, @NonNull RecyclerView castRecycler,
      @NonNull NestedScrollView scrollView, @NonNull RatingBar ratingBar,
      @NonNull TextView titleText, @NonNull TextView overviewText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.posterImage = posterImage;
    this.castLayout = castLayout;
    this.dividerView = dividerView;
    this.ratingText = ratingText;
    this.reviewsLayout = reviewsLayout;
    this.castTitleText = castTitleText;
    this.castRecycler = castRecycler;
    this.scrollView = scrollView;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.overviewText = overviewText;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScrollableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, but parent still supplies layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.scrollableDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // posterImage is filled from Id.headerImage and overviewText from Id.descriptionText; the
      // field names differ from the ids, so layout edits must keep these ids.
      id = Id.headerImage;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = Id.castLayout;
      LinearLayout castLayout = ViewBindings.findChildViewById(rootView, id);
      if (castLayout == null) {
        break missingId;
      }

      id = Id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = Id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = Id.reviewsLayout;
      LinearLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      id = Id.castTitleText;
      TextView castTitleText = ViewBindings.findChildViewById(rootView, id);
      if (castTitleText == null) {
        break missingId;
      }

      id = Id.castRecycler;
      RecyclerView castRecycler = ViewBindings.findChildViewById(rootView, id);
      if (castRecycler == null) {
        break missingId;
      }

      id = Id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = Id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = Id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.descriptionText;
      TextView overviewText = ViewBindings.findChildViewById(rootView, id);
      if (overviewText == null) {
        break missingId;
      }

      id = Id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups run in the order above and the first miss wins: with both Id.castLayout and
      // Id.toolbar absent, the exception names only the cast layout.
      return new ScrollableDetailBinding((FrameLayout) rootView, contentFrame, posterImage,
          castLayout, dividerView, ratingText, reviewsLayout, castTitleText, castRecycler,
          scrollView, ratingBar, titleText, overviewText, refreshLayout, toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message and throws if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
