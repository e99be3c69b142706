/*
 * Fills a series facts panel from a Movie (names, dates, counts, status, social ids), an OMDB
 * record (awards) and a DetailViewModel that receives share clicks. executeBindings tests two
 * masks: 9 for the movie views and 0xa for the awards view, so bit 0x8 from invalidateAll
 * refreshes both while one setter refreshes only its own views. In its local copy of the flags it
 * also records which null or non-null branch each value took, and later steps test those bits to
 * choose between a formatted value and the not-available text. The handler bit reaches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.ExternalIds;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import app.callback.ClickListener;
import app.core.DateUtils;
import res.Id;
import res.StringIds;
import viewmodel.DetailViewModel;

/**
 * Data binding for the series facts layout. Setters record which input changed in mDirtyFlags and
 * request a rebind. executeBindings then pushes text, visibility and listeners for the changed
 * inputs only. Clicks come back through onClick with the id given to each ClickListener.
 */
public class SeriesSomeFactsBindingImpl extends SeriesSomeFactsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives binding slots 13 to 16 to four views found by id; the constructor reads the other
     * slots of the same 17-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * originalNameView and the other private TextViews come from binding slots 1 to 5 and are
     * written only in executeBindings.
     */
    private final TextView originalNameView;

    /**
     * The three callbacks are created once in the constructor; the number each carries is the
     * sourceId that onClick switches on.
     */
    private final View.OnClickListener mCallback1;

    private final TextView airDateView;

    private final TextView lastAirDateView;

    private final TextView seasonCountView;

    private final TextView episodeCountView;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback2;

    // 0x1: movie, 0x2: omdb, 0x4: handler, 0x8: everything invalidated
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.infoTitleText, 13);
        sViewsWithIds.put(Id.infoHeaderText, 14);
        sViewsWithIds.put(Id.infoCaptionText, 15);
        sViewsWithIds.put(Id.infoNoteText, 16);
    }

    public SeriesSomeFactsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns its views in an array indexed by slot, which the
        // private constructor casts into fields.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SeriesSomeFactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks, so new values arrive only
        // through the setters.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[8]
        );
        awardsView.setTag(null);
        facebookLayout.setTag(null);
        inProductionView.setTag(null);
        instagramLayout.setTag(null);
        originalNameView = (TextView) bindings[1];
        originalNameView.setTag(null);
        airDateView = (TextView) bindings[2];
        airDateView.setTag(null);
        lastAirDateView = (TextView) bindings[3];
        lastAirDateView.setTag(null);
        seasonCountView = (TextView) bindings[4];
        seasonCountView.setTag(null);
        episodeCountView = (TextView) bindings[5];
        episodeCountView.setTag(null);
        rootLayout.setTag(null);
        statusView.setTag(null);
        twitterLayout.setTag(null);
        typeView.setTag(null);
        setRootTag(root);
        // These numbers must match the cases in onClick and the layouts each callback is attached
        // to in executeBindings: 1 Facebook, 2 Twitter, 3 Instagram.
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        // Replaces the -1 start value with 0x8 alone, so the first executeBindings pass fills
        // every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setMovie(@Nullable Movie movie) {
        // Bit 0x1 falls inside mask 9 only, so the pass this requests rewrites the movie views and
        // leaves awards alone.
        this.movie = movie;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOmdb(@Nullable OMDB omdb) {
        // Bit 0x2 falls inside mask 0xa only, so a new OMDB record rewrites the awards text and
        // leaves the movie views as they are.
        this.omdb = omdb;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable DetailViewModel handler) {
        // Bit 0x4 is outside both masks and outside 0x8, so the rebind touches no view; the new
        // handler takes effect because onClick reads the field when a click arrives.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each case does nothing when handler, movie or its ExternalIds is null, and any other
        // sourceId passes through the switch with no effect.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                DetailViewModel handlerObj = handler;
                Movie movieObj = movie;
                if (handlerObj != null && movieObj != null) {
                    ExternalIds externalIds = movieObj.getExternalIds();
                    if (externalIds != null) {
                        // Only handler, movie and ExternalIds are checked; the id goes to
                        // shareFacebook as it is, with the root view's context.
                        handlerObj.shareFacebook(externalIds.getFacebookId(), getRoot().getContext());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DetailViewModel handlerObj = handler;
                Movie movieObj = movie;
                if (handlerObj != null && movieObj != null) {
                    ExternalIds externalIds = movieObj.getExternalIds();
                    if (externalIds != null) {
                        handlerObj.shareTwitter(externalIds.getTwitterId(), getRoot().getContext());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                DetailViewModel handlerObj = handler;
                Movie movieObj = movie;
                if (handlerObj != null && movieObj != null) {
                    ExternalIds externalIds = movieObj.getExternalIds();
                    if (externalIds != null) {
                        handlerObj.shareInstagram(externalIds.getInstagramId(), getRoot().getContext());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // leaves a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The inputs are read once into locals, so the whole pass uses one movie and one omdb even
        // if a setter replaces them meanwhile.
        Movie movieObj = movie;
        OMDB omdbObj = omdb;
        // Mask 9 is the movie bit 0x1 plus the all bit 0x8. Example: after setOmdb alone the flags
        // are 0x2, 0x2 & 9 is 0, and this movie branch is skipped.
        long movieDirty = dirtyFlags & 9L;
        int visible = View.VISIBLE;
        String movieFirstAirDate;
        String movieLastAirDate;
        String movieStatus;
        String stringType;
        String inProductionString;
        boolean hasFirstAirDate;
        boolean hasLastAirDate;
        boolean statusNull;
        boolean originalNameNull;
        boolean typeNull;
        String instagramId;
        String twitterId;
        String facebookId;
        String numberOfEpisodesString;
        String numberOfSeasonsString;
        boolean inProductionNull;
        boolean hasInstagramId;
        boolean hasTwitterId;
        boolean hasFacebookId;
        boolean numberOfEpisodesNull;
        boolean numberOfSeasonsNull;
        String movieOriginalName;
        if (movieDirty != 0L) {
            Boolean movieInProduction;
            ExternalIds externalIds;
            Integer movieNumberOfEpisodes;
            Integer movieNumberOfSeasons;
            // A null movie leaves every value null, which later puts the not-available text in
            // each movie field and hides all three share layouts.
            if (movieObj != null) {
                movieInProduction = movieObj.getInProduction();
                movieFirstAirDate = movieObj.getFirstAirDate();
                externalIds = movieObj.getExternalIds();
                movieNumberOfEpisodes = movieObj.getNumberOfEpisodes();
                movieNumberOfSeasons = movieObj.getNumberOfSeasons();
                movieLastAirDate = movieObj.getLastAirDate();
                movieStatus = movieObj.getStatus();
                movieOriginalName = movieObj.getOriginalName();
                stringType = movieObj.getType();
            } else {
                stringType = null;
                movieInProduction = null;
                movieFirstAirDate = null;
                externalIds = null;
                movieNumberOfEpisodes = null;
                movieNumberOfSeasons = null;
                movieLastAirDate = null;
                movieStatus = null;
                movieOriginalName = null;
            }
            if (movieInProduction != null) {
                inProductionString = movieInProduction.toString();
            } else {
                inProductionString = null;
            }
            hasFirstAirDate = movieFirstAirDate != null;
            hasLastAirDate = movieLastAirDate != null;
            statusNull = movieStatus == null;
            originalNameNull = movieOriginalName == null;
            typeNull = stringType == null;
            // Records which branch was taken: 0x20000000 when a first air date exists, 0x10000000
            // when not; only the first allows formatDisplayDate to run below.
            if (movieDirty != 0L) {
                if (hasFirstAirDate) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                // Same pattern for the last air date: 0x2000000 when present, 0x1000000 when
                // absent.
                if (hasLastAirDate) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                // These bits live only in the local copy and vanish when the pass ends, since
                // mDirtyFlags was already zeroed.
                dirtyFlags |= statusNull ? 8192L : 4096L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= originalNameNull ? 32L : 16L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= typeNull ? 128L : 64L;
            }
            // Null ExternalIds leaves all three ids null, so no share layout can become visible.
            if (externalIds != null) {
                instagramId = externalIds.getInstagramId();
                twitterId = externalIds.getTwitterId();
                facebookId = externalIds.getFacebookId();
            } else {
                instagramId = null;
                facebookId = null;
                twitterId = null;
            }
            if (movieNumberOfEpisodes != null) {
                numberOfEpisodesString = movieNumberOfEpisodes.toString();
            } else {
                numberOfEpisodesString = null;
            }
            if (movieNumberOfSeasons != null) {
                numberOfSeasonsString = movieNumberOfSeasons.toString();
            } else {
                numberOfSeasonsString = null;
            }
            inProductionNull = inProductionString == null;
            hasInstagramId = instagramId != null;
            hasTwitterId = twitterId != null;
            hasFacebookId = facebookId != null;
            numberOfEpisodesNull = numberOfEpisodesString == null;
            numberOfSeasonsNull = numberOfSeasonsString == null;
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= inProductionNull ? 2048L : 1024L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                // 0x200, 0x200000000 and 0x80000 mark a present Instagram, Twitter and Facebook
                // id; each is the only gate for computing that link's visibility below.
                if (hasInstagramId) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (hasTwitterId) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (hasFacebookId) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= numberOfEpisodesNull ? 32768L : 16384L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= numberOfSeasonsNull ? 2097152L : 1048576L;
            }
        } else {
            // These placeholders never reach a view, because each movie view write below sits
            // behind mask 9, and the false values keep the date bits unset so nothing is
            // formatted.
            stringType = null;
            instagramId = null;
            inProductionString = null;
            movieFirstAirDate = null;
            facebookId = null;
            numberOfEpisodesString = null;
            numberOfSeasonsString = null;
            movieLastAirDate = null;
            movieStatus = null;
            movieOriginalName = null;
            twitterId = null;
            hasFirstAirDate = false;
            hasLastAirDate = false;
            statusNull = false;
            originalNameNull = false;
            typeNull = false;
            inProductionNull = false;
            hasInstagramId = false;
            hasTwitterId = false;
            hasFacebookId = false;
            numberOfEpisodesNull = false;
            numberOfSeasonsNull = false;
        }
        // Mask 0xa is the omdb bit 0x2 plus the all bit 0x8, so awards refresh on setOmdb and on
        // invalidateAll.
        long omdbDirty = dirtyFlags & 0xaL;
        String omdbAwards;
        boolean awardsNotAvailable;
        if (omdbDirty != 0L) {
            if (omdbObj != null) {
                omdbAwards = omdbObj.getAwards();
            } else {
                omdbAwards = null;
            }
            if (omdbAwards != null) {
                // Example: "n/a" matches "N/A" ignoring case and is swapped for the not-available
                // string below; null awards do not match, so null goes to awardsView.
                awardsNotAvailable = omdbAwards.equalsIgnoreCase("N/A");
            } else {
                awardsNotAvailable = false;
            }
            if (omdbDirty != 0L) {
                dirtyFlags |= awardsNotAvailable ? 131072L : 65536L;
            }
        } else {
            omdbAwards = null;
            awardsNotAvailable = false;
        }
        long movieBindDirty = dirtyFlags & 9L;
        String inProductionText;
        String numberOfEpisodesText;
        String numberOfSeasonsText;
        String statusText;
        if (movieBindDirty != 0L) {
            // missing values are shown as the "not available" text
            if (originalNameNull) {
                // Name and type overwrite their own locals with the fallback, while the other four
                // values get new text variables; all of them reach setText below.
                movieOriginalName = originalNameView.getResources().getString(StringIds.notAvailable);
            }
            if (typeNull) {
                stringType = typeView.getResources().getString(StringIds.notAvailable);
            }
            // Boolean.toString gives "true" or "false", shown on inProductionView. The status
            // string goes to statusView.
            inProductionText = inProductionNull
                    ? inProductionView.getResources().getString(StringIds.notAvailable) : inProductionString;
            statusText = statusNull
                    ? statusView.getResources().getString(StringIds.notAvailable) : movieStatus;
            numberOfEpisodesText = numberOfEpisodesNull
                    ? episodeCountView.getResources().getString(StringIds.notAvailable) : numberOfEpisodesString;
            numberOfSeasonsText = numberOfSeasonsNull
                    ? seasonCountView.getResources().getString(StringIds.notAvailable) : numberOfSeasonsString;
        } else {
            stringType = null;
            inProductionText = null;
            numberOfEpisodesText = null;
            numberOfSeasonsText = null;
            statusText = null;
            movieOriginalName = null;
        }
        // Bit 0x20000000 is set only when the movie branch ran with a non-null date, so
        // formatDisplayDate never gets a null first air date from here.
        String formattedFirstAirDate = (dirtyFlags & 0x20000000L) != 0L
                ? DateUtils.formatDisplayDate(movieFirstAirDate) : null;
        // Outside mask 0xa the awards value is reset to null, but it is not written, because
        // setText on awardsView sits behind the same mask.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (awardsNotAvailable) {
                omdbAwards = awardsView.getResources().getString(StringIds.notAvailable);
            }
        } else {
            omdbAwards = null;
        }
        String formattedLastAirDate = (dirtyFlags & 0x2000000L) != 0L
                ? DateUtils.formatDisplayDate(movieLastAirDate) : null;
        boolean facebookVisible;
        if ((dirtyFlags & 0x80000L) != 0L) {
            // Visible only for a non-empty id. Example: a Facebook id "" sets 0x80000, isEmpty is
            // true, so facebookVisible is false and the layout becomes GONE; a null id skips this
            // and stays false.
            facebookVisible = !(facebookId != null ? facebookId.isEmpty() : false);
        } else {
            facebookVisible = false;
        }
        boolean twitterVisible;
        if ((dirtyFlags & 0x200000000L) != 0L) {
            twitterVisible = !(twitterId != null ? twitterId.isEmpty() : false);
        } else {
            twitterVisible = false;
        }
        boolean instagramVisible;
        if ((0x200L & dirtyFlags) != 0L) {
            instagramVisible = !(instagramId != null ? instagramId.isEmpty() : false);
        } else {
            instagramVisible = false;
        }
        String firstAirDateText;
        int instagramVisibility;
        int facebookVisibility;
        String lastAirDateText;
        int twitterVisibility;
        if (movieBindDirty != 0L) {
            if (!hasInstagramId) {
                instagramVisible = false;
            }
            if (!hasFacebookId) {
                facebookVisible = false;
            }
            // A missing date shows the not-available text; a present date shows what
            // formatDisplayDate returned.
            lastAirDateText = !hasLastAirDate
                    ? lastAirDateView.getResources().getString(StringIds.notAvailable) : formattedLastAirDate;
            firstAirDateText = hasFirstAirDate
                    ? formattedFirstAirDate : airDateView.getResources().getString(StringIds.notAvailable);
            if (!hasTwitterId) {
                twitterVisible = false;
            }
            if (movieBindDirty != 0L) {
                dirtyFlags |= instagramVisible ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= facebookVisible ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= twitterVisible ? 2147483648L : 1073741824L;
            }
            // A hidden link is GONE, so it takes no space. The Twitter branch uses visible, which
            // stays VISIBLE.
            instagramVisibility = instagramVisible ? View.VISIBLE : View.GONE;
            facebookVisibility = facebookVisible ? View.VISIBLE : View.GONE;
            twitterVisibility = !twitterVisible ? View.GONE : visible;
        } else {
            firstAirDateText = null;
            lastAirDateText = null;
            // These zeros are never applied, because setVisibility below runs under mask 9, the
            // same condition as this branch.
            instagramVisibility = 0;
            facebookVisibility = 0;
            twitterVisibility = 0;
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(awardsView, omdbAwards);
        }
        // Listeners are attached only on a full refresh, which invalidateAll starts from the
        // constructor, so they stay attached across movie or omdb changes.
        if ((8L & dirtyFlags) != 0L) {
            facebookLayout.setOnClickListener(mCallback1);
            instagramLayout.setOnClickListener(mCallback3);
            twitterLayout.setOnClickListener(mCallback2);
        }
        // Each share layout is shown only when its own id is non-empty, with the same pairing
        // onClick uses.
        if ((dirtyFlags & 9L) != 0L) {
            // All movie text and the three layout visibilities are written together, so any movie
            // change refreshes each of these views even if only one value differs.
            facebookLayout.setVisibility(facebookVisibility);
            TextViewBindingAdapter.setText(inProductionView, inProductionText);
            instagramLayout.setVisibility(instagramVisibility);
            TextViewBindingAdapter.setText(originalNameView, movieOriginalName);
            TextViewBindingAdapter.setText(airDateView, firstAirDateText);
            TextViewBindingAdapter.setText(lastAirDateView, lastAirDateText);
            TextViewBindingAdapter.setText(seasonCountView, numberOfSeasonsText);
            TextViewBindingAdapter.setText(episodeCountView, numberOfEpisodesText);
            TextViewBindingAdapter.setText(statusView, statusText);
            twitterLayout.setVisibility(twitterVisibility);
            TextViewBindingAdapter.setText(typeView, stringType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 start value, counts as pending; only executeBindings
        // clears the flags back to 0.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing drops single-input bits, which loses nothing because
            // masks 9 and 0xa both include 0x8 and the handler bit drives no view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
