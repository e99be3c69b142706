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

/**
 * Abstract data binding for the detail screen. Fields typed as other bindings are included
 * layouts, exposed as binding objects rather than plain views.
 */
public abstract class ActivitySeriesDetailsBinding extends ViewDataBinding {
  protected Movie movie;

  protected Movie detailMovie;

  protected DetailViewModel rating;

  protected OMDB omdb;

  public final CastBodyBinding headerInclude;

  public final TextView title;

  public final LinearLayout infoContainer;

  public final FloatingActionMenu menu;

  public final CastBinding fabPanel;

  public final GenreBinding actionsPanel;

  public final PlotBinding summaryPanel;

  public final TextView subtitle;

  public final LinearLayout castContainer;

  public final TextView year;

  public final TextView runtime;

  public final FrameLayout posterContainer;

  public final RecyclerView recyclerView;

  public final TextView genre;

  public final LinearLayout extraContainer;

  public final RecommendedBodyBinding trailerView;

  public final FloatingActionButton fab;

  public final TextView plot;

  public final SeriesSomeFactsBinding ratingsView;

  public final FloatingActionButton fabSecondary;

  public final DirectorBinding optionsView;

  public final TextView writer;

  public final TrailerBodyBinding extraInclude;

  public final FooterBinding metaView;

  public final ReviewsBinding reviewsView;

  public final LinearLayout sectionContainer;

  public final FrameLayout frameContainer;

  public final LinearLayout bottomBar;

  public final LinearLayout footer;

  /**
   * A subclass must pass arguments in exactly this order. Several neighbours share a type, such as
   * year and runtime (both TextView) or fab and fabSecondary (both FloatingActionButton), so a
   * swap still compiles but wires the wrong view.
   */
  protected ActivitySeriesDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CastBodyBinding headerInclude, TextView title,
      LinearLayout infoContainer, FloatingActionMenu menu, CastBinding fabPanel,
      GenreBinding actionsPanel, PlotBinding summaryPanel, TextView subtitle,
      LinearLayout castContainer, TextView year, TextView runtime, FrameLayout posterContainer,
      RecyclerView recyclerView, TextView genre, LinearLayout extraContainer,
      RecommendedBodyBinding trailerView, FloatingActionButton fab, TextView plot,
      SeriesSomeFactsBinding ratingsView, FloatingActionButton fabSecondary,
      DirectorBinding optionsView, TextView writer, TrailerBodyBinding extraInclude,
      FooterBinding metaView, ReviewsBinding reviewsView, LinearLayout sectionContainer,
      FrameLayout frameContainer, LinearLayout bottomBar, LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.title = title;
    this.infoContainer = infoContainer;
    this.menu = menu;
    this.fabPanel = fabPanel;
    this.actionsPanel = actionsPanel;
    this.summaryPanel = summaryPanel;
    this.subtitle = subtitle;
    this.castContainer = castContainer;
    this.year = year;
    this.runtime = runtime;
    this.posterContainer = posterContainer;
    this.recyclerView = recyclerView;
    this.genre = genre;
    this.extraContainer = extraContainer;
    this.trailerView = trailerView;
    this.fab = fab;
    this.plot = plot;
    this.ratingsView = ratingsView;
    this.fabSecondary = fabSecondary;
    this.optionsView = optionsView;
    this.writer = writer;
    this.extraInclude = extraInclude;
    this.metaView = metaView;
    this.reviewsView = reviewsView;
    this.sectionContainer = sectionContainer;
    this.frameContainer = frameContainer;
    this.bottomBar = bottomBar;
    this.footer = footer;
  }

  /**
   * The setters are abstract; implementations decide how each value is stored and when views
   * rebind.
   */
  public abstract void setMovie(Movie movie);

  public abstract void setDetailMovie(Movie detailMovie);

  /**
   * The setter named setExtra takes the DetailViewModel. Its parameter has the same name, rating,
   * as the protected field of that type.
   */
  public abstract void setExtra(DetailViewModel rating);

  public abstract void setOmdb(OMDB omdb);
}
