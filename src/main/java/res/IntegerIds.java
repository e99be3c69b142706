/*
 * Holds static ints for view ids and one integer resource; IntegerRes inherits them, so
 * IntegerRes.grid_span_count and IntegerIds.grid_span_count are the same value.
 */
package res;

import app.R;

/**
 * The player's control ids, and integer resources (through IntegerRes as well).
 */
public class IntegerIds {
    public static final int backButton = R.id.backButton;
    public static final int browserButton = R.id.browserButton;
    public static final int castButton = R.id.castButton;
    public static final int closeAdButton = R.id.posterImage;
    public static final int closeSubtitlesButton = R.id.headerText;
    public static final int downloadSubtitleButton = R.id.overviewText;
    public static final int infoButton = R.id.infoButton;
    public static final int resizeButton = R.id.resizeButton;
    public static final int subtitleButton = R.id.subtitleButton;
    public static final int titleText = R.id.titleText;
    /**
     * grid_span_count and columnCount both read R.integer.grid_span_count, which MediaListFragment
     * uses as its grid's span count.
     */
    public static final int grid_span_count = R.integer.grid_span_count;
    public static final int columnCount = R.integer.grid_span_count;
}
