package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ThemeResources {
    public static ColorStateList getColorStateList(final Context context, final int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(final Context context, final int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
