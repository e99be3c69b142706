/*
 * Abstract base binding for the recommended list section. It holds the root LinearLayout and the
 * RecyclerView as non-null final fields that subclasses supply.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecommendedBodyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView listView;

  /**
   * Subclasses pass in views already mapped from the inflated layout.
   */
  protected RecommendedBodyBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull LinearLayout containerLayout, @NonNull RecyclerView listView) {
    super(bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
    this.listView = listView;
  }
}
