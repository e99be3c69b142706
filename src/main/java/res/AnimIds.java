package res;

import app.R;

/**
 * Animation resources; enterAnim/enter_anim and exitAnim/exit_anim are one animation each.
 */
public class AnimIds {
    public static final int enterAnim = R.anim.enter_anim;
    public static final int enter_anim = R.anim.enter_anim;
    public static final int exitAnim = R.anim.exit_anim;
    public static final int exit_anim = R.anim.exit_anim;
    public static final int fadeIn = R.anim.fade_in;
}
