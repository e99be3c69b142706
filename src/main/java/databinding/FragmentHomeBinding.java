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
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The pull-to-refresh layout, the root.
   */
  @NonNull
  public final SwipeRefreshLayout z;

  /**
   * The notice banner, holding s.
   */
  @NonNull
  public final LinearLayout u;

  /**
   * The notice banner's message.
   */
  @NonNull
  public final TextView s;

  /**
   * The "update available" banner.
   */
  @NonNull
  public final TextView E;

  /**
   * The Instagram banner.
   */
  @NonNull
  public final TextView g;

  /**
   * The banner shown in turn with g, holding n and D.
   */
  @NonNull
  public final LinearLayout o;

  /**
   * Shares the app.
   */
  @NonNull
  public final TextView n;

  /**
   * Opens the app's store page for a rating.
   */
  @NonNull
  public final TextView D;

  /**
   * Shown until the first category row loads.
   */
  @NonNull
  public final ProgressBar w;

  /**
   * The category rows.
   */
  @NonNull
  public final RecyclerView q;

  /**
   * The popular people section, holding y and x.
   */
  @NonNull
  public final LinearLayout v;

  /**
   * Opens the popular people screen.
   */
  @NonNull
  public final TextView y;

  /**
   * The popular people strip.
   */
  @NonNull
  public final RecyclerView x;

  /**
   * The custom lists section, holding b.
   */
  @NonNull
  public final LinearLayout d;

  /**
   * The custom lists.
   */
  @NonNull
  public final RecyclerView b;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout z,
      @NonNull LinearLayout u, @NonNull TextView s, @NonNull TextView E, @NonNull TextView g,
      @NonNull LinearLayout o, @NonNull TextView n, @NonNull TextView D, @NonNull ProgressBar w,
      @NonNull RecyclerView q, @NonNull LinearLayout v, @NonNull TextView y,
      @NonNull RecyclerView x, @NonNull LinearLayout d, @NonNull RecyclerView b) {
    this.rootView = rootView;
    this.z = z;
    this.u = u;
    this.s = s;
    this.E = E;
    this.g = g;
    this.o = o;
    this.n = n;
    this.D = D;
    this.w = w;
    this.q = q;
    this.v = v;
    this.y = y;
    this.x = x;
    this.d = d;
    this.b = b;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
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
    missingId: {
      SwipeRefreshLayout z = (SwipeRefreshLayout) rootView;

      id = R.id.notice_banner;
      LinearLayout u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.update_banner;
      TextView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = R.id.instagram_banner;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.share_banner;
      LinearLayout o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.rate_button;
      TextView D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.people_section;
      LinearLayout v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.people_see_all;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.people_list;
      RecyclerView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.custom_list_section;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.custom_list;
      RecyclerView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, z, u, s, E, g, o, n, D, w, q, v, y, x, d, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
