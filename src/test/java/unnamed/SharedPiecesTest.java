/*
 * Checks small helpers from the unnamed package against real framework objects under Robolectric.
 * They cover an alpha property that sets every child of a view group, the resolution of theme
 * attributes into colours and drawables, a drawable callback that relays to a host drawable, and
 * an application-info lookup through the package manager. Each test builds its own views,
 * attribute sets or drawables from the application context, so nothing is shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void childrenAlphaSetsEveryChildAndReadsBackTheStoredValue() {
        FrameLayout group = new FrameLayout(context);
        group.addView(new TextView(context));
        group.addView(new TextView(context));
        // Before anything is set, the property reads 1, the default alpha of a fresh view.
        assertEquals(1f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0f);
        ChildrenAlphaProperty.CHILDREN_ALPHA.set(group, 0.25f);
        assertEquals(0.25f, group.getChildAt(0).getAlpha(), 0f);
        assertEquals(0.25f, group.getChildAt(1).getAlpha(), 0f);
        // Reading after a set gives back the value that was set, here 0.25.
        assertEquals(0.25f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0f);
    }

    private TypedArray attributes(String value) {
        // Builds an attribute set holding only textColor and resolves it against the context, so
        // the value sits at index 0 of the returned array.
        return context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, value).build(), new int[]{android.R.attr.textColor});
    }

    @Test
    public void themeResourceUtilsTakesTheResourceIdElseTheTypedValue() {
        // The @android:color/black reference has a resource id, so the resolvers use it and yield
        // black.
        assertEquals(Color.BLACK, ThemeResourceUtils.resolveColorStateList(context, attributes("@android:color/black"), 0).getDefaultColor());
        assertEquals(Color.BLACK, ((ColorDrawable) ThemeResourceUtils.resolveDrawable(context, attributes("@android:color/black"), 0)).getColor());
        // A literal colour has no resource id, so the resolvers fall back to the typed value and
        // yield red, as an opaque colour state list and as a colour drawable.
        assertEquals(Color.RED, ThemeResourceUtils.resolveColorStateList(context, attributes("#ffff0000"), 0).getDefaultColor());
        assertEquals(Color.RED, ((ColorDrawable) ThemeResourceUtils.resolveDrawable(context, attributes("#ffff0000"), 0)).getColor());
    }

    @Test
    public void drawableCallbacksReachTheHost() {
        List<String> calls = new ArrayList<>();
        Runnable what = () -> { };
        Drawable child = new ColorDrawable(Color.RED);
        // The host's own methods are overridden to record calls, so every entry shows that the
        // forwarder reached the host.
        child.setCallback(new DrawableCallbackForwarder(new ColorDrawable() {
            @Override
            public void invalidateSelf() {
                calls.add("invalidate");
            }

            @Override
            public void scheduleSelf(Runnable r, long when) {
                // r == what checks that the same Runnable instance arrives, and the 42 shows the
                // time is passed on unchanged.
                calls.add("schedule " + (r == what) + " " + when);
            }

            @Override
            public void unscheduleSelf(Runnable r) {
                calls.add("unschedule " + (r == what));
            }
        }));
        child.invalidateSelf();
        child.scheduleSelf(what, 42L);
        child.unscheduleSelf(what);
        // The list comparison also checks the order of the three calls.
        assertEquals(List.of("invalidate", "schedule true 42", "unschedule true"), calls);
    }

    @Test
    public void applicationInfoLoaderFindsTheAppAndRejectsAnUnknownPackage() throws Exception {
        ApplicationInfoLoader loader = new ApplicationInfoLoader(context);
        assertEquals("com.Classic.DSLRCamera", loader.getApplicationInfo(context.getPackageName(), 0).packageName);
        // An unknown package throws NameNotFoundException instead of returning null.
        assertThrows(PackageManager.NameNotFoundException.class, () -> loader.getApplicationInfo("no.such.app", 0));
    }
}
