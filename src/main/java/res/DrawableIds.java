/*
 * Gives drawable resources alias names: twenty constants resolve to nine drawables, so callers
 * using different names share one image. Changing a drawable file changes it for every alias
 * pointing at it.
 */
package res;

import app.R;

/**
 * Drawable resources. The back and up arrows are one drawable, poster placeholders another, and
 * backdrop-shaped placeholders (backdrops, episode stills, banners, the web video poster) a third.
 */
public class DrawableIds {
    public static final int backIcon = R.drawable.ic_arrow_back;
    public static final int back_arrow = R.drawable.ic_arrow_back;
    public static final int ic_arrow_back = R.drawable.ic_arrow_back;
    public static final int ic_back = R.drawable.ic_arrow_back;
    public static final int up_arrow = R.drawable.ic_arrow_back;
    public static final int menuIcon = R.drawable.ic_menu;
    public static final int zoomIcon = R.drawable.ic_zoom;
    public static final int fitIcon = R.drawable.ic_fit;
    /**
     * placeholder, placeholderImage, placeholder_image and posterPlaceholder are all
     * movie_place_holder.
     */
    public static final int placeholder = R.drawable.movie_place_holder;
    public static final int placeholderImage = R.drawable.movie_place_holder;
    public static final int placeholder_image = R.drawable.movie_place_holder;
    public static final int posterPlaceholder = R.drawable.movie_place_holder;
    public static final int backdropPlaceholder = R.drawable.backdrop_placeholder;
    /**
     * ic_poster_holder resolves to backdrop_placeholder, the same drawable as backdropPlaceholder
     * and the three names below it.
     */
    public static final int ic_poster_holder = R.drawable.backdrop_placeholder;
    public static final int episodePlaceholder = R.drawable.backdrop_placeholder;
    public static final int placeholder_general_inside = R.drawable.backdrop_placeholder;
    public static final int defaultVideoPoster = R.drawable.backdrop_placeholder;
    public static final int defaultAvatar = R.drawable.default_avatar;
    public static final int unlimitedPlaceholder = R.drawable.unlimited_placeholder;
    public static final int seasons_butons = R.drawable.seasons_buttons;
}
