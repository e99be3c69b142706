/*
 * Wraps an inflated cast layout and keeps its three link TextViews, found by id, in final fields
 * for callers to set up. bind is the only way to build one. It looks up each view in turn and
 * either returns a filled binding or throws naming the id that was not found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for cast: the IMDb, TMDB and homepage links.
 */
public final class CastBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout. A root of another type fails with
   * ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imdbButton;

  @NonNull
  public final TextView tmdbButton;

  @NonNull
  public final TextView homepageButton;

  private CastBinding(@NonNull LinearLayout rootView, @NonNull TextView imdbButton,
      @NonNull TextView tmdbButton, @NonNull TextView homepageButton) {
    this.rootView = rootView;
    this.imdbButton = imdbButton;
    this.tmdbButton = tmdbButton;
    this.homepageButton = homepageButton;
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static CastBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the view that was not
    // found. With imdb_button and tmdb_button both absent, the message names imdb_button.
    missingId: {
      id = R.id.imdb_button;
      TextView imdbButton = ViewBindings.findChildViewById(rootView, id);
      if (imdbButton == null) {
        break missingId;
      }

      id = R.id.tmdb_button;
      TextView tmdbButton = ViewBindings.findChildViewById(rootView, id);
      if (tmdbButton == null) {
        break missingId;
      }

      id = R.id.homepage_button;
      TextView homepageButton = ViewBindings.findChildViewById(rootView, id);
      if (homepageButton == null) {
        break missingId;
      }

      return new CastBinding((LinearLayout) rootView, imdbButton, tmdbButton, homepageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
