/*
 * Declares the movie detail screen's views, nested include bindings and four binding variables.
 * ActivityMovieDetailBindingImpl passes the mapped views into this constructor and implements the
 * setters. Each setter there stores its variable, marks a dirty bit and requests a rebind, and the
 * next binding pass refreshes only the views that variable feeds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import viewmodel.DetailViewModel;

/**
 * Abstract base for the movie detail data binding. A subclass supplies the setter bodies, and the
 * four binding variables are kept in the protected fields below.
 */
public abstract class ActivityMovieDetailBinding extends ViewDataBinding {
  /**
   * Taken from binding slot 0, the layout's root, and the Impl clears its tag after construction.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Several fields are nested bindings of included layouts (app bar, poster, action, cast and
   * others), not views; their own fields reach the inner views.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView budgetText;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * The Impl hides this include's root when relatedMovie has no cast, and it runs the include's
   * bindings after its own.
   */
  @NonNull
  public final CastBodyBinding castBodyLayout;

  @NonNull
  public final ActionBinding actionLayout;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final CastBinding castLayout;

  @NonNull
  public final GenreBinding genreLayout;

  @NonNull
  public final PlotBinding plotLayout;

  /**
   * The Impl shows the movie title upper-cased with the default locale.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Shown only when relatedMovie has an original title, and the Impl forwards relatedMovie, omdb
   * and viewModel into it.
   */
  @NonNull
  public final MovieSomeFactsBinding someFactsLayout;

  @NonNull
  public final FrameLayout trailerFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecommendedBodyBinding recommendedBodyLayout;

  /**
   * Filled with DateUtils.formatDisplayDate of the movie's release date.
   */
  @NonNull
  public final TextView releaseDateText;

  @NonNull
  public final FloatingActionButton favoriteFab;

  @NonNull
  public final TextView revenueText;

  @NonNull
  public final FloatingActionButton shareFab;

  @NonNull
  public final DirectorBinding directorLayout;

  @NonNull
  public final ImageView posterImage;

  /**
   * Shown only when relatedMovie has at least one video result.
   */
  @NonNull
  public final TrailerBodyBinding trailerBodyLayout;

  @NonNull
  public final FooterBinding footerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Binding variables. Any of them may be null, since every setter accepts null.
   */
  protected DetailViewModel viewModel;

  /**
   * Feeds the title, release date and overview, and a null overview shows the not_available
   * string.
   */
  protected Movie movie;

  /**
   * Its first three ratings are read by position, and each is shown only if its source matches the
   * name expected at that position.
   */
  protected OMDB omdb;

  /**
   * A separate variable of the same type as movie.
   */
  protected Movie relatedMovie;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed local fields, and the Impl passes
   * 4.
   */
  protected ActivityMovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, AppBarBinding appBar, TextView budgetText,
      LinearLayout detailsLayout, CastBodyBinding castBodyLayout, ActionBinding actionLayout,
      FloatingActionMenu fabMenu, CastBinding castLayout, GenreBinding genreLayout,
      PlotBinding plotLayout, TextView titleText, MovieSomeFactsBinding someFactsLayout,
      FrameLayout trailerFrame, LinearLayout contentLayout, RecommendedBodyBinding recommendedBodyLayout,
      TextView releaseDateText, FloatingActionButton favoriteFab, TextView revenueText,
      FloatingActionButton shareFab, DirectorBinding directorLayout, ImageView posterImage,
      TrailerBodyBinding trailerBodyLayout, FooterBinding footerLayout, LinearLayout bottomLayout,
      FrameLayout bannerFrame, LinearLayout sideLayout, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.appBar = appBar;
    this.budgetText = budgetText;
    this.detailsLayout = detailsLayout;
    this.castBodyLayout = castBodyLayout;
    this.actionLayout = actionLayout;
    this.fabMenu = fabMenu;
    this.castLayout = castLayout;
    this.genreLayout = genreLayout;
    this.plotLayout = plotLayout;
    this.titleText = titleText;
    this.someFactsLayout = someFactsLayout;
    this.trailerFrame = trailerFrame;
    this.contentLayout = contentLayout;
    this.recommendedBodyLayout = recommendedBodyLayout;
    this.releaseDateText = releaseDateText;
    this.favoriteFab = favoriteFab;
    this.revenueText = revenueText;
    this.shareFab = shareFab;
    this.directorLayout = directorLayout;
    this.posterImage = posterImage;
    this.trailerBodyLayout = trailerBodyLayout;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.bannerFrame = bannerFrame;
    this.sideLayout = sideLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Each setter accepts null; how a null value is shown is up to the subclass.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  /**
   * In the Impl this sets dirty bit 0x20, refreshing title, release date and overview.
   */
  public abstract void setMovie(@Nullable Movie movie);

  /**
   * In the Impl this sets bit 0x40, refreshing the three rating texts and the ratings layout.
   */
  public abstract void setOmdb(@Nullable OMDB omdb);

  /**
   * In the Impl this sets bit 0x10, refreshing cast, trailers, runtime, facts and recommendations.
   */
  public abstract void setRelatedMovie(@Nullable Movie relatedMovie);
}
