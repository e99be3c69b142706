/*
 * Holds typed references to the views of a layout whose root is itself a LinearLayout container.
 * bind first takes the root as the container and then looks up four child views in order. The
 * first one missing ends the lookup with an exception naming its id. Only bind builds an instance,
 * so the caller supplies an already inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for reviews: a series' overview and backdrop, its season buttons and the link to
 * the seasons.
 */
public final class ReviewsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout reviewsContainer;

  @NonNull
  public final ImageView reviewsImage;

  @NonNull
  public final TextView overview;

  @NonNull
  public final LinearLayout seasonsContainer;

  @NonNull
  public final TextView seasonsLink;

  private ReviewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reviewsContainer,
      @NonNull ImageView reviewsImage, @NonNull TextView overview,
      @NonNull LinearLayout seasonsContainer, @NonNull TextView seasonsLink) {
    this.rootView = rootView;
    this.reviewsContainer = reviewsContainer;
    this.reviewsImage = reviewsImage;
    this.overview = overview;
    this.seasonsContainer = seasonsContainer;
    this.seasonsLink = seasonsLink;
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static ReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as this container, so it is cast rather than looked up and can
      // never be the id reported missing. A root that is not a LinearLayout fails here with
      // ClassCastException, before any lookup runs.
      LinearLayout reviewsContainer = (LinearLayout) rootView;

      id = R.id.reviews_image;
      ImageView reviewsImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewsImage == null) {
        break missingId;
      }

      id = R.id.overview;
      TextView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.seasons_container;
      LinearLayout seasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonsContainer == null) {
        break missingId;
      }

      id = R.id.seasons_link;
      TextView seasonsLink = ViewBindings.findChildViewById(rootView, id);
      if (seasonsLink == null) {
        break missingId;
      }

      // Reached only when the four lookups all returned non-null.
      return new ReviewsBinding((LinearLayout) rootView, reviewsContainer, reviewsImage, overview, seasonsContainer, seasonsLink);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
