/*
 * Wraps an inflated overlay layout whose root is a RelativeLayout and exposes its one required
 * ImageView. inflate builds the view tree and hands it to bind. bind looks the image up under
 * Id.backgroundImage and throws at once if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import res.Id;
import res.LayoutIds;

public final class ImageOverlayBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  private ImageOverlayBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backgroundImage) {
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater take layout params from parent, while addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.imageOverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      return new ImageOverlayBinding((RelativeLayout) rootView, backgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
