/*
 * Wraps an icon-and-title row and exposes its title TextView and plain ImageView. inflate builds
 * the view and hands it to bind. bind finds both children and fails with the resource name of the
 * first missing id.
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

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ItemIconTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  private ItemIconTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToRoot stays false. addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This uses the same item_image id as the avatar row but casts it to ImageView, so whether
      // the cast succeeds depends on the item_icon_text layout.
      id = R.id.item_image;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new ItemIconTextBinding((LinearLayout) rootView, titleView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
