/*
 * Binds the footer, whose root LinearLayout is itself the rating container, with the rating
 * TextView found by id beneath it. bind returns the binding or throws naming rating_text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for footer: the user's own rating, hidden until there is one.
 */
public final class FooterBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so changing its visibility affects the whole footer.
   */
  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView ratingText;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ratingContainer,
      @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.ratingContainer = ratingContainer;
    this.ratingText = ratingText;
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout ratingContainer = (LinearLayout) rootView;

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      return new FooterBinding((LinearLayout) rootView, ratingContainer, ratingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
