/*
 * Gives the drawer content code typed access to its toolbar and to the frame that screens are
 * placed in, both found by id under the root passed to bind. Neither inflate nor getRoot is
 * offered, so callers bind a view tree they already hold.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for content, the drawer's content: a toolbar over the container the screens go
 * in.
 */
public final class ContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  private ContentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    // toolbar is checked before container, so a layout lacking both reports toolbar. The root must
    // be a LinearLayout, or the final cast throws ClassCastException.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ContentBinding((LinearLayout) rootView, toolbar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
