/*
 * Holds typed references to the twelve views of the person_detail layout so callers can reach them
 * without searching by id. inflate builds the view tree from the layout and hands the root to
 * bind. bind looks up each view beneath that root, in a fixed order, and builds the object only
 * when all of them are found. Any missing view stops the lookup and raises an exception. Every
 * field is final and set once, so an instance always refers to the same views as the tree it was
 * built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for person_detail: a person's biography, facts, links, known-for titles and
 * images.
 */
public final class PersonDetailBinding {
  /**
   * The same object that was passed to bind, kept as its concrete NestedScrollView type. getRoot
   * returns it so the caller can attach or display the whole tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView biographyText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView deathdayText;

  @NonNull
  public final TextView birthPlaceText;

  @NonNull
  public final TextView knownAsText;

  @NonNull
  public final TextView facebookButton;

  @NonNull
  public final TextView instagramButton;

  @NonNull
  public final TextView twitterButton;

  @NonNull
  public final LinearLayout knownForLayout;

  @NonNull
  public final RecyclerView knownForRecycler;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final RecyclerView imagesRecycler;

  private PersonDetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView biographyText,
      @NonNull TextView birthdayText, @NonNull TextView deathdayText,
      @NonNull TextView birthPlaceText, @NonNull TextView knownAsText,
      @NonNull TextView facebookButton, @NonNull TextView instagramButton,
      @NonNull TextView twitterButton, @NonNull LinearLayout knownForLayout,
      @NonNull RecyclerView knownForRecycler, @NonNull LinearLayout imagesLayout,
      @NonNull RecyclerView imagesRecycler) {
    this.rootView = rootView;
    this.biographyText = biographyText;
    this.birthdayText = birthdayText;
    this.deathdayText = deathdayText;
    this.birthPlaceText = birthPlaceText;
    this.knownAsText = knownAsText;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.twitterButton = twitterButton;
    this.knownForLayout = knownForLayout;
    this.knownForRecycler = knownForRecycler;
    this.imagesLayout = imagesLayout;
    this.imagesRecycler = imagesRecycler;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams for the root's layout attributes.
    // attachToRoot is false because with true, inflate would return the parent rather than the new
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.person_detail, parent, false);
    // When this is true, parent is dereferenced, so a caller asking for attachment must pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static PersonDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. When a break leaves the block, this is the id that
    // was not found, and the code after the block turns it into a name for the message.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is ever reported. For
    // example, if both deathday_text and images_recycler are absent, the message names
    // deathday_text only.
    missingId: {
      id = R.id.biography_text;
      TextView biographyText = ViewBindings.findChildViewById(rootView, id);
      if (biographyText == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.deathday_text;
      TextView deathdayText = ViewBindings.findChildViewById(rootView, id);
      if (deathdayText == null) {
        break missingId;
      }

      id = R.id.birth_place_text;
      TextView birthPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceText == null) {
        break missingId;
      }

      id = R.id.known_as_text;
      TextView knownAsText = ViewBindings.findChildViewById(rootView, id);
      if (knownAsText == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      TextView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      TextView instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.twitter_button;
      TextView twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.known_for_layout;
      LinearLayout knownForLayout = ViewBindings.findChildViewById(rootView, id);
      if (knownForLayout == null) {
        break missingId;
      }

      id = R.id.known_for_recycler;
      RecyclerView knownForRecycler = ViewBindings.findChildViewById(rootView, id);
      if (knownForRecycler == null) {
        break missingId;
      }

      id = R.id.images_layout;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.images_recycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded. The root must actually be a
      // NestedScrollView, or this cast throws ClassCastException.
      return new PersonDetailBinding((NestedScrollView) rootView, biographyText, birthdayText, deathdayText, birthPlaceText, knownAsText, facebookButton, instagramButton, twitterButton, knownForLayout, knownForRecycler, imagesLayout, imagesRecycler);
    }
    // This is reached only through a break. getResourceName gives the full "package:type/entry"
    // form of the id, which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
