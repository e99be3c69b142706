/*
 * Holds typed references to the views of a series detail screen, plus four data variables (two
 * Movie objects, a DetailViewModel and an OMDB record) that a concrete subclass binds into those
 * views. The constructor receives views and nested bindings that have already been found and
 * stores each in a final field, so none can change after construction. The variables are protected
 * fields written only through abstract setters, and the subclass decides how and when a value
 * reaches the views. Nested sections such as cast, plot, trailer and reviews are held as their own
 * binding objects, not as raw views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import viewmodel.DetailViewModel;

public abstract class ActivitySeriesDetailsBinding extends ViewDataBinding {
  /**
   * movie and detailMovie share the Movie type, so handing a value to the wrong one of their two
   * setters still compiles.
   */
  protected Movie movie;

  protected Movie detailMovie;

  /**
   * The field is named rating but typed DetailViewModel, and it is paired with the abstract setter
   * setExtra, whose parameter carries the same name.
   */
  protected DetailViewModel rating;

  protected OMDB omdb;

  /**
   * Fields typed as other bindings are nested layouts; reach their inner views through that
   * binding's own fields.
   */
  public final CastBodyBinding castBodyLayout;

  public final TextView networksText;

  public final LinearLayout infoContainer;

  public final FloatingActionMenu menu;

  public final CastBinding fabPanel;

  public final GenreBinding actionsPanel;

  public final PlotBinding summaryPanel;

  public final TextView imdbText;

  public final LinearLayout castContainer;

  public final TextView year;

  public final TextView metacriticText;

  public final FrameLayout posterContainer;

  public final RecyclerView recyclerView;

  public final TextView runtimeText;

  public final LinearLayout extraContainer;

  public final RecommendedBodyBinding recommendedBodyLayout;

  public final FloatingActionButton fab;

  public final TextView episodeCountText;

  public final SeriesSomeFactsBinding someFactsLayout;

  public final FloatingActionButton fabSecondary;

  public final DirectorBinding optionsView;

  public final TextView tmdbVoteText;

  public final TrailerBodyBinding trailerBodyLayout;

  public final FooterBinding metaView;

  public final ReviewsBinding reviewsView;

  public final LinearLayout sectionContainer;

  public final FrameLayout frameContainer;

  public final LinearLayout bottomBar;

  public final LinearLayout footer;

  /**
   * A subclass must pass arguments in exactly this order. Several neighbours share a type, such as
   * year and metacriticText (both TextView) or fab and fabSecondary (both FloatingActionButton), so a
   * swap still compiles but wires the wrong view.
   */
  protected ActivitySeriesDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CastBodyBinding castBodyLayout, TextView networksText,
      LinearLayout infoContainer, FloatingActionMenu menu, CastBinding fabPanel,
      GenreBinding actionsPanel, PlotBinding summaryPanel, TextView imdbText,
      LinearLayout castContainer, TextView year, TextView metacriticText, FrameLayout posterContainer,
      RecyclerView recyclerView, TextView runtimeText, LinearLayout extraContainer,
      RecommendedBodyBinding recommendedBodyLayout, FloatingActionButton fab, TextView episodeCountText,
      SeriesSomeFactsBinding someFactsLayout, FloatingActionButton fabSecondary,
      DirectorBinding optionsView, TextView tmdbVoteText, TrailerBodyBinding trailerBodyLayout,
      FooterBinding metaView, ReviewsBinding reviewsView, LinearLayout sectionContainer,
      FrameLayout frameContainer, LinearLayout bottomBar, LinearLayout footer) {
    // The superclass must receive the root and local field count first; after that, each final
    // field below must be assigned exactly once in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.castBodyLayout = castBodyLayout;
    this.networksText = networksText;
    this.infoContainer = infoContainer;
    this.menu = menu;
    this.fabPanel = fabPanel;
    this.actionsPanel = actionsPanel;
    this.summaryPanel = summaryPanel;
    this.imdbText = imdbText;
    this.castContainer = castContainer;
    this.year = year;
    this.metacriticText = metacriticText;
    this.posterContainer = posterContainer;
    this.recyclerView = recyclerView;
    this.runtimeText = runtimeText;
    this.extraContainer = extraContainer;
    this.recommendedBodyLayout = recommendedBodyLayout;
    this.fab = fab;
    this.episodeCountText = episodeCountText;
    this.someFactsLayout = someFactsLayout;
    this.fabSecondary = fabSecondary;
    this.optionsView = optionsView;
    this.tmdbVoteText = tmdbVoteText;
    this.trailerBodyLayout = trailerBodyLayout;
    this.metaView = metaView;
    this.reviewsView = reviewsView;
    this.sectionContainer = sectionContainer;
    this.frameContainer = frameContainer;
    this.bottomBar = bottomBar;
    this.footer = footer;
  }

  /**
   * Each setter is abstract, so storing the value, flagging it dirty and updating views all happen
   * in the subclass.
   */
  public abstract void setMovie(Movie movie);

  public abstract void setDetailMovie(Movie detailMovie);

  public abstract void setExtra(DetailViewModel rating);

  /**
   * OMDB is the only variable with a type of its own; the other three share types with each other
   * or with sibling fields.
   */
  public abstract void setOmdb(OMDB omdb);
}
