/*
 * Subclasses implement onLoadMore; onScrolled keeps the direction of the latest scroll, and
 * onScrollStateChanged checks it, with the last item's position, when scrolling stops.
 */
package com.prirorio.smartcam.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the list comes to rest after an upward scroll with its last item in view.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int lastItemPosition = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
                int itemCount = manager.getItemCount();
                // Only a fully visible last item counts, so on a list of 20, position 19 must be
                // completely on screen; with an empty list both values are -1 and match.
                if (lastItemPosition == itemCount - 1 && isSlidingUpward) {
                    onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy moves toward the list's end; the last event before idle decides, so a
        // final backward nudge prevents the load.
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
