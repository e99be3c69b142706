package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import res.Id;

/**
 * Implements SubTitleBinding by gathering its three views from the root and copying text into the
 * label through BindingAdapters.setText. The copy runs only when the dirty flags show a change or
 * a full invalidation.
 */
public class SubTitleBindingImpl extends SubTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the divider is registered by ID, at slot 2; mapBindings fills slots 0 (root) and 1
    // (label) and is told there are 3 slots.
    sViewsWithIds.put(Id.text_divider, 2);
  }
  // views
  private final ConstraintLayout rootLayout;

  public SubTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SubTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (View) bindings[2]
      , (TextView) bindings[1]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tags that mapBindings used to find the root and label are cleared once both views are
    // held in fields.
    this.rootLayout.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This bit is included in executeBindings' 0x3 mask, so after construction the label is
        // refreshed even if setText is never called.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a setText that arrives during binding sets a
      // new bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;
    // After setText alone the flags are 0x1, and after invalidateAll they are 0x2; either passes
    // the 0x3 test and updates the label.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.label, text);
    }
  }

  // dirty flags: 0x1 text changed, 0x2 full invalidation
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
