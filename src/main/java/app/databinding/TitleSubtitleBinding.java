/*
 * Binds the title_subtitle layout, a RelativeLayout holding two text views, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind looks up the title and then the
 * subtitle, and it throws an exception naming the first view it cannot find. A returned binding
 * therefore always has both views and a root of the right type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class TitleSubtitleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private TitleSubtitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below, and only when
    // attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.title_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title_text;
      // id changes before each lookup, so the block exits holding the id of whichever view was
      // absent.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the root is not a RelativeLayout.
      return new TitleSubtitleBinding((RelativeLayout) rootView, titleText, subtitleText);
    }
    // For example, if the title is found but subtitle_text is not, id is R.id.subtitle_text, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
