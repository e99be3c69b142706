/*
 * Fills the series detail screen from up to four inputs, each setter marking its own bit in
 * mDirtyFlags and scheduling a rebind. executeBindings takes and clears those bits under the
 * object lock and derives extra choice bits within the same pass. It then pushes text, visibility
 * and inputs only into the views and included bindings whose group changed, and finally runs the
 * four included bindings. invalidateAll sets the one bit that every group test accepts, which is
 * how the constructor forces the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.Rating;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.VideoResult;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Videos;
import com.zalvivan.hd2022.utils.ExpandableTextView;

import java.util.List;

import app.callback.ClickListener;
import app.core.DateUtils;
import viewmodel.DetailViewModel;

/**
 * Binds the series detail screen: four inputs (detailMovie, movie, omdb, and the view model stored
 * in rating) fill this layout and its included layouts, and a trailer tap goes to the view model.
 */
public class ActivitySeriesDetailsBindingImpl extends ActivitySeriesDetailsBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // 0x10: detailMovie, 0x20: movie, 0x40: omdb, 0x80: rating, 0x100: invalidateAll
  private long mDirtyFlags = -1l;


  @NonNull
  private final FrameLayout mTrailerContainer;


  @NonNull
  private final FrameLayout mCastContainer;


  @NonNull
  private final ExpandableTextView mOverviewText;


  @NonNull
  private final LinearLayout mTrailerLayout;


  @NonNull
  private final LinearLayout mCastLayout;


  @NonNull
  private final RelativeLayout mRootRelative;


  @NonNull
  private final LinearLayout mGenreLayout;


  @NonNull
  private final TextView mNameText;


  @NonNull
  private final TextView mDateText;

 
  @NonNull
  private final LinearLayout mRatingsLayout;

 
  /**
   * Built once in the constructor with source id 1; it calls onClick, which forwards the tap to
   * the view model.
   */
  @Nullable
  private final View.OnClickListener mPresenterClickListener;

  static {
    // The included-layout table and the views-with-ids table give each view and include a fixed
    // slot among the 39 that mapBindings fills; the constructor reads those same slots by index.
    sIncludes = new ViewDataBinding.IncludedLayouts(39);
    // All four layouts are included under the view in slot 13, which is mCastLayout; they take
    // slots 20 to 23, which the constructor casts to the included binding types.
    sIncludes.setIncludes(13, new String[]{"trailer_body", "cast_body", "series_some_facts", "recommended_body"}, new int[]{20, 21, 22, 23}, new int[]{res.LayoutIds.trailer_body, res.LayoutIds.cast_body, res.LayoutIds.series_some_facts, res.LayoutIds.recommended_body});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(res.Id.detail_panel, 14);
    sViewsWithIds.put(res.Id.detail_block, 15);
    sViewsWithIds.put(res.Id.detail_card, 16);
    sViewsWithIds.put(res.Id.detail_strip, 17);
    sViewsWithIds.put(res.Id.detail_row, 18);
    sViewsWithIds.put(res.Id.detail_banner, 19);
    sViewsWithIds.put(res.Id.content_layout, 24);
    sViewsWithIds.put(res.Id.info_layout, 25);
    sViewsWithIds.put(res.Id.detail_recycler, 26);
    sViewsWithIds.put(res.Id.media_frame, 27);
    sViewsWithIds.put(res.Id.bottom_layout, 28);
    sViewsWithIds.put(res.Id.label_text, 29);
    sViewsWithIds.put(res.Id.extra_layout, 30);
    sViewsWithIds.put(res.Id.info_text, 31);
    sViewsWithIds.put(res.Id.header_text, 32);
    sViewsWithIds.put(res.Id.meta_layout, 33);
    sViewsWithIds.put(res.Id.row_layout, 34);
    sViewsWithIds.put(res.Id.overlay_frame, 35);
    sViewsWithIds.put(res.Id.fab_menu, 36);
    sViewsWithIds.put(res.Id.fab_button, 37);
    sViewsWithIds.put(res.Id.fab_action, 38);
  }
  
  @Override
  public void setMovie(@Nullable Movie movie) {
    this.movie = movie;
    // The flag update is synchronized because executeBindings reads and clears the flags under the
    // same lock, so a bit set during a pass is kept for the next pass.
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    // Observers of this binding are told about property id 3 before the rebind is scheduled; each
    // setter uses its own id.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  public void setDetailMovie(@Nullable Movie detailMovie) {
    this.detailMovie = detailMovie;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  
  @Override
  public void setOmdb(@Nullable OMDB omdb) {
    this.omdb = omdb;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  /**
   * The view model is kept in the rating field; it drives both the trailer click and
   * someFactsLayout.setExtra.
   */
  @Override
  public void setExtra(@Nullable DetailViewModel Extra) {
    this.rating = Extra;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Reading the field once means the null check and the call use the same view model, even if
    // setExtra runs in between; with no view model the tap does nothing.
    final DetailViewModel rating = this.rating;
    if (rating != null) {
         rating.openTrailer(getRoot().getContext());
    }
  }

  public ActivitySeriesDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 39 passed here must match the size of sIncludes, because the private constructor indexes
    // the resulting array up to slot 38.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags in one locked step means this pass works on a snapshot. Bits
    // ORed into the local copy below only steer this pass and are never stored back.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    Movie detailMovie = this.detailMovie;
    Movie movie = this.movie;
    OMDB omdb = this.omdb;
    DetailViewModel rating = this.rating;
    Integer numberOfEpisodes = null;
    boolean movieDuration = false;
    int originalNameVisibility = 0;
    int videosVisibility = 0;

    // Each group test also includes 0x100, so a full invalidate recomputes every group.
    if ((dirtyFlags & 0x110L) != 0) { // detailMovie changed
     String movieName = null;
     Videos videosObjList = null;
     if (detailMovie != null) {
         movieName = detailMovie.getOriginalName();

         numberOfEpisodes = detailMovie.getNumberOfEpisodes();
         videosObjList = detailMovie.getVideos();
     }


     boolean isOriginal = movieName != null;

     movieDuration = numberOfEpisodes != null;
     if ((dirtyFlags & 0x110L) != 0) {
       // The derived bits (0x40000/0x20000 and the ones below) record each choice as a flag. In
       // this file only 0x40000000 is read later, where it gates the season and episode text.
       dirtyFlags |= isOriginal ? 0x40000L : 0x20000L;
     }
     if ((dirtyFlags & 0x110L) != 0) {
       if (movieDuration) {
         dirtyFlags |= 0x40000000L;
       } else {
         dirtyFlags |= 0x20000000L;
       }
     }

     List<VideoResult> videosList = null;
     if (videosObjList != null) {
       videosList = videosObjList.getResults();
     }

     // someFactsLayout is shown only when detailMovie has a non-null original name; a null
     // detailMovie hides it.
     originalNameVisibility = isOriginal ? View.VISIBLE : View.GONE;
     int resultsVideoSize = 0;

     if (videosList != null) {
       resultsVideoSize = videosList.size();
     }
     // A missing Videos object, a null list and an empty list all hide trailerBodyLayout.
     boolean isVideosAvailable = resultsVideoSize > 0;
     if ((dirtyFlags & 0x110L) != 0) {
       dirtyFlags |= isVideosAvailable ? 0x10000L : 0x8000L;
     }

     videosVisibility = isVideosAvailable ? View.VISIBLE : View.GONE;
    }

    String movieNameInUpperCase = null;
    String movieGenre = null;
    Double apiAverageVote = null;
    String movieOverview = null;
    boolean isAverageVoteAvailable = false;
    boolean isMovieOverviewMissing = false;

    if ((dirtyFlags & 0x120L) != 0) { // movie changed
     String movieName = null;
     String movieReleaseDate = null;
     if (movie != null) {
         movieName = movie.getName();

         movieReleaseDate = movie.getFirstAirDate();
         apiAverageVote = movie.getVoteAverage();
         movieOverview = movie.getOverview();
     }

     // The name is upper-cased with the default locale and shown in mNameText. A null name stays
     // null.
     movieNameInUpperCase = movieName != null ? movieName.toUpperCase() : null;
     // The formatted first air date goes to mDateText, despite the variable's name.
     movieGenre = DateUtils.formatDisplayDate(movieReleaseDate);

     isAverageVoteAvailable = apiAverageVote != null;
     isMovieOverviewMissing = movieOverview == null;

     if ((dirtyFlags & 0x120L) != 0) {
         // Bit 0x1000000 means the vote is non-null; it alone allows the zero test further down,
         // which unboxes the vote.
         dirtyFlags |= isAverageVoteAvailable ? 0x1000000L : 0x800000L;
     }
     if ((dirtyFlags & 0x120L) != 0) {
         // A null overview is later replaced by the not_available string before it reaches
         // mOverviewText.
         dirtyFlags |= isMovieOverviewMissing ? 0x4000L : 0x2000L;
     }
    }

    List<Rating> ratingsList = null;
    boolean isMetacriticRatings = false;
    boolean is_imdb_ratings = false;
    int ratingsVisibility = 0;

    if ((dirtyFlags & 0x140L) != 0) { // omdb changed

     if (omdb != null) {
         ratingsList = omdb.getRatings();
     }

     int ratingsCount = 0;
     if (ratingsList != null) {
         ratingsCount = ratingsList.size();
     }

     // the third rating is expected to be Metacritic
     isMetacriticRatings = ratingsCount > 2;
     // the first rating is expected to be IMDb
     is_imdb_ratings = ratingsCount > 0;
     // Bit 0x4000000 is set only when the list holds at least three entries, so the later get(2)
     // stays in range.
     if ((dirtyFlags & 0x140L) != 0) {
      dirtyFlags |= isMetacriticRatings ? 0x4000000L : 0x2000000L;
     }
     if ((dirtyFlags & 0x140L) != 0) {
      // 0x400400 includes bit 0x400, which lets the next step read index 0; that bit is set only
      // when the list has at least one entry.
      dirtyFlags |= is_imdb_ratings ? 0x400400L : 0x200200L;
     }

     // The whole ratings row is hidden when OMDB is null, its list is null or the list is empty.
     ratingsVisibility = is_imdb_ratings ? View.VISIBLE : View.GONE;
    }

    Rating imdbRating = null;
    boolean isImdbSource = false;
    // Only the first entry's source is checked; a first entry from any other source leaves
    // isImdbSource false, so imdbText shows not_available.
    if ((dirtyFlags & 0x400L) != 0) {
     if (ratingsList != null) {
       imdbRating = ratingsList.get(0);
     }

     String apiRatings = null;
     if (imdbRating != null) {
       apiRatings = imdbRating.getSource();
     }

     if (apiRatings != null) {
       isImdbSource = apiRatings.equalsIgnoreCase("Internet Movie Database");
     }
    }

    // Example: a vote of 7.5 gives "7.5", which is not "0.0", so the result is true; a vote of 0.0
    // gives "0.0" and false. Without bit 0x1000000 the comparison is skipped and the result is
    // false.
    boolean isAverageVoteNotZero = (dirtyFlags & 0x1000000L) != 0
        && !"0.0".equals(String.valueOf(safeUnbox(apiAverageVote)));

    if ((dirtyFlags & 0x120L) != 0) {
     if (isMovieOverviewMissing) {
         // This resolves the not_available string through the overview view's resources, so the
         // text follows the current configuration.
         movieOverview = mOverviewText.getResources().getString(res.StringIds.not_available);
     }
    }

    String numberOfEpisodesFormatted = null;
    if ((dirtyFlags & 0x40000000L) != 0) {
     // Only runs when the episode count is non-null, which requires detailMovie to be non-null.
     // Example: 3 seasons and 24 episodes give "S3 E24".
     numberOfEpisodesFormatted = "S" + String.valueOf(detailMovie != null ? detailMovie.getNumberOfSeasons() : null) + " E" + numberOfEpisodes;
    }

    Rating metacriticRating = null;
    boolean isMetacriticSource = false;
    if ((dirtyFlags & 0x4000000L) != 0) {
     if (ratingsList != null) {
       metacriticRating = ratingsList.get(2);
     }

     String metacriticSource = null;
     if (metacriticRating != null) {
       metacriticSource = metacriticRating.getSource();
     }

     if (metacriticSource != null) {
       isMetacriticSource = metacriticSource.equalsIgnoreCase("Metacritic");
     }
    }

    // If the list was too short, these lines force the source flags to false. The bits set here,
    // 0x1000 for the IMDb entry and 0x100000 for the Metacritic entry, decide whether each
    // rating's real value is read below.
    if ((dirtyFlags & 0x140L) != 0) {
     if (!is_imdb_ratings) {
       isImdbSource = false;
     }
     if (!isMetacriticRatings) {
       isMetacriticSource = false;
     }
     if ((dirtyFlags & 0x140L) != 0) {
       dirtyFlags |= isImdbSource ? 0x1000L : 0x800L;
     }
     if ((dirtyFlags & 0x140L) != 0) {
       dirtyFlags |= isMetacriticSource ? 0x100000L : 0x80000L;
     }
    }

    // A null vote forces the zero-check result to false. Bit 0x10000000 then records whether the
    // raw vote text may be shown.
    if ((dirtyFlags & 0x120L) != 0) {
     if (!isAverageVoteAvailable) {
       isAverageVoteNotZero = false;
     }
     if ((dirtyFlags & 0x120L) != 0) {
       dirtyFlags |= isAverageVoteNotZero ? 0x10000000L : 0x8000000L;
     }
    }

    if ((dirtyFlags & 0x110L) != 0) {
     if (!movieDuration) {
       // When detailMovie or its episode count is null, episodeCountText shows the
       // episodes_not_available string instead of "S.. E..".
       numberOfEpisodesFormatted = episodeCountText.getResources().getString(res.StringIds.episodes_not_available);
     }
    }

    String voteAverageText = (dirtyFlags & 0x10000000L) != 0 && apiAverageVote != null ? apiAverageVote.toString() : null;

    String imdbRatingValue = null;
    // Index 0 is read again here because bit 0x1000 can only be set after the first entry's source
    // matched.
    if ((dirtyFlags & 0x1000L) != 0) {
     if (ratingsList != null) {
       imdbRating = ratingsList.get(0);
     }
     if (imdbRating != null) {
       imdbRatingValue = imdbRating.getValue();
     }
    }

    String metacriticRatingsValue = null;
    if ((dirtyFlags & 0x100000L) != 0) {
     if (ratingsList != null) {
       metacriticRating = ratingsList.get(2);
     }
     if (metacriticRating != null) {
       metacriticRatingsValue = metacriticRating.getValue();
     }
    }

    // Example: with two ratings whose first source is "Internet Movie Database", imdbText gets
    // that entry's value. metacriticText gets not_available because fewer than three entries
    // exist.
    if ((dirtyFlags & 0x140L) != 0) {
     if (!isImdbSource) {
       imdbRatingValue = imdbText.getResources().getString(res.StringIds.not_available);
     }
     if (!isMetacriticSource) {
       metacriticRatingsValue = metacriticText.getResources().getString(res.StringIds.not_available);
     }
    }

    String voteAverageFormatted = null;
    // A null vote or a vote of 0.0 both show not_available in tmdbVoteText; otherwise the vote's
    // toString is shown, e.g. "7.5".
    if ((dirtyFlags & 0x120L) != 0) {
     if (isAverageVoteNotZero) {
       voteAverageFormatted = voteAverageText;
     } else {
       voteAverageFormatted = tmdbVoteText.getResources().getString(res.StringIds.not_available);
     }
    }

    // View writes are grouped by input so that a change to one input leaves the views of the other
    // inputs untouched.
    if ((dirtyFlags & 0x140L) != 0) {
     TextViewBindingAdapter.setText(imdbText, imdbRatingValue);
     mRatingsLayout.setVisibility(ratingsVisibility);
     TextViewBindingAdapter.setText(metacriticText, metacriticRatingsValue);
     // someFactsLayout receives the OMDB data whenever it changes, even while it is hidden by the
     // original-name rule.
     someFactsLayout.setOmdb(omdb);
    }
    if ((dirtyFlags & 0x120L) != 0) {
     TextViewBindingAdapter.setText(mOverviewText, movieOverview);
     TextViewBindingAdapter.setText(mNameText, movieNameInUpperCase);
     TextViewBindingAdapter.setText(mDateText, movieGenre);
     TextViewBindingAdapter.setText(tmdbVoteText, voteAverageFormatted);
    }
    // Only a full invalidate sets bit 0x100 alone. The listener never changes, so it is attached
    // during the constructor's first bind.
    if ((dirtyFlags & 0x100L) != 0) {
     mTrailerLayout.setOnClickListener(mPresenterClickListener);
    }
    if ((dirtyFlags & 0x110L) != 0) {
     TextViewBindingAdapter.setText(episodeCountText, numberOfEpisodesFormatted);
     // someFactsLayout is hidden when detailMovie has no original name, even though it also receives
     // the ratings.
     someFactsLayout.getRoot().setVisibility(originalNameVisibility);
     someFactsLayout.setMovie(detailMovie);
     trailerBodyLayout.getRoot().setVisibility(videosVisibility);
    }
    if ((dirtyFlags & 0x180L) != 0) {
     // The view model is passed on when it changes or on a full invalidate. It may be null, in
     // which case null is passed on as well.
     someFactsLayout.setHandler(rating);
    }

    // Included bindings run after this pass has set their inputs, so they bind with the new values
    // in the same frame.
    executeBindingsOn(trailerBodyLayout);
    executeBindingsOn(castBodyLayout);
    executeBindingsOn(someFactsLayout);
    executeBindingsOn(recommendedBodyLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    if (trailerBodyLayout.hasPendingBindings()) {
      return true;
    }
    if (castBodyLayout.hasPendingBindings()) {
      return true;
    }
    if (someFactsLayout.hasPendingBindings()) {
      return true;
    }
    if (recommendedBodyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigning 0x100, rather than ORing it in, is enough because every group mask
            // includes that bit. The included bindings are invalidated too, because this pass only
            // runs them and does not mark them dirty.
            mDirtyFlags = 0x100L;
    }
    trailerBodyLayout.invalidateAll();
    castBodyLayout.invalidateAll();
    someFactsLayout.invalidateAll();
    recommendedBodyLayout.invalidateAll();

    super.requestRebind();
  }

  private ActivitySeriesDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // The 4 is the local field count given to ViewDataBinding. Optional included views are bound
      // only when their slot is non-null; otherwise the base class field is null.
      super(bindingComponent, root, 4
            , (CastBodyBinding) bindings[21]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[24]
            , (FloatingActionMenu) bindings[36]
            , bindings[19] != null ? CastBinding.bind((View) bindings[19]) : null
            , bindings[16] != null ? GenreBinding.bind((View) bindings[16]) : null
            , bindings[14] != null ? PlotBinding.bind((View) bindings[14]) : null
            , (TextView) bindings[8]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[29]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[35]
            , (RecyclerView) bindings[26]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[33]
            , (RecommendedBodyBinding) bindings[23]
            , (FloatingActionButton) bindings[38]
            , (TextView) bindings[5]
            , (SeriesSomeFactsBindingImpl) bindings[22]
            , (FloatingActionButton) bindings[37]
            , bindings[18] != null ? DirectorBinding.bind((View) bindings[18]) : null
            , (TextView) bindings[9]
            , (TrailerBodyBinding) bindings[20]
            , bindings[15] != null ? FooterBinding.bind((View) bindings[15]) : null
            , bindings[17] != null ? ReviewsBinding.bind((View) bindings[17]) : null
            , (LinearLayout) bindings[34]
            , (FrameLayout) bindings[27]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[28]
            );
    // Each included binding is registered as a child of this binding; the four calls are spread
    // through this constructor.
    this.setContainedBinding(this.castBodyLayout);
    // Tags are cleared on bound views so that they are no longer treated as binding tags.
    this.imdbText.setTag(null);
    this.mTrailerContainer = (FrameLayout) bindings[0];
    this.mTrailerContainer.setTag(null);
    this.mCastContainer = (FrameLayout) bindings[1];
    this.mCastContainer.setTag(null);
    this.mOverviewText = (ExpandableTextView) bindings[11];
    this.mOverviewText.setTag(null);
    this.mTrailerLayout = (LinearLayout) bindings[12];
    this.mTrailerLayout.setTag(null);
    this.mCastLayout = (LinearLayout) bindings[13];
    this.mCastLayout.setTag(null);
    this.mRootRelative = (RelativeLayout) bindings[2];
    this.mRootRelative.setTag(null);
    this.mGenreLayout = (LinearLayout) bindings[3];
    this.mGenreLayout.setTag(null);
    this.mNameText = (TextView) bindings[4];
    this.mNameText.setTag(null);
    this.mDateText = (TextView) bindings[6];
    this.mDateText.setTag(null);
    this.mRatingsLayout = (LinearLayout) bindings[7];
    this.mRatingsLayout.setTag(null);
    this.metacriticText.setTag(null);
    this.setContainedBinding(this.recommendedBodyLayout);
    this.episodeCountText.setTag(null);
    this.setContainedBinding(this.someFactsLayout);
    this.tmdbVoteText.setTag(null);
    this.setContainedBinding(this.trailerBodyLayout);
    this.setRootTag(root);

    this.mPresenterClickListener = new ClickListener(this, 1);
    // The first full bind is requested here, after every field and the click listener are set.
    invalidateAll();
  }

}
