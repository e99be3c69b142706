package detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.core.AppPreferences;

/**
 * Opened by three taps on the settings' version row: lists, read only, the stored flags that decide
 * which settings rows show.
 */
public class HiddenSettingsDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppPreferences preferences = new AppPreferences(getContext());
        String[] settings = {
                "STREAMING_ALLOW: " + preferences.getPreference("STREAMING_ALLOW", Boolean.FALSE),
                "MOVIE_STREAMING: " + preferences.getPreference("MOVIE_STREAMING", Boolean.FALSE),
                "SERIES_STREAMING: " + preferences.getPreference("SERIES_STREAMING", Boolean.FALSE),
                "LOGIN_STATUS: " + preferences.getPreference("LOGIN_STATUS", 0)};
        return new AlertDialog.Builder(getContext())
                .setTitle("Setting")
                .setItems(settings, null)
                .setPositiveButton("OK", null)
                .create();
    }
}
