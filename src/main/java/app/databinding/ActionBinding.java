/*
 * Binds the collection layout by treating the root itself as collectionLayout and looking up four
 * child views by id in a fixed order. It returns a binding only when every view is found and
 * throws otherwise. The constructor is private, so bind is the only way to get an instance.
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
 * View binding for action: the collection a film belongs to, with the button that opens it.
 */
public final class ActionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final TextView collectionTitles;

  @NonNull
  public final TextView collectionButton;

  private ActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout collectionLayout,
      @NonNull ImageView collectionImage, @NonNull TextView collectionName,
      @NonNull TextView collectionTitles, @NonNull TextView collectionButton) {
    this.rootView = rootView;
    this.collectionLayout = collectionLayout;
    this.collectionImage = collectionImage;
    this.collectionName = collectionName;
    this.collectionTitles = collectionTitles;
    this.collectionButton = collectionButton;
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static ActionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The root doubles as collectionLayout, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout collectionLayout = (LinearLayout) rootView;

      id = R.id.collection_image;
      ImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        // Breaking out of the labelled block skips the return and falls through to the throw.
        break missingId;
      }

      id = R.id.collection_name;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.collection_titles;
      TextView collectionTitles = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitles == null) {
        break missingId;
      }

      id = R.id.collection_button;
      TextView collectionButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionButton == null) {
        break missingId;
      }

      // rootView and collectionLayout are the same object, passed once for each field.
      return new ActionBinding((LinearLayout) rootView, collectionLayout, collectionImage, collectionName, collectionTitles, collectionButton);
    }
    // getResourceName gives the id as package:type/entry, which the message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
