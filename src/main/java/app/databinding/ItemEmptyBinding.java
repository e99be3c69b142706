/*
 * Wraps a RelativeLayout root that has no child views to bind, so bind only checks for null and
 * casts.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class ItemEmptyBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyBinding((RelativeLayout) rootView);
  }
}
