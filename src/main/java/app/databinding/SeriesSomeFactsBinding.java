package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.DetailViewModel;

import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

/**
 * Abstract base holding the detail screen's views and its three variables. A subclass must raise
 * its flags and rebind inside each setter.
 */
public abstract class SeriesSomeFactsBinding extends ViewDataBinding {
  /**
   * These fields are written only by the setters and may be null. Bindings must handle null before
   * reading from them.
   */
  protected Movie movie;

  protected OMDB omdb;

  protected DetailViewModel handler;

  @NonNull
  public final TextView releasedView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView runtimeView;

  @NonNull
  public final LinearLayout ratingsLayout;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final LinearLayout linksLayout;

  @NonNull
  public final TextView awardsView;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView taglineView;

  @NonNull
  public final TextView boxOfficeView;

  @NonNull
  public final LinearLayout languagesLayout;

  @NonNull
  public final TextView countryView;

  /**
   * Subclasses pass the views in this exact parameter order. Swapping two of the same type binds
   * the wrong view with no error.
   */
  protected SeriesSomeFactsBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull TextView releasedView, @NonNull TextView titleView,
      @NonNull TextView runtimeView, @NonNull LinearLayout ratingsLayout,
      @NonNull TextView ratingView, @NonNull LinearLayout linksLayout,
      @NonNull TextView awardsView, @NonNull LinearLayout statusView, @NonNull TextView taglineView,
      @NonNull TextView boxOfficeView, @NonNull LinearLayout languagesLayout,
      @NonNull TextView countryView) {
    super(bindingComponent, root, localFieldCount);
    this.releasedView = releasedView;
    this.titleView = titleView;
    this.runtimeView = runtimeView;
    this.ratingsLayout = ratingsLayout;
    this.ratingView = ratingView;
    this.linksLayout = linksLayout;
    this.awardsView = awardsView;
    this.statusView = statusView;
    this.taglineView = taglineView;
    this.boxOfficeView = boxOfficeView;
    this.languagesLayout = languagesLayout;
    this.countryView = countryView;
  }

  /**
   * null is allowed and clears whatever depends on the movie.
   */
  public abstract void setMovie(@Nullable Movie movie);

  public abstract void setOmdb(@Nullable OMDB omdb);

  public abstract void setHandler(@Nullable DetailViewModel handler);
}
