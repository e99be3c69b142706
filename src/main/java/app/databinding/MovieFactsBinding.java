/*
 * Gives typed access to the movie_facts layout: a LinearLayout root holding three icons, a rating
 * bar and three text views. bind resolves every child by id and throws a NullPointerException that
 * names the first missing id. inflate creates the tree detached and then delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.viewbinding.ViewBindings;
import app.R;

public final class MovieFactsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView valueText;

    /**
     * The parameters put thirdIcon last, unlike the field order, to match the call in bind.
     */
    private MovieFactsBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final ImageView firstIcon,
            @NonNull final ImageView secondIcon,
            @NonNull final AppCompatRatingBar ratingBar,
            @NonNull final TextView titleText,
            @NonNull final TextView sourceText,
            @NonNull final TextView valueText,
            @NonNull final ImageView thirdIcon
    ) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.ratingBar = ratingBar;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.valueText = valueText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieFactsBinding bind(@NonNull final View rootView) {
        // Not every field shares its id's name: secondIcon is found by R.id.image and titleText by
        // R.id.subtitle_text. id is reassigned before each lookup, so the exception reports the
        // one that failed.
        int id = R.id.first_icon;
        MISSING_ID: {
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) break MISSING_ID;

            id = R.id.image;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) break MISSING_ID;

            id = R.id.rating_bar;
            AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) break MISSING_ID;

            id = R.id.subtitle_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break MISSING_ID;

            id = R.id.source_text;
            TextView sourceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) break MISSING_ID;

            id = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break MISSING_ID;

            id = R.id.third_icon;
            ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) break MISSING_ID;

            // Reached only when all seven lookups succeed; the root must be a LinearLayout for
            // this cast.
            return new MovieFactsBinding((LinearLayout) rootView, firstIcon, secondIcon, ratingBar, titleText, sourceText, valueText, thirdIcon);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MovieFactsBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent,
            final boolean attachParent
    ) {
        // Inflated without attaching and added by hand; attachParent set to true needs a non-null
        // parent.
        final View root = layoutInflater.inflate(R.layout.movie_facts, parent, false);
        if (attachParent) {
            parent.addView(root);
        }

        return MovieFactsBinding.bind(root);
    }
}
