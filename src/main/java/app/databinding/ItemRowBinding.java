/*
 * Binds a row layout with a title TextView and an icon ImageView under a LinearLayout root;
 * inflate creates the view and bind checks that both children exist before building the object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.Id;
import res.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding {
  private final LinearLayout root;

  public final TextView title;

  public final ImageView icon;

  private ItemRowBinding(LinearLayout root, TextView title,
      ImageView icon) {
    this.root = root;
    this.title = title;
    this.icon = icon;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * There is no parent-less overload here; with attachToParent true, parent must be non-null or
   * addView throws.
   */
  public static ItemRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRowBinding bind(View rootView) {
    int id;
    // title is looked up before icon, so when both are missing the error names row_title.
    missingId: {
      id = Id.row_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = Id.row_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ItemRowBinding((LinearLayout) rootView, title, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
