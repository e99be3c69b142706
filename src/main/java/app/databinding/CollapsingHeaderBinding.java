/*
 * Wraps a collapsing header layout whose root is a CoordinatorLayout holding an avatar, a
 * backdrop, a collapsing toolbar, tabs and a ViewPager2. inflate builds the view tree from the
 * layout resource and hands the root to bind. bind looks up each required child by ID and either
 * returns a fully populated binding or throws. Because the constructor is private, instances exist
 * only through inflate or bind, so every public field is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import res.Id;
import res.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class CollapsingHeaderBinding {
  private final CoordinatorLayout root;

  public final CircleImageView avatar;

  public final ImageView backdrop;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final View divider;

  public final CoordinatorLayout coordinator;

  public final TextView title;

  public final FrameLayout container;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final ViewPager2 pager;

  private CollapsingHeaderBinding(CoordinatorLayout root,
      CircleImageView avatar, ImageView backdrop,
      CollapsingToolbarLayout collapsingToolbar, View divider,
      CoordinatorLayout coordinator, TextView title,
      FrameLayout container, TabLayout tabs, Toolbar toolbar,
      ViewPager2 pager) {
    this.root = root;
    this.avatar = avatar;
    this.backdrop = backdrop;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.coordinator = coordinator;
    this.title = title;
    this.container = container;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static CollapsingHeaderBinding inflate(LayoutInflater inflater) {
    // Passing a null parent and false gives back a root with no parent; the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static CollapsingHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false and adds the view separately, so root is this layout's
    // own root and never the parent. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.collapsing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CollapsingHeaderBinding bind(View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the ID that was missing,
    // for the error message.
    int id;
    // Each break leaves the labeled block and skips the constructor, going straight to the throw;
    // reaching the return means all nine lookups succeeded.
    missingId: {
      id = Id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = Id.backdrop;
      ImageView backdrop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }
      id = Id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The root itself serves as coordinator without a lookup or null check; a root of another
      // type throws ClassCastException here instead of the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      id = Id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = Id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = Id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = Id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = Id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // root and coordinator are the same object, so getRoot() and the coordinator field return
      // one view.
      return new CollapsingHeaderBinding((CoordinatorLayout) rootView, avatar, backdrop,
          collapsingToolbar, divider, coordinator, title, container, tabs, toolbar, pager);
    }
    // getResourceName turns the failed int ID into a name of the form package:id/entry, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
