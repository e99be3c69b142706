/*
 * Holds typed references to the list_content layout: a ConstraintLayout root with a LinearLayout
 * container, a RecyclerView and a Toolbar. The static bind looks up each child by id and fails at
 * once if one is missing. The inflate overloads build the view tree and hand it to bind, so every
 * instance comes from bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.R;

public final class ListContentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ListContentBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout container,
            @NonNull final RecyclerView recyclerView,
            @NonNull final Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListContentBinding bind(@NonNull final View rootView) {
        int id = R.id.container;
        MISSING_ID: {
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) break MISSING_ID;

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break MISSING_ID;

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break MISSING_ID;

            return new ListContentBinding((ConstraintLayout) rootView, container, recyclerView, toolbar);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListContentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates without a parent, so the XML root's layout parameters are not resolved against
        // any container.
        return ListContentBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListContentBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachParent
    ) {
        // The view is inflated detached and added by hand, so when attachParent is true the parent
        // must not be null.
        final View root = layoutInflater.inflate(R.layout.list_content, parent, false);
        if (attachParent) {
            parent.addView(root);
        }

        return ListContentBinding.bind(root);
    }
}
