/*
 * Data binding for a section whose root includes the sub_title layout and holds a RecyclerView. It
 * maps the three views, sets the included title to the trailers_title string and drives the
 * included binding's passes from its own. invalidateAll marks bit 0x2 and schedules a pass.
 * executeBindings clears the flags, writes the title only when that bit was set, then runs the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TrailerBodyBindingImpl extends TrailerBodyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1l;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Slot 0, the root, includes sub_title, whose binding lands in slot 1; the list is slot 2, so
    // mapBindings needs three slots.
    sIncludes.setIncludes(0, new String[]{"sub_title"}, new int[]{1}, new int[]{res.LayoutIds.sub_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(res.Id.recycler_view, 2);
  }

  public TrailerBodyBindingImpl(@NonNull DataBindingComponent bindingComponent,
          @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
                subTitleBinding.setText(getRoot().getResources().getString(res.StringIds.trailers_title));
    }
    executeBindingsOn(subTitleBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    // Pending work in the included title counts too, since executeBindings runs it.
    if (subTitleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    subTitleBinding.invalidateAll();
    requestRebind();
  }

  private TrailerBodyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
          Object[] bindings) {
      super(bindingComponent, root, 1
            , (SubTitleBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
    this.setContainedBinding(this.subTitleBinding);
    this.rootLayout.setTag(null);
    this.setRootTag(root);

    // Replaces the initial all-ones flags with 0x2, so the first pass sets the title.
    invalidateAll();
  }

}
