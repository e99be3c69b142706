/*
 * Binds a search screen whose LinearLayout root holds a custom text field, tabs, a toolbar and a
 * ViewPager2. inflate builds the view from its layout resource and passes the root to bind. bind
 * looks up the four children by ID and returns a populated binding or throws naming the first ID
 * not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvivan.hd2022.utils.EditTextCustom;

import res.Id;
import res.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class SearchPagerBinding {
  private final LinearLayout root;

  public final EditTextCustom search;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final ViewPager2 pager;

  private SearchPagerBinding(LinearLayout root, EditTextCustom search,
      TabLayout tabs, Toolbar toolbar, ViewPager2 pager) {
    this.root = root;
    this.search = search;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static SearchPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when requested; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchPagerBinding bind(View rootView) {
    int id;
    // The tabs and pager use the search_-prefixed IDs search_tabs and search_pager, while the
    // toolbar uses the plain toolbar ID, so a renamed ID must be changed both here and in the
    // layout.
    missingId: {
      id = Id.search;
      // The cast requires the view under Id.search to be an EditTextCustom; a plain EditText there
      // throws ClassCastException, not the missing-view error.
      EditTextCustom search = (EditTextCustom) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      id = Id.search_tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = Id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = Id.search_pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // The root is cast to LinearLayout with no check, so the layout's root element must stay a
      // LinearLayout.
      return new SearchPagerBinding((LinearLayout) rootView, search, tabs, toolbar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
