package res;

import app.R;

/**
 * String arrays. Each pager's page count and tab titles come from one of these, so they
 * keep equal lengths; genre name and id arrays pair up index for index.
 */
public class ArrayRes {
    public static final int search_tabs = R.array.search_tabs;
    public static final int profile_tabs = R.array.profile_tabs;
    public static final int profileTabTitles = R.array.profile_tabs;
    public static final int movieTabNames = R.array.movie_tab_names;
    public static final int seriesTabNames = R.array.series_tab_names;
    public static final int tabTitles = R.array.tab_titles;
    public static final int movieGenreNames = R.array.movie_genre_names;
    public static final int genreIds = R.array.movie_genre_ids;
    public static final int movieGenres = R.array.movie_genre_ids;
    public static final int seriesGenreNames = R.array.series_genre_names;
    public static final int tvGenres = R.array.tv_genre_ids;
}
