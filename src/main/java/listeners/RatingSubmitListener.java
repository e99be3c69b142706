package listeners;

import android.app.Dialog;

/**
 * Submit of AppDialogs.showRatingDialog: rating is "1".."10", or null when no star is set; the
 * listener decides whether to dismiss the dialog.
 */
public interface RatingSubmitListener {

    void onSubmit(String rating, Dialog dialog);
}
