/*
 * Implements the data-bound facts section for a movie. setMovie, setOmdb and setHandler each store
 * their value, set a dirty bit and request a rebind. executeBindings later reads those bits to
 * refresh only the affected views. Movie data drives the original title, the status, the tagline
 * and the visibility of three social-link rows, and OMDB data drives the awards text. The handler
 * is never read while binding; it is used only when a social row is clicked. Clicks reach onClick
 * through three ClickListener objects built with ids 1, 2 and 3, which read the movie's external
 * ids at click time.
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
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.core.BindingAdapters;
import app.core.UiUtils;
import app.callback.ClickListener;
import viewmodel.DetailViewModel;

import com.zalvivan.hd2022.pojo.moviedetail.OMDB;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.ExternalIds;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import java.util.Locale;

public class MovieSomeFactsBindingImpl extends MovieSomeFactsBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts. sViewsWithIds maps six view ids to slots 9 through 14 of the
     * array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_recycler, 9);
        sViewsWithIds.put(R.id.detail_heading, 10);
        sViewsWithIds.put(R.id.detail_caption, 11);
        sViewsWithIds.put(R.id.detail_subheading, 12);
        sViewsWithIds.put(R.id.detail_note, 13);
        sViewsWithIds.put(R.id.detail_footer, 14);
    }
    /**
     * These private views come from binding slots 2 and 4 through 8. The title, root and status
     * views are superclass fields.
     */
    @NonNull
    private final TextView flagView;
    @NonNull
    private final TextView awardsView;
    @NonNull
    private final TextView taglineView;
    @NonNull
    private final LinearLayout facebookLayout;
    @NonNull
    private final LinearLayout twitterLayout;
    @NonNull
    private final LinearLayout instagramLayout;
    /**
     * Each listener is created once in the constructor and attached only on a full refresh (bit
     * 0x8), so the same instances are reused across rebinds.
     */
    private final View.OnClickListener twitterClickListener;
    private final View.OnClickListener facebookClickListener;
    private final View.OnClickListener instagramClickListener;

    public MovieSomeFactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array. Slot 0 is the root, slots 9 to 14 come from
        // sViewsWithIds, and the remaining slots are the tagged views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MovieSomeFactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            );
        this.flagView = (TextView) bindings[2];
        // Each tag is cleared after mapping, which removes the marker that mapBindings used to
        // find the view.
        this.flagView.setTag(null);
        this.awardsView = (TextView) bindings[4];
        this.awardsView.setTag(null);
        this.taglineView = (TextView) bindings[5];
        this.taglineView.setTag(null);
        this.facebookLayout = (LinearLayout) bindings[6];
        this.facebookLayout.setTag(null);
        this.twitterLayout = (LinearLayout) bindings[7];
        this.twitterLayout.setTag(null);
        this.instagramLayout = (LinearLayout) bindings[8];
        this.instagramLayout.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        // setRootTag registers this binding on the root view so it can later be looked up from
        // that view.
        setRootTag(root);
        twitterClickListener = new ClickListener(this, 2);
        facebookClickListener = new ClickListener(this, 1);
        instagramClickListener = new ClickListener(this, 3);
        // This sets only bit 0x8, which both the movie mask 0x9 and the omdb mask 0xa include. The
        // first pass therefore fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending movie, omdb or handler bits are
                // replaced. Nothing is skipped, because 0x8 alone triggers every view update in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including 0x4 from setHandler, although that bit
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMovie(@Nullable Movie Movie) {
        // The field is written before the bit is set, so the pass that sees 0x1 reads the new
        // movie.
        this.movie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOmdb(@Nullable OMDB Omdb) {
        this.omdb = Omdb;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable DetailViewModel Handler) {
        // Bit 0x4 appears in none of the masks tested in executeBindings, so this call only makes
        // the handler available to onClick.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter running during this pass
        // therefore sets bits for a later pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Movie movie = this.movie;
        OMDB omdb = this.omdb;
        String movieStatus;
        String movieTagline;
        String movieExternalIdsInstagramId;
        String movieExternalIdsTwitterId;
        String movieExternalIdsFacebookId;
        String movieOriginalTitle;
        boolean movieOriginalTitleNull;
        boolean movieTaglineEmpty;
        boolean instagramIdNotNull;
        boolean twitterIdNotNull;
        boolean facebookIdNotNull;

        // Mask 0x9 means the movie bit or the full-refresh bit, and only then are the movie's
        // fields read. A null movie or null external ids leave every derived string null.
        if ((dirtyFlags & 0x9L) != 0) {
            ExternalIds movieExternalIds;
            if (movie != null) {
                movieExternalIds = movie.getExternalIds();
                movieOriginalTitle = movie.getOriginalTitle();
                movieTagline = movie.getTagline();
                movieStatus = movie.getStatus();
            } else {
                movieStatus = null;
                movieTagline = null;
                movieExternalIds = null;
                movieOriginalTitle = null;
            }

            if (movieExternalIds != null) {
                movieExternalIdsInstagramId = movieExternalIds.getInstagramId();
                movieExternalIdsTwitterId = movieExternalIds.getTwitterId();
                movieExternalIdsFacebookId = movieExternalIds.getFacebookId();
            } else {
                movieExternalIdsInstagramId = null;
                movieExternalIdsFacebookId = null;
                movieExternalIdsTwitterId = null;
            }
            movieOriginalTitleNull = (movieOriginalTitle) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(movieOriginalTitleNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if (movieTagline != null) {
                // Only an empty tagline counts here. A null tagline leaves movieTaglineEmpty
                // false, so null is bound instead of the fallback text.
                movieTaglineEmpty = (movieTagline).equalsIgnoreCase("");
            } else {
                movieTaglineEmpty = false;
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(movieTaglineEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // These null checks decide the bits 0x80 for Instagram, 0x200 for Facebook and
            // 0x200000 for Twitter. Those bits gate the emptiness checks further down.
            instagramIdNotNull = (movieExternalIdsInstagramId) != (null);
            twitterIdNotNull = (movieExternalIdsTwitterId) != (null);
            facebookIdNotNull = (movieExternalIdsFacebookId) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(instagramIdNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(twitterIdNotNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(facebookIdNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            movieStatus = null;
            movieTagline = null;
            movieExternalIdsInstagramId = null;
            movieExternalIdsFacebookId = null;
            movieOriginalTitle = null;
            movieExternalIdsTwitterId = null;
            movieTaglineEmpty = false;
            movieOriginalTitleNull = false;
            instagramIdNotNull = false;
            twitterIdNotNull = false;
            facebookIdNotNull = false;
        }

        String omdbAwards;
        boolean omdbAwardsNotAvailable;
        // Mask 0xa means the omdb bit or the full-refresh bit.
        if ((dirtyFlags & 0xaL) != 0) {
            if (omdb != null) {
                omdbAwards = omdb.getAwards();
            } else {
                omdbAwards = null;
            }
            if (omdbAwards != null) {
                // The comparison ignores case, so "n/a" and "N/A" both become the not-available
                // text. A null awards string is bound as null.
                omdbAwardsNotAvailable = (omdbAwards).equalsIgnoreCase("N/A");
            } else {
                omdbAwardsNotAvailable = false;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(omdbAwardsNotAvailable) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        } else {
            omdbAwards = null;
            omdbAwardsNotAvailable = false;
        }

        // missing title or empty tagline fall back to the "not available" text
        if ((dirtyFlags & 0x9L) != 0) {
            if (movieOriginalTitleNull) {
                movieOriginalTitle = titleView.getResources().getString(R.string.not_available);
            }
            if (movieTaglineEmpty) {
                movieTagline = taglineView.getResources().getString(R.string.not_available);
            }
        } else {
            movieTagline = null;
            movieOriginalTitle = null;
        }

        boolean facebookVisible;
        // Bit 0x200 is set only when the Facebook id is non-null, so this is true exactly for a
        // non-empty id. For example, "" gives false, and null skips straight to false.
        if ((dirtyFlags & 0x200L) != 0) {
            facebookVisible = !(movieExternalIdsFacebookId != null ? movieExternalIdsFacebookId.isEmpty() : false);
        } else {
            facebookVisible = false;
        }
        // The awards text is computed only under mask 0xa. Otherwise it is null and the awards
        // view is not touched below.
        String awardsText = (dirtyFlags & 0xaL) != 0
                ? (omdbAwardsNotAvailable ? awardsView.getResources().getString(R.string.not_available) : omdbAwards)
                : null;
        boolean twitterVisible;
        if ((dirtyFlags & 0x200000L) != 0) {
            twitterVisible = !(movieExternalIdsTwitterId != null ? movieExternalIdsTwitterId.isEmpty() : false);
        } else {
            twitterVisible = false;
        }
        boolean instagramVisible;
        if ((dirtyFlags & 0x80L) != 0) {
            instagramVisible = !(movieExternalIdsInstagramId != null ? movieExternalIdsInstagramId.isEmpty() : false);
        } else {
            instagramVisible = false;
        }

        int facebookVisibility;
        int instagramVisibility;
        int twitterVisibility;
        if ((dirtyFlags & 0x9L) != 0) {
            // This reapplies the null-id rule, so a visible flag survives only when its id is both
            // non-null and non-empty.
            if (!instagramIdNotNull) {
                instagramVisible = false;
            }
            if (!facebookIdNotNull) {
                facebookVisible = false;
            }
            if (!twitterIdNotNull) {
                twitterVisible = false;
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(instagramVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(facebookVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(twitterVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // A row is VISIBLE only for a non-empty id and GONE otherwise. For example, an id of
            // "abc" shows the row, while "" or null hides it.
            facebookVisibility = facebookVisible ? View.VISIBLE : View.GONE;
            instagramVisibility = instagramVisible ? View.VISIBLE : View.GONE;
            twitterVisibility = !twitterVisible ? View.GONE : View.VISIBLE;
        } else {
            // Zero equals View.VISIBLE, but these defaults are never applied, because the
            // visibility setters below run only under the same 0x9 mask.
            twitterVisibility = 0;
            instagramVisibility = 0;
            facebookVisibility = 0;
        }

        // These run on a full refresh only. The region label with the US flag emoji and the three
        // click listeners do not depend on movie or omdb data.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setText(this.flagView, this.flagView.getResources().getString(R.string.region_label) + " " + UiUtils.getFlagEmoji(Locale.US));
            this.facebookLayout.setOnClickListener(facebookClickListener);
            this.twitterLayout.setOnClickListener(twitterClickListener);
            this.instagramLayout.setOnClickListener(instagramClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setText(this.awardsView, awardsText);
        }
        // Runs after a movie change or a full refresh. It writes the tagline, title and status
        // strings resolved above, together with the three row visibilities.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setText(this.taglineView, movieTagline);
            this.facebookLayout.setVisibility(facebookVisibility);
            this.twitterLayout.setVisibility(twitterVisibility);
            this.instagramLayout.setVisibility(instagramVisibility);
            BindingAdapters.setText(this.titleView, movieOriginalTitle);
            BindingAdapters.setText(this.statusView, movieStatus);
        }
    }

    // 1: Facebook, 2: Twitter, 3: Instagram
    @Override
    public final void onClick(int sourceId , View view) {
        // Each field is copied to a local and checked for null. A click before setHandler or
        // setMovie, or on a movie without external ids, therefore does nothing.
        switch(sourceId) {
            case 1: {
                DetailViewModel handler1 = handler;
                Movie movie1 = movie;
                if(handler1 != null && movie1 != null) {
                    ExternalIds movieExternalIds1 = movie1.getExternalIds();
                    if(movieExternalIds1 != null) {
                        // The id is read at click time, so it reflects the current movie even if
                        // no rebind has run since setMovie.
                        handler1.openFacebook(movieExternalIds1.getFacebookId(), getRoot().getContext());
                    }
                }
                break;
            }
            case 2: {
                DetailViewModel handler2 = handler;
                Movie movie2 = movie;
                if(handler2 != null && movie2 != null) {
                    ExternalIds movieExternalIds2 = movie2.getExternalIds();
                    if(movieExternalIds2 != null) {
                        handler2.openTwitter(movieExternalIds2.getTwitterId(), getRoot().getContext());
                    }
                }
                break;
            }
            case 3: {
                DetailViewModel handler3 = handler;
                Movie movie3 = movie;
                if(handler3 != null && movie3 != null) {
                    ExternalIds movieExternalIds3 = movie3.getExternalIds();
                    if(movieExternalIds3 != null) {
                        handler3.openInstagram(movieExternalIds3.getInstagramId(), getRoot().getContext());
                    }
                }
                break;
            }
        }
    }
    // 0x1: movie, 0x2: omdb, 0x4: handler, 0x8: static views
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
