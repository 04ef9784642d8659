/*
 * When run, removes one cell from the album adapter: the path list shrinks first, then the adapter
 * notifications follow so the list view matches it. When the last path goes, the activity shows
 * its empty view and calls setDeleteVisible(0).
 */
package unnamed;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class DelayedRemoveListener implements Runnable {
    public final Activity_MyCreation1.ImageAdapter adapter;
    public final int position;

    public DelayedRemoveListener(final Activity_MyCreation1.ImageAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        // position must still be a valid index when this runs; remove shifts every later path down
        // by one.
        adapter.paths.remove(position);
        // Example: with 5 paths and position 1, four remain, and cells 1 to 3 are rebound below.
        adapter.notifyItemRemoved(position);
        // Rebinds the later cells so their listeners carry their new positions.
        adapter.notifyItemRangeChanged(position, adapter.paths.size() - position);
        if (adapter.paths.isEmpty()) {
            Activity_MyCreation1 activity = (Activity_MyCreation1) adapter.context;
            activity.showEmptyView();
            activity.setDeleteVisible(0);
        }
    }
}
