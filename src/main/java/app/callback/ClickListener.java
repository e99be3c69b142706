package app.callback;

import android.view.View;

/**
 * The click listener data bindings attach to their views: it hands each click to the binding
 * together with the id the binding gave this listener, so one handler serves several views.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;

    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    /**
     * Implemented by the binding; sourceId tells which of its views was clicked.
     */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
