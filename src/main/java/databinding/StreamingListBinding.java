/*
 * Binds the streaming_list layout to typed fields. inflate builds the layout with no parent and
 * hands its root to bind. bind looks up six required children by id in a fixed order and passes
 * them, with the root, to the private constructor. The first lookup that finds nothing stops the
 * search, and its id is reported by resource name in a NullPointerException, so a binding exists
 * only with every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for streaming_list: the list of servers for a title, with its actions.
 */
public final class StreamingListBinding {
  /**
   * Kept private and returned by getRoot; since inflate gives it no parent, the caller must attach
   * it to a container itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final RecyclerView recyclerView;

  private StreamingListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView reportButton, @NonNull TextView shareButton,
      @NonNull TextView followButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.reportButton = reportButton;
    this.shareButton = shareButton;
    this.followButton = followButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout's own root, still
    // detached.
    View root = inflater.inflate(R.layout.streaming_list, null, false);
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static StreamingListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves it holding the failed id; a layout
    // lacking share_button stops at that step, and R.id.share_button is reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.follow_button;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new StreamingListBinding((LinearLayout) rootView, toolbar, titleText, reportButton, shareButton, followButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
