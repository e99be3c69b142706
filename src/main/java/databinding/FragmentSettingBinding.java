/*
 * Binds fragment_setting's views to typed fields: the account block with its avatar and two texts,
 * the list rows, the streaming rows with their dividers, the social rows and the version row, all
 * under a scrolling root. inflate creates the tree and passes it to bind. bind looks up
 * twenty-four children in a fixed order and builds the binding only when every one is present;
 * otherwise it throws naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for fragment_setting: the settings page, its account block and its rows.
 */
public final class FragmentSettingBinding {
  /**
   * The object bind received, cast to NestedScrollView only after all lookups pass.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as LinearLayout; the layout must use that class or a subclass for this id, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView watchlistItem;

  @NonNull
  public final TextView favouritesItem;

  @NonNull
  public final TextView ratedItem;

  @NonNull
  public final TextView recommendationsItem;

  @NonNull
  public final TextView streamingHeader;

  @NonNull
  public final TextView tutorialItem;

  /**
   * Typed as plain View, so the layout may use any view class for this divider, and only View
   * methods such as setVisibility are available on it.
   */
  @NonNull
  public final View tutorialDivider;

  @NonNull
  public final TextView exoPlayerItem;

  @NonNull
  public final View exoPlayerDivider;

  /**
   * Typed as LinearLayout, like accountLayout and versionItem; these three are the only containers
   * bound here besides the root.
   */
  @NonNull
  public final LinearLayout streamingAllowedLayout;

  @NonNull
  public final TextView streamingItem;

  @NonNull
  public final View streamingDivider;

  @NonNull
  public final TextView feedbackItem;

  @NonNull
  public final TextView rateUsItem;

  @NonNull
  public final TextView privacyPolicyItem;

  @NonNull
  public final TextView instagramItem;

  @NonNull
  public final TextView facebookItem;

  @NonNull
  public final TextView telegramItem;

  /**
   * versionItem is a container and versionText a separate TextView; bind requires both.
   */
  @NonNull
  public final LinearLayout versionItem;

  @NonNull
  public final TextView versionText;

  /**
   * Parameters follow the lookup order in bind. Several share the type TextView, so a swapped
   * argument there would still compile and silently mislabel fields.
   */
  private FragmentSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountLayout, @NonNull ImageView avatarImage,
      @NonNull TextView usernameText, @NonNull TextView nameText, @NonNull TextView watchlistItem,
      @NonNull TextView favouritesItem, @NonNull TextView ratedItem,
      @NonNull TextView recommendationsItem, @NonNull TextView streamingHeader,
      @NonNull TextView tutorialItem, @NonNull View tutorialDivider,
      @NonNull TextView exoPlayerItem, @NonNull View exoPlayerDivider,
      @NonNull LinearLayout streamingAllowedLayout, @NonNull TextView streamingItem,
      @NonNull View streamingDivider, @NonNull TextView feedbackItem, @NonNull TextView rateUsItem,
      @NonNull TextView privacyPolicyItem, @NonNull TextView instagramItem,
      @NonNull TextView facebookItem, @NonNull TextView telegramItem,
      @NonNull LinearLayout versionItem, @NonNull TextView versionText) {
    // Each field is assigned once here; all are final and public, so callers read them directly
    // and cannot replace them.
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.avatarImage = avatarImage;
    this.usernameText = usernameText;
    this.nameText = nameText;
    this.watchlistItem = watchlistItem;
    this.favouritesItem = favouritesItem;
    this.ratedItem = ratedItem;
    this.recommendationsItem = recommendationsItem;
    this.streamingHeader = streamingHeader;
    this.tutorialItem = tutorialItem;
    this.tutorialDivider = tutorialDivider;
    this.exoPlayerItem = exoPlayerItem;
    this.exoPlayerDivider = exoPlayerDivider;
    this.streamingAllowedLayout = streamingAllowedLayout;
    this.streamingItem = streamingItem;
    this.streamingDivider = streamingDivider;
    this.feedbackItem = feedbackItem;
    this.rateUsItem = rateUsItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.instagramItem = instagramItem;
    this.facebookItem = facebookItem;
    this.telegramItem = telegramItem;
    this.versionItem = versionItem;
    this.versionText = versionText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for parent's type.
    // Attaching is done separately by addView below, only when asked.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return with id still set to the failing
    // view; the code after the block reports it.
    missingId: {
      // The lookup order fixes which id the exception names: with both avatarImage and versionText
      // missing, the search stops at avatarImage and reports it.
      id = R.id.accountLayout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.watchlistItem;
      TextView watchlistItem = ViewBindings.findChildViewById(rootView, id);
      if (watchlistItem == null) {
        break missingId;
      }

      id = R.id.favouritesItem;
      TextView favouritesItem = ViewBindings.findChildViewById(rootView, id);
      if (favouritesItem == null) {
        break missingId;
      }

      id = R.id.ratedItem;
      TextView ratedItem = ViewBindings.findChildViewById(rootView, id);
      if (ratedItem == null) {
        break missingId;
      }

      id = R.id.recommendationsItem;
      TextView recommendationsItem = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsItem == null) {
        break missingId;
      }

      id = R.id.streamingHeader;
      TextView streamingHeader = ViewBindings.findChildViewById(rootView, id);
      if (streamingHeader == null) {
        break missingId;
      }

      id = R.id.tutorialItem;
      TextView tutorialItem = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItem == null) {
        break missingId;
      }

      // Dividers are looked up as View, so any class in the layout passes this check as long as
      // the id exists.
      id = R.id.tutorialDivider;
      View tutorialDivider = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDivider == null) {
        break missingId;
      }

      id = R.id.exoPlayerItem;
      TextView exoPlayerItem = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerItem == null) {
        break missingId;
      }

      id = R.id.exoPlayerDivider;
      View exoPlayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerDivider == null) {
        break missingId;
      }

      // Required like every other row: a layout without streamingAllowedLayout makes bind throw
      // instead of leaving the field null.
      id = R.id.streamingAllowedLayout;
      LinearLayout streamingAllowedLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamingAllowedLayout == null) {
        break missingId;
      }

      id = R.id.streamingItem;
      TextView streamingItem = ViewBindings.findChildViewById(rootView, id);
      if (streamingItem == null) {
        break missingId;
      }

      id = R.id.streamingDivider;
      View streamingDivider = ViewBindings.findChildViewById(rootView, id);
      if (streamingDivider == null) {
        break missingId;
      }

      id = R.id.feedbackItem;
      TextView feedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.rateUsItem;
      TextView rateUsItem = ViewBindings.findChildViewById(rootView, id);
      if (rateUsItem == null) {
        break missingId;
      }

      id = R.id.privacyPolicyItem;
      TextView privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.instagramItem;
      TextView instagramItem = ViewBindings.findChildViewById(rootView, id);
      if (instagramItem == null) {
        break missingId;
      }

      id = R.id.facebookItem;
      TextView facebookItem = ViewBindings.findChildViewById(rootView, id);
      if (facebookItem == null) {
        break missingId;
      }

      id = R.id.telegramItem;
      TextView telegramItem = ViewBindings.findChildViewById(rootView, id);
      if (telegramItem == null) {
        break missingId;
      }

      id = R.id.versionItem;
      LinearLayout versionItem = ViewBindings.findChildViewById(rootView, id);
      if (versionItem == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root cast happens here, after all twenty-four lookups, so a root that is not a
      // NestedScrollView throws ClassCastException only once every child has been found.
      return new FragmentSettingBinding((NestedScrollView) rootView, accountLayout, avatarImage, usernameText, nameText, watchlistItem, favouritesItem, ratedItem, recommendationsItem, streamingHeader, tutorialItem, tutorialDivider, exoPlayerItem, exoPlayerDivider, streamingAllowedLayout, streamingItem, streamingDivider, feedbackItem, rateUsItem, privacyPolicyItem, instagramItem, facebookItem, telegramItem, versionItem, versionText);
    }
    // id holds the id whose lookup returned null. getResourceName gives its full name, for example
    // package:id/telegramItem, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
