/*
 * Binds a layout whose ConstraintLayout root holds a single required TextView. inflate builds the
 * view and passes it to bind, which throws naming the ID if that TextView is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.Id;
import res.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class TextLayoutBinding {
  private final ConstraintLayout root;

  public final TextView text;

  private TextLayoutBinding(ConstraintLayout root, TextView text) {
    this.root = root;
    this.text = text;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The view is inflated detached and added only when attachToParent is true, which then requires
   * a non-null parent.
   */
  public static TextLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = Id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new TextLayoutBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
