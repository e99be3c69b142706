/*
 * Holds typed references to five views found beneath a FrameLayout root: an image, a Toolbar and
 * three TextViews. Only bind builds an instance, and there is no inflate here, so the caller
 * inflates the layout and passes its root in. Each view is looked up in a fixed order, and the
 * first one that is missing ends the lookup with an exception naming its id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for plot: the backdrop with the toolbar and the watchlist and report buttons
 * over it.
 */
public final class PlotBinding {
  /**
   * The root passed to bind, held as its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView watchlistIcon;

  @NonNull
  public final TextView watchlistAddedIcon;

  @NonNull
  public final TextView reportButton;

  private PlotBinding(@NonNull FrameLayout rootView, @NonNull ImageView backdropImage,
      @NonNull Toolbar toolbar, @NonNull TextView watchlistIcon,
      @NonNull TextView watchlistAddedIcon, @NonNull TextView reportButton) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.toolbar = toolbar;
    this.watchlistIcon = watchlistIcon;
    this.watchlistAddedIcon = watchlistAddedIcon;
    this.reportButton = reportButton;
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static PlotBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. A null result breaks out of the labeled block,
    // skipping the return, and the throw below then reports this id. For example, if toolbar is
    // absent, the lookups after it never run and toolbar is named.
    int id;
    missingId: {
      id = R.id.backdrop_image;
      ImageView backdropImage = ViewBindings.findChildViewById(rootView, id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.watchlist_icon;
      TextView watchlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchlistIcon == null) {
        break missingId;
      }

      id = R.id.watchlist_added_icon;
      TextView watchlistAddedIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchlistAddedIcon == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // Reached only when all five views were found. A root that is not a FrameLayout fails here
      // with ClassCastException.
      return new PlotBinding((FrameLayout) rootView, backdropImage, toolbar, watchlistIcon, watchlistAddedIcon, reportButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
