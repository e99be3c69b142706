/*
 * Binds a list screen laid out in a ConstraintLayout, holding a content container, a progress bar,
 * a RecyclerView and a toolbar. inflate builds the view from its layout resource and passes the
 * root to bind. bind finds the four children by ID in a fixed order and builds the binding only
 * when all are present. Otherwise it throws with the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.Id;
import res.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class ListLayoutBinding {
  private final ConstraintLayout root;

  public final LinearLayout content;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private ListLayoutBinding(ConstraintLayout root, LinearLayout content,
      ProgressBar progressBar, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.root = root;
    this.content = content;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ListLayoutBinding inflate(LayoutInflater inflater) {
    // The null parent means the returned root is detached and must be placed in a hierarchy by the
    // caller, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  public static ListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the layout's own root; attaching through
    // inflate would return the parent instead.
    View root = inflater.inflate(LayoutIds.list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListLayoutBinding bind(View rootView) {
    int id;
    // Lookups run in order content, progress_bar, recycler_view, toolbar; if, say, content and
    // toolbar are both missing, the error names content.
    missingId: {
      id = Id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = Id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = Id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = Id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new ListLayoutBinding((ConstraintLayout) rootView, content, progressBar, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
