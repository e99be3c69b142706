/*
 * Gives typed access to the rating_item layout: a ConstraintLayout root with an image, a rating
 * bar, a title text and a subtitle text. bind finds each child by id and throws a
 * NullPointerException that names the first one missing. inflate builds the detached tree and
 * passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.R;

public final class RatingItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private RatingItemBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ImageView image,
            @NonNull final AppCompatRatingBar ratingBar,
            @NonNull final TextView subtitleText,
            @NonNull final TextView titleText
    ) {
        this.rootView = rootView;
        this.image = image;
        this.ratingBar = ratingBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingItemBinding bind(@NonNull final View rootView) {
        // Children are looked up in the order image, rating_bar, subtitle_text, title_text, and id
        // always holds the one being searched, so a break out of the block reports exactly that
        // id.
        int id = R.id.image;
        MISSING_ID: {
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) break MISSING_ID;

            id = R.id.rating_bar;
            AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) break MISSING_ID;

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break MISSING_ID;

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break MISSING_ID;

            // Reached only when all four views were found; the root must be a ConstraintLayout for
            // this cast.
            return new RatingItemBinding((ConstraintLayout) rootView, image, ratingBar, subtitleText, titleText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RatingItemBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachParent
    ) {
        // The root is inflated detached and added only when attachParent is true, which then
        // requires a non-null parent.
        final View root = layoutInflater.inflate(R.layout.rating_item, parent, false);
        if (attachParent) {
            parent.addView(root);
        }

        return RatingItemBinding.bind(root);
    }
}
