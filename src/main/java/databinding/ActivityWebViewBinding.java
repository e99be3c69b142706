/*
 * Binds the views of activity_web_view to typed fields, so callers reach the toolbar, its title
 * and subtitle, the progress bar and the web view without lookups. inflate builds the view tree
 * and hands it to bind. bind finds the five children by id in a fixed order and wraps them with
 * the root in one immutable instance, or throws naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for activity_web_view: a toolbar with a title and a subtitle, a progress bar and
 * the web view.
 */
public final class ActivityWebViewBinding {
  /**
   * The object bind received, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The web view.
   */
  @NonNull
  public final WebView webView;

  /**
   * The title in the toolbar.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The subtitle in the toolbar, under the title.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * The page-load progress bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater resolves the root's layout params against no container and
    // attaches the tree nowhere; the caller attaches it, for example as the activity's content
    // view.
    View root = inflater.inflate(R.layout.activity_web_view, null, false);
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id set to the missing
    // view; a layout lacking web_view stops at the second step with id = R.id.web_view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new ActivityWebViewBinding((LinearLayout) rootView, toolbar, webView, titleText, subtitleText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
