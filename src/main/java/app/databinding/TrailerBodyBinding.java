/*
 * Abstract data-binding base for the trailer body layout. It passes the binding component, root
 * and local field count to ViewDataBinding and exposes three views set by a concrete subclass: an
 * included subtitle binding, a RecyclerView and a ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrailerBodyBinding extends ViewDataBinding {

  @NonNull
  public final SubTitleBinding subTitleBinding;


  @NonNull
  public final RecyclerView recyclerView;


  @NonNull
  public final ConstraintLayout rootLayout;

  protected TrailerBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SubTitleBinding subTitleBinding
      , RecyclerView recyclerView
      , ConstraintLayout rootLayout
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitleBinding = subTitleBinding;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

}
