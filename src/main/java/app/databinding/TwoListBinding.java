/*
 * Binds the two_list layout to typed fields. The root is a LinearLayout holding a title, an icon,
 * two RecyclerViews, a FrameLayout and a bottom icon. inflate builds the view tree and passes its
 * root to bind. bind checks the six children in a fixed order and stops at the first one absent,
 * throwing with that view's resource name. A returned binding therefore has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class TwoListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id list_title_text, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from the view with id list_icon_view.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final ImageView bottomIconView;

  private TwoListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconView, @NonNull RecyclerView listView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView secondListView,
      @NonNull ImageView bottomIconView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.listView = listView;
    this.frameLayout = frameLayout;
    this.secondListView = secondListView;
    this.bottomIconView = bottomIconView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for the root. Adding it waits for the
    // flag, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.two_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in this order: list_title_text, list_icon_view, list_view, frame_layout,
    // second_list_view, bottom_icon_view. Only the earliest missing view is ever reported, even if
    // several are absent.
    missingId: {
      id = R.id.list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // For example, if this view is absent, the first two lookups have already passed. id then
      // holds R.id.list_view at the break, and the views found so far are discarded.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.second_list_view;
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = R.id.bottom_icon_view;
      ImageView bottomIconView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, after all six
      // lookups have succeeded.
      return new TwoListBinding((LinearLayout) rootView, titleText, iconView, listView,
          frameLayout, secondListView, bottomIconView);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout id, not
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
