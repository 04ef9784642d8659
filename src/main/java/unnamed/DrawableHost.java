package unnamed;

/**
 * What DrawableCallbackForwarder forwards to; any Drawable has these methods and can serve as one.
 */
public interface DrawableHost {
    void invalidateSelf();

    void scheduleSelf(Runnable what, long when);

    void unscheduleSelf(Runnable what);
}
