/*
 * Binds an existing cast row view by looking up seven required children in a fixed order and
 * exposing them as typed final fields. The constructor is private, so bind is the only way to get
 * an instance, and bind casts the root to RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCastBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView yearView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameView;

  private ItemCastBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout infoLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView yearView,
      @NonNull CircleImageView avatarImage, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.yearView = yearView;
    this.avatarImage = avatarImage;
    this.nameView = nameView;
  }

  @NonNull
  public static ItemCastBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: content, info, title, subtitle, year, avatar, name. The first one
    // that returns null ends the chain, and id then names that view in the exception, so later
    // missing views go unreported.
    missingId: {
      id = R.id.cast_content;
      // The cast assumes the layout declares this id on a RelativeLayout. A view of another class
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cast_info;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.cast_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cast_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.cast_year;
      TextView yearView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      id = R.id.cast_avatar;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cast_name;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a wrong root type fails
      // last.
      return new ItemCastBinding((RelativeLayout) rootView, contentLayout, infoLayout, titleView,
          subtitleView, yearView, avatarImage, nameView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
