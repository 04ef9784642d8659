package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ThemeResourceUtils {

  /**
   * Prefers the value ContextCompat gives for the attribute's resource id; falls back to the
   * TypedArray's own value when there is no id or that lookup returns null.
   */
  public static ColorStateList resolveColorStateList(
      Context context, TypedArray attributes, int attrIndex) {
    if (attributes.hasValue(attrIndex)) {
      int themeAttributeId = attributes.getResourceId(attrIndex, 0);
      if (themeAttributeId != 0) {
        ColorStateList donorColorStateList =
            ContextCompat.getColorStateList(context, themeAttributeId);
        if (donorColorStateList != null) {
          return donorColorStateList;
        }
      }
    }
    return attributes.getColorStateList(attrIndex);
  }


  /**
   * Same fallback order as resolveColorStateList, for drawables.
   */
  public static Drawable resolveDrawable(Context context, TypedArray attributes, int attrIndex) {
    if (attributes.hasValue(attrIndex)) {
      int themeAttributeId = attributes.getResourceId(attrIndex, 0);
      if (themeAttributeId != 0) {
        Drawable donorDrawable = ContextCompat.getDrawable(context, themeAttributeId);
        if (donorDrawable != null) {
          return donorDrawable;
        }
      }
    }
    return attributes.getDrawable(attrIndex);
  }
}
