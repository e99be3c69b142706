/*
 * Declares the film facts binding's nine views and three inputs, and MovieSomeFactsBindingImpl
 * does the binding. The subclass takes each view from a fixed slot of its bindings array and
 * passes it to this constructor. Its setters store a value in the protected field, mark that input
 * dirty and request a rebind. executeBindings later reads the fields to fill the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.DetailViewModel;

import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

/**
 * Abstract base of the film facts binding (movie_some_facts): the views the film screen fills
 * itself, and the three variables the implementation binds.
 */
public abstract class MovieSomeFactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView productionCompaniesText;

  @NonNull
  public final TextView productionCountriesText;

  @NonNull
  public final RecyclerView releaseDateList;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView directorName;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView writerName;

  /**
   * Written only by the setters; any of them may be null.
   */
  protected Movie movie;

  protected OMDB omdb;

  protected DetailViewModel handler;

  /**
   * localFieldCount is passed on to ViewDataBinding, and MovieSomeFactsBindingImpl passes 0. The
   * view arguments are stored unchanged, so their order must match the order in which the subclass
   * passes them.
   */
  protected MovieSomeFactsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView languageText, TextView titleView,
      TextView productionCompaniesText, TextView productionCountriesText,
      RecyclerView releaseDateList, LinearLayout rootLayout, TextView directorName,
      TextView statusView, TextView writerName) {
    super(bindingComponent, root, localFieldCount);
    this.languageText = languageText;
    this.titleView = titleView;
    this.productionCompaniesText = productionCompaniesText;
    this.productionCountriesText = productionCountriesText;
    this.releaseDateList = releaseDateList;
    this.rootLayout = rootLayout;
    this.directorName = directorName;
    this.statusView = statusView;
    this.writerName = writerName;
  }

  /**
   * In MovieSomeFactsBindingImpl this sets dirty bit 0x1, so the next pass recomputes the title,
   * tagline and status and the visibility of the three link rows.
   */
  public abstract void setMovie(@Nullable Movie movie);

  public abstract void setOmdb(@Nullable OMDB omdb);

  public abstract void setHandler(@Nullable DetailViewModel handler);
}
