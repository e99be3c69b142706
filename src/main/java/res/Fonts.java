/*
 * Holds eight font resource ids, one constant per font with no aliases; oswald and oswaldRegular
 * point at two separate resources.
 */
package res;

import app.R;

/**
 * Font resources loaded by UiUtils.getTypeface.
 */
public class Fonts {
    public static final int lalezar = R.font.lalezar;
    public static final int oswald = R.font.oswald;
    public static final int oswaldRegular = R.font.oswald_regular;
    public static final int homenaje = R.font.homenaje;
    public static final int titilliumSemiBold = R.font.titillium_semibold;
    public static final int titilliumRegular = R.font.titillium_regular;
    public static final int robotoRegular = R.font.roboto_regular;
    public static final int openSansRegular = R.font.open_sans_regular;
}
