/*
 * Relays a child drawable's callbacks to a host drawable, so the child's redraw and
 * animation-frame requests become the host's own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableCallbackForwarder implements Drawable.Callback {

    public final Drawable host;

    public DrawableCallbackForwarder(final Drawable host) {
        this.host = host;
    }

    @Override
    public void invalidateDrawable(final Drawable who) {
        // The who argument is ignored, and invalidating the host reaches whatever callback the
        // host itself has.
        host.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(final Drawable who, final Runnable what, final long when) {
        // When is passed through unchanged to the host's scheduleSelf.
        host.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(final Drawable who, final Runnable what) {
        host.unscheduleSelf(what);
    }
}
