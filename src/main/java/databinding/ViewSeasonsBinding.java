/*
 * Binds the view_seasons layout to typed fields. inflate builds the layout with no parent and
 * hands its root to bind. bind looks up ten required children by id, header views first and the
 * tab strip and pager last, then passes them with the root to the private constructor. A lookup
 * that finds nothing ends the search at once, and its id goes by resource name into a
 * NullPointerException, so no binding is built with a field left null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.R;

/**
 * View binding for view_seasons: the collapsing header of the selected season over one tab and page
 * per season.
 */
public final class ViewSeasonsBinding {
  /**
   * The layout's root, returned by getRoot; the caller attaches it to a parent, because inflate
   * gives it none.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView backdropView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final TextView seasonNameView;

  @NonNull
  public final TextView episodeCountView;

  @NonNull
  public final TextView airDateView;

  @NonNull
  public final TextView overviewView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewSeasonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView backdropView,
      @NonNull Toolbar toolbar, @NonNull ImageView posterView, @NonNull TextView seasonNameView,
      @NonNull TextView episodeCountView, @NonNull TextView airDateView,
      @NonNull TextView overviewView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.backdropView = backdropView;
    this.toolbar = toolbar;
    this.posterView = posterView;
    this.seasonNameView = seasonNameView;
    this.episodeCountView = episodeCountView;
    this.airDateView = airDateView;
    this.overviewView = overviewView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the CoordinatorLayout root itself, detached.
    View root = inflater.inflate(R.layout.view_seasons, null, false);
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static ViewSeasonsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being sought; each step assigns it before the lookup, so when a
    // break leaves the labelled block it names exactly the view that was missing.
    int id;
    // Every break skips the return at the block's end and falls through to the throw; with both
    // poster_view and tab_layout absent, only poster_view is reported, as it is checked first.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.backdrop_view;
      ImageView backdropView = ViewBindings.findChildViewById(rootView, id);
      if (backdropView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.poster_view;
      ImageView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.season_name_view;
      TextView seasonNameView = ViewBindings.findChildViewById(rootView, id);
      if (seasonNameView == null) {
        break missingId;
      }

      id = R.id.episode_count_view;
      TextView episodeCountView = ViewBindings.findChildViewById(rootView, id);
      if (episodeCountView == null) {
        break missingId;
      }

      id = R.id.air_date_view;
      TextView airDateView = ViewBindings.findChildViewById(rootView, id);
      if (airDateView == null) {
        break missingId;
      }

      id = R.id.overview_view;
      TextView overviewView = ViewBindings.findChildViewById(rootView, id);
      if (overviewView == null) {
        break missingId;
      }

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

      // Reached only when all ten views were found; casting the root throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new ViewSeasonsBinding((CoordinatorLayout) rootView, collapsingToolbar, backdropView, toolbar, posterView, seasonNameView, episodeCountView, airDateView, overviewView, tabLayout, viewPager);
    }
    // getResourceName gives the id's full package:type/name form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
