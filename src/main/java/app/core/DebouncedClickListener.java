package app.core;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Starts at 0, so the first click passes once uptime exceeds one second.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Get The current system up time.
        long clickTime = SystemClock.uptimeMillis();

        // Ignore clicks within a second of the last handled one.
        if ((clickTime - lastClickTime) <= 1000) {
            return;
        }
        // Only handled clicks move the window. For example, clicks at 5000 and 6001 are handled
        // but one at 5800 is ignored.
        lastClickTime = clickTime;
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
