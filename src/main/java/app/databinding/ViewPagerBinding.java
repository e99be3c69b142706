/*
 * Binds a FrameLayout-rooted layout holding a ViewPager2 under Id.pager and a TextView under
 * Id.emptyText. The inflate overloads build the tree and pass it to bind. bind resolves the pager
 * first, then casts the root to containerLayout, then resolves the text. So a missing pager is
 * reported before a wrong root type is noticed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import res.Id;
import res.LayoutIds;

public final class ViewPagerBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView emptyText;

  private ViewPagerBinding(@NonNull FrameLayout rootLayout, @NonNull ViewPager2 pager,
      @NonNull FrameLayout containerLayout, @NonNull TextView emptyText) {
    this.rootLayout = rootLayout;
    this.pager = pager;
    this.containerLayout = containerLayout;
    this.emptyText = emptyText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds.viewPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      FrameLayout containerLayout = (FrameLayout) rootView;

      id = Id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // containerLayout and rootLayout are the same root view.
      return new ViewPagerBinding((FrameLayout) rootView, pager, containerLayout, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
