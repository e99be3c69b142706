/*
 * Builds a typed holder for the activity_collection views. inflate inflates the layout and hands
 * the root to bind, which finds each required child by id and stores it in a public final field.
 * Lookups run in a fixed order and stop at the first id with no view. That id's resource name is
 * then thrown in a NullPointerException, so a layout that drops or renames any of these ids fails
 * when the screen is built rather than later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import androidx.viewbinding.ViewBindings;

import com.zalvivan.hd2022.utils.ExpandableTextView;

/**
 * Plain view references for activity_collection. There are no variables; bind fills every field
 * once.
 */
public final class ActivityCollectionBinding {
  /**
   * Kept private and returned by getRoot; bind stores the same FrameLayout here and in rootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView castList;

  @NonNull
  public final LinearLayout ratingsLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout linksLayout;

  @NonNull
  public final TextView taglineView;

  @NonNull
  public final ExpandableTextView plotView;

  @NonNull
  public final TextView awardsView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCollectionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView posterView, @NonNull TextView titleView, @NonNull RecyclerView castList,
      @NonNull LinearLayout ratingsLayout, @NonNull View dividerView, @NonNull ImageView iconView,
      @NonNull LinearLayout linksLayout, @NonNull TextView taglineView,
      @NonNull ExpandableTextView plotView, @NonNull TextView awardsView,
      @NonNull LinearLayout infoLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.posterView = posterView;
    this.titleView = titleView;
    this.castList = castList;
    this.ratingsLayout = ratingsLayout;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.linksLayout = linksLayout;
    this.taglineView = taglineView;
    this.plotView = plotView;
    this.awardsView = awardsView;
    this.infoLayout = infoLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no params to fill, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added below only when asked, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a break out of the labelled block leaves it naming the
    // view that was missing.
    int id;
    missingId: {
      // The root itself must be a FrameLayout, or this cast throws ClassCastException; the same
      // object becomes both rootLayout and rootView.
      FrameLayout rootLayout = (FrameLayout) rootView;
      id = R.id.poster_image;
      // findChildViewById searches the root's descendants; a view found with this id but of
      // another type makes the cast throw ClassCastException rather than report a missing id.
      ImageView posterView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cast_list;
      RecyclerView castList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (castList == null) {
        break missingId;
      }

      id = R.id.ratings_layout;
      LinearLayout ratingsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is kept as a plain View, so any view type under this id passes.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.links_layout;
      LinearLayout linksLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linksLayout == null) {
        break missingId;
      }

      id = R.id.tagline_text;
      TextView taglineView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taglineView == null) {
        break missingId;
      }

      id = R.id.plot_text;
      ExpandableTextView plotView = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (plotView == null) {
        break missingId;
      }

      id = R.id.awards_text;
      TextView awardsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (awardsView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new ActivityCollectionBinding(rootLayout, rootLayout, posterView, titleView,
          castList, ratingsLayout, dividerView, iconView, linksLayout, taglineView, plotView,
          awardsView, infoLayout, toolbar);
    }
    // getResourceName returns the full package:type/entry name of the id left by the failed
    // lookup, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
