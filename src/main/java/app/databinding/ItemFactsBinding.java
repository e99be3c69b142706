/*
 * Binds the item_facts layout without data binding. inflate always inflates unattached, adds the
 * root to the parent only on request, and then calls bind. bind looks up ten required child views
 * by id and returns them in an immutable holder. It throws NullPointerException naming the first
 * id that is not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemFactsBinding {
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final TextView titleView;


  @NonNull
  public final TextView subtitleView;


  @NonNull
  public final LottieAnimationView animationView;


  @NonNull
  public final ImageView iconView;


  @NonNull
  public final TextView timeView;


  @NonNull
  public final TextView dateView;


  @NonNull
  public final LinearLayout leftLayout;


  @NonNull
  public final LinearLayout rightLayout;


  @NonNull
  public final ImageView arrowView;


  @NonNull
  public final TextView labelView;

  private ItemFactsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull LottieAnimationView animationView,
      @NonNull ImageView iconView, @NonNull TextView timeView, @NonNull TextView dateView,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull ImageView arrowView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.animationView = animationView;
    this.iconView = iconView;
    this.timeView = timeView;
    this.dateView = dateView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.arrowView = arrowView;
    this.labelView = labelView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means attachToParent true requires a
    // non-null parent; with attachToParent false the parent only supplies layout parameters.
    View root = inflater.inflate(res.LayoutIds.item_facts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFactsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. Breaking out of this labeled block leaves the id
    // of the first missing view in id, for the error message below.
    missingId: {
      id = res.Id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = res.Id.subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = res.Id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = res.Id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = res.Id.time_view;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = res.Id.date_view;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = res.Id.left_layout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = res.Id.right_layout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = res.Id.arrow_view;
      ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = res.Id.label_view;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // children were found.
      return new ItemFactsBinding((ConstraintLayout) rootView, titleView, subtitleView,
          animationView, iconView, timeView, dateView, leftLayout, rightLayout, arrowView,
          labelView);
    }
    // The message uses the full resource name of the missing id, resolved from the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
