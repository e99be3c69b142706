/*
 * Gives colour resources alias names, so several constants hold the same int; toolbar_icon,
 * toolbar_icon_tint, search_icon_tint, tintColor and up_arrow_tint all equal
 * R.color.toolbar_icon_tint.
 */
package res;

import app.R;

/**
 * Colour resources; the icon tints are one colour and both status-bar names one colour.
 */
public class ColorIds {
    public static final int colorPrimary = R.color.colorPrimary;
    /**
     * The constant's name differs from its resource: accentColor reads colorAccent.
     */
    public static final int accentColor = R.color.colorAccent;
    /**
     * statusBarColor and status_bar both read colorPrimaryDark, so editing that one resource
     * recolours both.
     */
    public static final int statusBarColor = R.color.colorPrimaryDark;
    public static final int status_bar = R.color.colorPrimaryDark;
    public static final int colorWhite = R.color.colorWhite;
    public static final int genre_text = R.color.genre_text;
    public static final int toolbar_icon = R.color.toolbar_icon_tint;
    public static final int toolbar_icon_tint = R.color.toolbar_icon_tint;
    public static final int search_icon_tint = R.color.toolbar_icon_tint;
    public static final int tintColor = R.color.toolbar_icon_tint;
    public static final int up_arrow_tint = R.color.toolbar_icon_tint;
    public static final int subtitleTextColor = R.color.subtitle_text;
    public static final int selectedColor = R.color.selected_text;
}
