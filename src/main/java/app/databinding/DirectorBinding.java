/*
 * Binds the similar titles section. The section itself is the root LinearLayout, and only the list
 * is looked up by id. bind either returns a binding with both set or throws naming similar_list.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for director: the similar titles section.
 */
public final class DirectorBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. The cast in bind throws ClassCastException before any
   * lookup if the root is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout similarLayout;

  @NonNull
  public final RecyclerView similarList;

  private DirectorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout similarLayout,
      @NonNull RecyclerView similarList) {
    this.rootView = rootView;
    this.similarLayout = similarLayout;
    this.similarList = similarList;
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static DirectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout similarLayout = (LinearLayout) rootView;

      id = R.id.similar_list;
      // The search covers only the views under the root, so the root itself cannot match
      // similar_list.
      RecyclerView similarList = ViewBindings.findChildViewById(rootView, id);
      if (similarList == null) {
        break missingId;
      }

      return new DirectorBinding((LinearLayout) rootView, similarLayout, similarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
