/*
 * Binds fragment_movie_tab's tabs and the pager they switch to typed fields. inflate builds the
 * tree and calls bind. bind checks tab_layout, then view_pager, and builds the binding only when
 * both are found; otherwise it throws with the name of the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.R;

/**
 * View binding for fragment_movie_tab: a tab row over its pager.
 */
public final class FragmentMovieTabBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tabs.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The pager the tabs switch.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMovieTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only and attach is false. Adding the root to parent
    // is left to the addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_movie_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentMovieTabBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return with id set to the failing view. Because tab_layout is
    // checked first, it is the one named when both views are missing.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMovieTabBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
