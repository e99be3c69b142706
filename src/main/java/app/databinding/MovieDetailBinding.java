/*
 * Binds the movie detail screen, whose FrameLayout root holds text views, images, a progress bar,
 * a season RadioGroup, an episodes layout and an ExoPlayer PlayerView. inflate creates the view
 * from the layout id in LayoutIds and hands it to bind. bind resolves eleven children by the ids
 * in Id and builds the binding through the private constructor. A missing child aborts with an
 * exception naming its resource, so a binding exists only once every field has been found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import res.Id;
import res.LayoutIds;

public final class MovieDetailBinding {
  /**
   * Kept private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView overviewText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RadioGroup seasonGroup;

  @NonNull
  public final ConstraintLayout episodesLayout;

  @NonNull
  public final PlayerView playerView;

  private MovieDetailBinding(@NonNull FrameLayout rootLayout, @NonNull TextView headerText,
      @NonNull ImageView posterImage, @NonNull TextView overviewText,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout infoLayout,
      @NonNull ProgressBar loadingBar, @NonNull ImageView backdropImage,
      @NonNull TextView subtitleText, @NonNull RadioGroup seasonGroup,
      @NonNull ConstraintLayout episodesLayout, @NonNull PlayerView playerView) {
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.posterImage = posterImage;
    this.overviewText = overviewText;
    this.contentFrame = contentFrame;
    this.infoLayout = infoLayout;
    this.loadingBar = loadingBar;
    this.backdropImage = backdropImage;
    this.subtitleText = subtitleText;
    this.seasonGroup = seasonGroup;
    this.episodesLayout = episodesLayout;
    this.playerView = playerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from LayoutIds and the child ids from Id, not from the app R class used
    // by the other bindings here.
    View root = inflater.inflate(LayoutIds.movieDetail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id first and then searches. On null, the break skips the return, so id still
    // identifies the failing view for the message below.
    missingId: {
      id = Id.headerText;
      // The generic findChildViewById takes its return type from the variable, so no explicit cast
      // appears. A view of the wrong class still fails with ClassCastException at this assignment.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = Id.posterImage;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = Id.overviewText;
      TextView overviewText = ViewBindings.findChildViewById(rootView, id);
      if (overviewText == null) {
        break missingId;
      }

      id = Id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = Id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = Id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = Id.backdropImage;
      ImageView backdropImage = ViewBindings.findChildViewById(rootView, id);
      if (backdropImage == null) {
        break missingId;
      }

      id = Id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Id.seasonGroup;
      RadioGroup seasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (seasonGroup == null) {
        break missingId;
      }

      id = Id.episodesLayout;
      ConstraintLayout episodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (episodesLayout == null) {
        break missingId;
      }

      id = Id.playerView;
      // PlayerView is last in the order, so it is reported missing only when all ten views above
      // were found.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child has been found.
      return new MovieDetailBinding((FrameLayout) rootView, headerText, posterImage, overviewText,
          contentFrame, infoLayout, loadingBar, backdropImage, subtitleText, seasonGroup,
          episodesLayout, playerView);
    }
    // The int id is turned into its resource name for the exception text. The thrown type is
    // NullPointerException even though the cause is a view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
