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
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar.
   */
  @NonNull
  public final Toolbar g;

  /**
   * The web view.
   */
  @NonNull
  public final WebView f;

  /**
   * The title in the toolbar.
   */
  @NonNull
  public final TextView b;

  /**
   * The subtitle in the toolbar, under the title.
   */
  @NonNull
  public final TextView c;

  /**
   * The page-load progress bar.
   */
  @NonNull
  public final ProgressBar d;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar g,
      @NonNull WebView f, @NonNull TextView b, @NonNull TextView c, @NonNull ProgressBar d) {
    this.rootView = rootView;
    this.g = g;
    this.f = f;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_web_view, null, false);
    return bind(root);
  }

  /**
   * Throws naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, g, f, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
