/*
 * Binds fragment_home's views to typed fields: the pull-to-refresh root, the notice, update,
 * Instagram and share banners, the loading bar, and the three lists with their sections. inflate
 * creates the tree and hands it to bind. bind casts the root, then looks up fourteen children in a
 * fixed order. It builds the binding only when all of them are present and otherwise throws naming
 * the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for fragment_home: the pull-to-refresh home page with its banners, the category
 * rows, the popular people strip and the custom lists.
 */
public final class FragmentHomeBinding {
  /**
   * The same object as swipeRefresh; both come from the one cast in bind, so getRoot and
   * swipeRefresh return the identical view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The pull-to-refresh layout, the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The notice banner, holding noticeText.
   */
  @NonNull
  public final LinearLayout noticeBanner;

  /**
   * The notice banner's message.
   */
  @NonNull
  public final TextView noticeText;

  /**
   * The "update available" banner.
   */
  @NonNull
  public final TextView updateBanner;

  /**
   * The Instagram banner.
   */
  @NonNull
  public final TextView instagramBanner;

  /**
   * The banner shown in turn with instagramBanner, holding shareButton and rateButton.
   */
  @NonNull
  public final LinearLayout shareBanner;

  /**
   * Shares the app.
   */
  @NonNull
  public final TextView shareButton;

  /**
   * Opens the app's store page for a rating.
   */
  @NonNull
  public final TextView rateButton;

  /**
   * Shown until the first category row loads.
   */
  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The category rows.
   */
  @NonNull
  public final RecyclerView categoryList;

  /**
   * The popular people section, holding peopleSeeAll and peopleList.
   */
  @NonNull
  public final LinearLayout peopleSection;

  /**
   * Opens the popular people screen.
   */
  @NonNull
  public final TextView peopleSeeAll;

  /**
   * The popular people strip.
   */
  @NonNull
  public final RecyclerView peopleList;

  /**
   * The custom lists section, holding customList.
   */
  @NonNull
  public final LinearLayout customListSection;

  /**
   * The custom lists.
   */
  @NonNull
  public final RecyclerView customList;

  /**
   * Receives the root twice, once as rootView and once as swipeRefresh; bind passes the same
   * object for both.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout noticeBanner,
      @NonNull TextView noticeText, @NonNull TextView updateBanner,
      @NonNull TextView instagramBanner, @NonNull LinearLayout shareBanner,
      @NonNull TextView shareButton, @NonNull TextView rateButton, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView categoryList, @NonNull LinearLayout peopleSection,
      @NonNull TextView peopleSeeAll, @NonNull RecyclerView peopleList,
      @NonNull LinearLayout customListSection, @NonNull RecyclerView customList) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.noticeBanner = noticeBanner;
    this.noticeText = noticeText;
    this.updateBanner = updateBanner;
    this.instagramBanner = instagramBanner;
    this.shareBanner = shareBanner;
    this.shareButton = shareButton;
    this.rateButton = rateButton;
    this.loadingBar = loadingBar;
    this.categoryList = categoryList;
    this.peopleSection = peopleSection;
    this.peopleSeeAll = peopleSeeAll;
    this.peopleList = peopleList;
    this.customListSection = customListSection;
    this.customList = customList;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params suited to parent's
    // type without adding it yet. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block past the return, with id still holding the id that
    // failed; the code after the block turns it into the exception.
    missingId: {
      // The root is the refresh layout itself, so it is taken by cast instead of being searched
      // for among its children. A root of another type throws ClassCastException here, before any
      // id is checked, and never reaches the missing-view message.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // notice_banner and notice_text are both required; each lookup searches the tree under the
      // root, so the text is found by its own id and not through the banner.
      id = R.id.notice_banner;
      LinearLayout noticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (noticeBanner == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.update_banner;
      TextView updateBanner = ViewBindings.findChildViewById(rootView, id);
      if (updateBanner == null) {
        break missingId;
      }

      id = R.id.instagram_banner;
      TextView instagramBanner = ViewBindings.findChildViewById(rootView, id);
      if (instagramBanner == null) {
        break missingId;
      }

      // The share banner and its two buttons are checked separately, so a layout that drops either
      // button fails bind even if the banner remains.
      id = R.id.share_banner;
      LinearLayout shareBanner = ViewBindings.findChildViewById(rootView, id);
      if (shareBanner == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      TextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // loading_bar comes before the lists in the check order. With several views absent, the
      // message names whichever comes earliest in this sequence.
      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.people_section;
      LinearLayout peopleSection = ViewBindings.findChildViewById(rootView, id);
      if (peopleSection == null) {
        break missingId;
      }

      id = R.id.people_see_all;
      TextView peopleSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (peopleSeeAll == null) {
        break missingId;
      }

      id = R.id.people_list;
      RecyclerView peopleList = ViewBindings.findChildViewById(rootView, id);
      if (peopleList == null) {
        break missingId;
      }

      id = R.id.custom_list_section;
      LinearLayout customListSection = ViewBindings.findChildViewById(rootView, id);
      if (customListSection == null) {
        break missingId;
      }

      id = R.id.custom_list;
      RecyclerView customList = ViewBindings.findChildViewById(rootView, id);
      if (customList == null) {
        break missingId;
      }

      return new FragmentHomeBinding(swipeRefresh, swipeRefresh, noticeBanner,
          noticeText, updateBanner, instagramBanner, shareBanner, shareButton, rateButton,
          loadingBar, categoryList, peopleSection, peopleSeeAll, peopleList, customListSection,
          customList);
    }
    // id is the last id tried, the one whose lookup came back null. getResourceName gives its full
    // name in the form package:id/name, so a missing people_list is reported as
    // package:id/people_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
