/*
 * Binds the drawer_nav layout, a DrawerLayout root holding a nested content view and a
 * NavigationView, to typed fields. Both inflate overloads build the view tree and hand its root to
 * bind, and a caller can also pass an existing view to bind directly. bind looks up each required
 * child in turn and throws on the first one absent, so a caller never receives a partly filled
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import res.R;

public final class DrawerNavBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root, because bind casts the root view itself instead of looking up a child
   * for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ContentBinding contentLayout;

  @NonNull
  public final NavigationView navigationView;

  private DrawerNavBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ContentBinding contentLayout, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.contentLayout = contentLayout;
    this.navigationView = navigationView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root, and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attaching is left to
    // the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.drawer_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerNavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the field exposes a ContentBinding rather than the raw
      // view.
      ContentBinding binding_contentLayout = ContentBinding.bind(contentLayout);

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new DrawerNavBinding((DrawerLayout) rootView, drawerLayout, binding_contentLayout,
          navigationView);
    }
    // If both children are absent, id still holds R.id.content_layout because it is checked first,
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
