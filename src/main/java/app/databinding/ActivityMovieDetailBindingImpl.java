/*
 * Keeps the movie detail screen in sync with four bound values: the movie, a related movie, OMDB
 * ratings and a DetailViewModel. Each setter records a dirty bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the same lock, derives display
 * values, and writes only the view groups whose inputs changed. It then runs the bindings of the
 * four included layouts. Bit 0x100 stands for a full refresh and is part of every group mask, and
 * a tap on the trailer row is routed through onClick to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.Rating;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Cast;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Credits;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Recommendations;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.VideoResult;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Videos;
import com.zalvivan.hd2022.utils.ExpandableTextView;

import java.util.List;

import app.R;
import app.callback.ClickListener;
import app.core.BindingAdapters;
import app.core.DateUtils;
import viewmodel.DetailViewModel;

/**
 * Implements ClickHandler so that the ClickListener created in the constructor can call back into
 * onClick.
 */
public class ActivityMovieDetailBindingImpl extends ActivityMovieDetailBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private final TextView imdbText;

  private final TextView metacriticText;

  private final ExpandableTextView overviewText;

  private final TextView runtimeText;

  private final TextView rottenText;

  private final LinearLayout trailerLayout;

  private final FrameLayout frameLayout;

  private final RelativeLayout recommendedLayout;

  private final LinearLayout factsLayout;

  private final LinearLayout castContainer;

  private final LinearLayout ratingsLayout;

  private final View.OnClickListener onClickListener;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x100; the
   * setters write it and executeBindings clears it, each under the instance lock.
   */
  private long mDirtyFlags = -1L;

  static {
    // Thirty-eight slots are reserved for mapBindings; slot 2, the cast container, hosts four
    // included layouts whose bindings land in slots 21 to 24.
    sIncludes = new ViewDataBinding.IncludedLayouts(38);
    sIncludes.setIncludes(2, new String[] {"trailer_body", "cast_body", "movie_some_facts", "recommended_body"}, new int[] {21, 22, 23, 24}, new int[] {R.layout.trailer_body, R.layout.cast_body, R.layout.movie_some_facts, R.layout.recommended_body});
    // Views that have ids but no bound expressions, each mapped from its id to its slot in the
    // array handed to the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plot, 14);
    sViewsWithIds.put(R.id.footer, 15);
    sViewsWithIds.put(R.id.genre, 16);
    sViewsWithIds.put(R.id.action, 17);
    sViewsWithIds.put(R.id.director, 18);
    sViewsWithIds.put(R.id.cast, 19);
    sViewsWithIds.put(R.id.app_bar, 20);
    sViewsWithIds.put(R.id.header_image, 25);
    sViewsWithIds.put(R.id.frame_content, 26);
    sViewsWithIds.put(R.id.layout_details, 27);
    sViewsWithIds.put(R.id.layout_info, 28);
    sViewsWithIds.put(R.id.layout_actions, 29);
    sViewsWithIds.put(R.id.text_label, 30);
    sViewsWithIds.put(R.id.text_title, 31);
    sViewsWithIds.put(R.id.layout_section, 32);
    sViewsWithIds.put(R.id.layout_bottom, 33);
    sViewsWithIds.put(R.id.frame_container, 34);
    sViewsWithIds.put(R.id.fab_menu, 35);
    sViewsWithIds.put(R.id.fab_first, 36);
    sViewsWithIds.put(R.id.fab_second, 37);
  }

  public ActivityMovieDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns an array in which each view or included
    // binding sits at its fixed slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  private ActivityMovieDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 14 to 20 may be null, so their bindings are created only when the view exists; other
    // slots are cast directly, and slots 21 to 24 already hold included bindings.
    super(bindingComponent, root, 4
        , (CoordinatorLayout) bindings[0]
        , bindings[20] != null ? AppBarBinding.bind((View) bindings[20]) : null
        , (TextView) bindings[30]
        , (LinearLayout) bindings[29]
        , (CastBodyBinding) bindings[22]
        , bindings[17] != null ? ActionBinding.bind((View) bindings[17]) : null
        , (FloatingActionMenu) bindings[35]
        , bindings[19] != null ? CastBinding.bind((View) bindings[19]) : null
        , bindings[16] != null ? GenreBinding.bind((View) bindings[16]) : null
        , bindings[14] != null ? PlotBinding.bind((View) bindings[14]) : null
        , (TextView) bindings[5]
        , (MovieSomeFactsBinding) bindings[23]
        , (FrameLayout) bindings[34]
        , (LinearLayout) bindings[32]
        , (RecommendedBodyBinding) bindings[24]
        , (TextView) bindings[7]
        , (FloatingActionButton) bindings[37]
        , (TextView) bindings[31]
        , (FloatingActionButton) bindings[36]
        , bindings[18] != null ? DirectorBinding.bind((View) bindings[18]) : null
        , (ImageView) bindings[25]
        , (TrailerBodyBinding) bindings[21]
        , bindings[15] != null ? FooterBinding.bind((View) bindings[15]) : null
        , (LinearLayout) bindings[33]
        , (FrameLayout) bindings[26]
        , (LinearLayout) bindings[28]
        , (LinearLayout) bindings[27]
        );
    // mapBindings found these views through their tags, which are cleared once the views are
    // stored in fields.
    this.coordinator.setTag(null);
    // Included bindings are registered as children of this binding before the first rebind.
    setContainedBinding(this.castBodyLayout);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    this.imdbText = (TextView) bindings[10];
    this.imdbText.setTag(null);
    this.rottenText = (TextView) bindings[11];
    this.rottenText.setTag(null);
    this.overviewText = (ExpandableTextView) bindings[12];
    this.overviewText.setTag(null);
    this.trailerLayout = (LinearLayout) bindings[13];
    this.trailerLayout.setTag(null);
    this.castContainer = (LinearLayout) bindings[2];
    this.castContainer.setTag(null);
    this.recommendedLayout = (RelativeLayout) bindings[3];
    this.recommendedLayout.setTag(null);
    this.factsLayout = (LinearLayout) bindings[4];
    this.factsLayout.setTag(null);
    this.runtimeText = (TextView) bindings[6];
    this.runtimeText.setTag(null);
    this.ratingsLayout = (LinearLayout) bindings[8];
    this.ratingsLayout.setTag(null);
    this.metacriticText = (TextView) bindings[9];
    this.metacriticText.setTag(null);
    this.titleText.setTag(null);
    setContainedBinding(this.someFactsLayout);
    setContainedBinding(this.recommendedBodyLayout);
    this.releaseDateText.setTag(null);
    setContainedBinding(this.trailerBodyLayout);
    // Links the root view to this binding so the binding can later be retrieved from the view.
    setRootTag(root);
    // Source id 1 comes back to onClick, which ignores it because this is the only listener.
    this.onClickListener = new ClickListener(this, 1);
    // Forces the first executeBindings to fill every view, including the trailer click listener,
    // which is set only on a full refresh.
    invalidateAll();
  }

  @Override
  public void setMovie(@Nullable Movie movie) {
    // The movie bit 0x20 belongs to mask 0x120, which drives the title, release date and overview
    // text.
    this.movie = movie;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setRelatedMovie(@Nullable Movie relatedMovie) {
    // Bit 0x10 belongs to mask 0x110, which covers the runtime, cast, trailer, facts and
    // recommendation views.
    this.relatedMovie = relatedMovie;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setOmdb(@Nullable OMDB omdb) {
    // Bit 0x40 belongs to mask 0x140, which covers the three rating texts, the ratings row and the
    // facts layout's OMDB data.
    this.omdb = omdb;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable DetailViewModel viewModel) {
    // Bit 0x80 belongs to mask 0x180, which only passes the view model to the facts layout as its
    // handler; the trailer tap reads this field at click time.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // The field is read when the tap happens, so a view model set after binding is used; if none
    // is set, the tap does nothing.
    final DetailViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.onTrailerClick(this.getRoot().getContext());
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared under the lock, so a setter that runs during this pass marks a
    // new pass and its change is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Fields are read into locals once, so the whole pass works from one set of values.
    Movie relatedMovie = this.relatedMovie;
    Movie movie = this.movie;
    OMDB omdb = this.omdb;
    DetailViewModel viewModel = this.viewModel;
    // Non-zero when the related movie changed or a full refresh is pending.
    long relatedMovieFlags = dirtyFlags & 0x110L;
    int castVisibility;
    String runtimeString;
    Recommendations relatedMovieRecommendations;
    int originalTitleVisibility;
    int trailersVisibility;
    if (relatedMovieFlags != 0L) {
      Integer relatedMovieRuntime;
      String relatedMovieOriginalTitle;
      Credits relatedMovieCredits;
      Videos relatedMovieVideos;
      if (relatedMovie != null) {
        relatedMovieRuntime = relatedMovie.getRuntime();
        relatedMovieRecommendations = relatedMovie.getRecommendations();
        relatedMovieOriginalTitle = relatedMovie.getOriginalTitle();
        relatedMovieCredits = relatedMovie.getCredits();
        relatedMovieVideos = relatedMovie.getVideos();
      } else {
        relatedMovieRuntime = null;
        relatedMovieRecommendations = null;
        relatedMovieOriginalTitle = null;
        relatedMovieCredits = null;
        relatedMovieVideos = null;
      }
      // safeUnbox turns a missing runtime into 0, so the runtime text receives "0" rather than
      // null.
      int runtime = ViewDataBinding.safeUnbox(relatedMovieRuntime);
      boolean hasOriginalTitle = relatedMovieOriginalTitle != null;
      if (relatedMovieFlags != 0L) {
        dirtyFlags |= hasOriginalTitle ? 1048576L : 524288L;
      }
      List<Cast> relatedMovieCreditsCast = relatedMovieCredits != null ? relatedMovieCredits.getCast() : null;
      List<VideoResult> relatedMovieVideosResults = relatedMovieVideos != null ? relatedMovieVideos.getResults() : null;
      runtimeString = String.valueOf(runtime);
      // The facts section is shown only when the related movie has an original title; a null title
      // hides it with GONE.
      originalTitleVisibility = hasOriginalTitle ? View.VISIBLE : View.GONE;
      // A null movie, credits object or cast list counts as zero entries and hides the cast
      // section; three cast entries give VISIBLE.
      int castSize = relatedMovieCreditsCast != null ? relatedMovieCreditsCast.size() : 0;
      int trailerSize = relatedMovieVideosResults != null ? relatedMovieVideosResults.size() : 0;
      boolean hasCast = castSize > 0;
      boolean hasTrailers = trailerSize > 0;
      if ((dirtyFlags & 0x110L) != 0L) {
        dirtyFlags |= hasCast ? 4194304L : 2097152L;
      }
      if ((dirtyFlags & 0x110L) != 0L) {
        dirtyFlags |= hasTrailers ? 65536L : 32768L;
      }
      castVisibility = hasCast ? View.VISIBLE : View.GONE;
      trailersVisibility = hasTrailers ? View.VISIBLE : View.GONE;
    } else {
      runtimeString = null;
      relatedMovieRecommendations = null;
      // These defaults are never written to views, because every view update below is gated by the
      // same mask.
      originalTitleVisibility = 0;
      trailersVisibility = 0;
      castVisibility = 0;
    }
    long movieFlags = dirtyFlags & 0x120L;
    boolean overviewMissing;
    String titleUpperCase;
    String formattedReleaseDate;
    String movieOverview;
    if (movieFlags != 0L) {
      String movieTitle;
      String movieReleaseDate;
      if (movie != null) {
        movieTitle = movie.getTitle();
        movieReleaseDate = movie.getReleaseDate();
        movieOverview = movie.getOverview();
      } else {
        movieOverview = null;
        movieTitle = null;
        movieReleaseDate = null;
      }
      // toUpperCase without arguments uses the default locale, so the title's casing follows the
      // device language.
      titleUpperCase = movieTitle != null ? movieTitle.toUpperCase() : null;
      formattedReleaseDate = DateUtils.formatDisplayDate(movieReleaseDate);
      // Only a null overview is replaced later with the not_available text; an empty string is
      // shown as it is.
      overviewMissing = movieOverview == null;
      if (movieFlags != 0L) {
        dirtyFlags |= overviewMissing ? 262144L : 131072L;
      }
    } else {
      movieOverview = null;
      titleUpperCase = null;
      formattedReleaseDate = null;
      overviewMissing = false;
    }
    long omdbFlags = dirtyFlags & 0x140L;
    boolean hasSecondRating;
    int ratingsVisibility;
    List<Rating> omdbRatings;
    boolean hasThirdRating;
    boolean hasFirstRating;
    if (omdbFlags != 0L) {
      // A null OMDB object or a null rating list behaves like an empty list: all three rating
      // flags are false and the ratings row is hidden.
      omdbRatings = omdb != null ? omdb.getRatings() : null;
      int ratingsSize = omdbRatings != null ? omdbRatings.size() : 0;
      // Each flag is true only if the list is long enough to index that position; a size of 2
      // allows indices 0 and 1 but not 2.
      hasSecondRating = ratingsSize > 1;
      hasThirdRating = ratingsSize > 2;
      hasFirstRating = ratingsSize > 0;
      if (omdbFlags != 0L) {
        // Bit 0x4000000 is what later allows get(1); with fewer than two ratings, 0x2000000 is set
        // instead and that lookup is skipped.
        if (hasSecondRating) {
          dirtyFlags |= 0x4000000L;
        } else {
          dirtyFlags |= 0x2000000L;
        }
      }
      if ((dirtyFlags & 0x140L) != 0L) {
        // Likewise, 0x40000000 gates get(2), so index 2 is read only when the list holds at least
        // three ratings.
        if (hasThirdRating) {
          dirtyFlags |= 0x40000000L;
        } else {
          dirtyFlags |= 0x20000000L;
        }
      }
      if ((dirtyFlags & 0x140L) != 0L) {
        // Only the first constant carries bit 0x400 (268436480 = 0x10000400, 134218240 =
        // 0x08000200), so the first-rating block below runs only with at least one rating.
        dirtyFlags |= hasFirstRating ? 268436480L : 134218240L;
      }
      ratingsVisibility = hasFirstRating ? View.VISIBLE : View.GONE;
    } else {
      ratingsVisibility = 0;
      omdbRatings = null;
      hasThirdRating = false;
      hasFirstRating = false;
      hasSecondRating = false;
    }
    Rating firstRating;
    boolean imdbMatches;
    if ((dirtyFlags & 0x400L) != 0L) {
      // The first slot is shown as the IMDb score only if its source name matches, ignoring case.
      firstRating = omdbRatings != null ? omdbRatings.get(0) : null;
      String firstSource = firstRating != null ? firstRating.getSource() : null;
      imdbMatches = firstSource != null ? firstSource.equalsIgnoreCase("Internet Movie Database") : false;
    } else {
      imdbMatches = false;
      firstRating = null;
    }
    Rating secondRating;
    boolean rottenMatches;
    if ((dirtyFlags & 0x4000000L) != 0L) {
      // The second slot counts only if its source is Rotten Tomatoes, compared ignoring case.
      secondRating = omdbRatings != null ? omdbRatings.get(1) : null;
      String secondSource = secondRating != null ? secondRating.getSource() : null;
      rottenMatches = secondSource != null ? secondSource.equalsIgnoreCase("Rotten Tomatoes") : false;
    } else {
      rottenMatches = false;
      secondRating = null;
    }
    // A null overview becomes the localized not_available string; outside this group the value is
    // cleared, since it is not written.
    if ((dirtyFlags & 0x120L) != 0L) {
      if (overviewMissing) {
        movieOverview = this.overviewText.getResources().getString(R.string.not_available);
      }
    } else {
      movieOverview = null;
    }
    Rating thirdRating;
    boolean metacriticMatches;
    if ((dirtyFlags & 0x40000000L) != 0L) {
      // The third slot counts only if its source is Metacritic, compared ignoring case.
      thirdRating = omdbRatings != null ? omdbRatings.get(2) : null;
      String thirdSource = thirdRating != null ? thirdRating.getSource() : null;
      metacriticMatches = thirdSource != null ? thirdSource.equalsIgnoreCase("Metacritic") : false;
    } else {
      metacriticMatches = false;
      thirdRating = null;
    }
    long ratingMatchFlags = dirtyFlags & 0x140L;
    // A source match counts only if its position exists, so each match flag is forced false when
    // the list is too short.
    if (ratingMatchFlags != 0L) {
      if (!hasFirstRating) {
        imdbMatches = false;
      }
      if (!hasSecondRating) {
        rottenMatches = false;
      }
      if (!hasThirdRating) {
        metacriticMatches = false;
      }
      if (ratingMatchFlags != 0L) {
        // Bits 0x4000, 0x1000000 and 0x1000 mark which rating values must be read, so a value is
        // fetched only when its source matched.
        if (imdbMatches) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
      if ((dirtyFlags & 0x140L) != 0L) {
        if (rottenMatches) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
      if ((dirtyFlags & 0x140L) != 0L) {
        if (metacriticMatches) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
    } else {
      metacriticMatches = false;
      rottenMatches = false;
      imdbMatches = false;
    }
    String imdbValue;
    // Reached only when the first source matched, which requires at least one rating, so index 0
    // exists.
    if ((dirtyFlags & 0x4000L) != 0L) {
      if (omdbRatings != null) {
        firstRating = omdbRatings.get(0);
      }
      imdbValue = firstRating != null ? firstRating.getValue() : null;
    } else {
      imdbValue = null;
    }
    String rottenValue;
    // Reached only when the second source matched, so the list holds at least two ratings.
    if ((dirtyFlags & 0x1000000L) != 0L) {
      if (omdbRatings != null) {
        secondRating = omdbRatings.get(1);
      }
      rottenValue = secondRating != null ? secondRating.getValue() : null;
    } else {
      rottenValue = null;
    }
    String metacriticValue;
    // Reached only when the third source matched, so index 2 exists.
    if ((dirtyFlags & 0x1000L) != 0L) {
      if (omdbRatings != null) {
        thirdRating = omdbRatings.get(2);
      }
      metacriticValue = thirdRating != null ? thirdRating.getValue() : null;
    } else {
      metacriticValue = null;
    }
    boolean omdbChanged = (dirtyFlags & 0x140L) != 0L;
    String rottenDisplay;
    // Unmatched sources show a placeholder: IMDb and Metacritic use the not_available resource,
    // Rotten Tomatoes the literal "N/A". For example, ratings [IMDb "7.5/10", Rotten Tomatoes
    // "85%"] give "7.5/10", "85%", and not_available for Metacritic because there is no third
    // entry.
    if (omdbChanged) {
      if (!metacriticMatches) {
        metacriticValue = this.rottenText.getResources().getString(R.string.not_available);
      }
      if (!imdbMatches) {
        imdbValue = this.metacriticText.getResources().getString(R.string.not_available);
      }
      rottenDisplay = rottenMatches ? rottenValue : "N/A";
    } else {
      metacriticValue = null;
      rottenDisplay = null;
      imdbValue = null;
    }
    // Each view group is written only when its mask is set, so views whose inputs did not change
    // are left untouched.
    if ((dirtyFlags & 0x110L) != 0L) {
      this.castBodyLayout.getRoot().setVisibility(castVisibility);
      BindingAdapters.setRuntimeText(this.runtimeText, runtimeString);
      this.someFactsLayout.getRoot().setVisibility(originalTitleVisibility);
      this.someFactsLayout.setMovie(relatedMovie);
      BindingAdapters.setRecommendationsVisibility(this.recommendedBodyLayout.getRoot(), relatedMovieRecommendations);
      this.trailerBodyLayout.getRoot().setVisibility(trailersVisibility);
    }
    if (omdbChanged) {
      BindingAdapters.setText(this.imdbText, imdbValue);
      BindingAdapters.setText(this.rottenText, rottenDisplay);
      this.ratingsLayout.setVisibility(ratingsVisibility);
      BindingAdapters.setText(this.metacriticText, metacriticValue);
      // The included facts layout gets the OMDB object here and the related movie above, each
      // under its own mask.
      this.someFactsLayout.setOmdb(omdb);
    }
    if ((dirtyFlags & 0x120L) != 0L) {
      BindingAdapters.setText(this.overviewText, movieOverview);
      BindingAdapters.setText(this.titleText, titleUpperCase);
      BindingAdapters.setText(this.releaseDateText, formattedReleaseDate);
    }
    // Only a full refresh sets the listener; it reads the view model at tap time, so it does not
    // need resetting when the view model changes.
    if ((dirtyFlags & 0x100L) != 0L) {
      this.trailerLayout.setOnClickListener(this.onClickListener);
    }
    if ((dirtyFlags & 0x180L) != 0L) {
      this.someFactsLayout.setHandler(viewModel);
    }
    // Included bindings run at the end of every pass, so values pushed into them above, such as
    // the facts layout's movie and OMDB data, take effect in the same pass.
    ViewDataBinding.executeBindingsOn(this.trailerBodyLayout);
    ViewDataBinding.executeBindingsOn(this.castBodyLayout);
    ViewDataBinding.executeBindingsOn(this.someFactsLayout);
    ViewDataBinding.executeBindingsOn(this.recommendedBodyLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists if this binding has dirty bits or any of its four included bindings has
    // pending work.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.trailerBodyLayout.hasPendingBindings()) {
      return true;
    }
    if (this.castBodyLayout.hasPendingBindings()) {
      return true;
    }
    if (this.someFactsLayout.hasPendingBindings()) {
      return true;
    }
    if (this.recommendedBodyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 is assigned rather than OR-ed in, because it is part of every group mask and so
      // already triggers every group.
      mDirtyFlags = 256L;
    }
    // Included layouts are invalidated too, otherwise their views would keep old values after a
    // full refresh.
    this.trailerBodyLayout.invalidateAll();
    this.castBodyLayout.invalidateAll();
    this.someFactsLayout.invalidateAll();
    this.recommendedBodyLayout.invalidateAll();
    requestRebind();
  }
}
