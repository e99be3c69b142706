/*
 * Holds the four views of one cast entry, found by id, so a caller can set the picture, overlay
 * and both text lines without its own lookups. inflate builds the layout and passes it to bind.
 * bind checks the views in a fixed order and throws on the first one missing, so every field of a
 * returned binding is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for cast_item: a picture with a shading overlay and two lines of text over it.
 */
public final class CastItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View blackOverlay;

  @NonNull
  public final TextView nameOfActor;

  @NonNull
  public final TextView characterName;

  private CastItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull View blackOverlay, @NonNull TextView nameOfActor, @NonNull TextView characterName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.blackOverlay = blackOverlay;
    this.nameOfActor = nameOfActor;
    this.characterName = characterName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated unattached and is then added by hand when attachToParent is
   * true, while parent still supplies the layout params. Passing a null parent with attachToParent
   * true throws NullPointerException at addView.
   */
  @NonNull
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static CastItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the exception names. image_view is checked first, so a
    // layout missing both it and character_name reports image_view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.black_overlay;
      View blackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.name_of_actor;
      TextView nameOfActor = ViewBindings.findChildViewById(rootView, id);
      if (nameOfActor == null) {
        break missingId;
      }

      id = R.id.character_name;
      TextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new CastItemBinding((RelativeLayout) rootView, imageView, blackOverlay, nameOfActor, characterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
