/*
 * Gives typed access to the vote count label and to the container that genre labels are added to,
 * both found by id under the root passed to bind. bind checks vote_count_text before
 * genre_container and throws naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for genre: the vote count and the row the genre labels are added to.
 */
public final class GenreBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voteCountText;

  /**
   * Typed as LinearLayout, so the view with id genre_container must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout genreContainer;

  private GenreBinding(@NonNull LinearLayout rootView, @NonNull TextView voteCountText,
      @NonNull LinearLayout genreContainer) {
    this.rootView = rootView;
    this.voteCountText = voteCountText;
    this.genreContainer = genreContainer;
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static GenreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vote_count_text;
      TextView voteCountText = ViewBindings.findChildViewById(rootView, id);
      if (voteCountText == null) {
        break missingId;
      }

      id = R.id.genre_container;
      LinearLayout genreContainer = ViewBindings.findChildViewById(rootView, id);
      if (genreContainer == null) {
        break missingId;
      }

      // The root must also be a LinearLayout, or this cast throws.
      return new GenreBinding((LinearLayout) rootView, voteCountText, genreContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
