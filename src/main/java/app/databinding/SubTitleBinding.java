/*
 * Declares a subtitle binding with a divider and a label view and a single String variable, text,
 * whose abstract setter a subclass implements to push the value into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubTitleBinding extends ViewDataBinding {
  protected String text;

  public final View divider;

  public final TextView label;

  protected SubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.label = label;
  }

  public abstract void setText(String text);
}
