/*
 * Declares the data-bound facts section for a series. It has three variables, movie, omdb and
 * handler, which subclasses fill through the abstract setters. It also has twelve non-null views
 * that the subclass constructor passes in. The variables are protected and not final so that an
 * implementing class can store new values in its setters.
 */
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

public abstract class SeriesSomeFactsBinding extends ViewDataBinding {
  /**
   * Has no initializer, so it is null until assigned.
   */
  protected Movie movie;

  protected OMDB omdb;

  protected DetailViewModel handler;

  @NonNull
  public final TextView awardsView;

  @NonNull
  public final TextView languagesView;

  @NonNull
  public final TextView runtimeView;

  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final TextView inProductionView;

  @NonNull
  public final LinearLayout instagramLayout;

  @NonNull
  public final TextView companiesView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView creatorsView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final LinearLayout twitterLayout;

  @NonNull
  public final TextView typeView;

  protected SeriesSomeFactsBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull TextView awardsView, @NonNull TextView languagesView,
      @NonNull TextView runtimeView, @NonNull LinearLayout facebookLayout,
      @NonNull TextView inProductionView, @NonNull LinearLayout instagramLayout,
      @NonNull TextView companiesView, @NonNull LinearLayout rootLayout, @NonNull TextView creatorsView,
      @NonNull TextView statusView, @NonNull LinearLayout twitterLayout,
      @NonNull TextView typeView) {
    // The views are stored exactly as passed. @NonNull here is only an annotation and is not
    // checked at run time.
    super(bindingComponent, root, localFieldCount);
    this.awardsView = awardsView;
    this.languagesView = languagesView;
    this.runtimeView = runtimeView;
    this.facebookLayout = facebookLayout;
    this.inProductionView = inProductionView;
    this.instagramLayout = instagramLayout;
    this.companiesView = companiesView;
    this.rootLayout = rootLayout;
    this.creatorsView = creatorsView;
    this.statusView = statusView;
    this.twitterLayout = twitterLayout;
    this.typeView = typeView;
  }

  /**
   * Each setter accepts null, which clears the variable.
   */
  public abstract void setMovie(@Nullable Movie movie);

  public abstract void setOmdb(@Nullable OMDB omdb);

  public abstract void setHandler(@Nullable DetailViewModel handler);
}
