/*
 * Float animation property that fades every direct child of a ViewGroup together. The last value
 * set is stored in a view tag so reads return it, and a group never set reads as fully opaque
 * (1.0).
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
      new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup viewGroup) {
    Float value = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
    return value != null ? value : 1.0F;
  }

  @Override
  public void set(ViewGroup viewGroup, Float value) {
    // Unboxing a null value throws here, before the tag or any child is changed.
    float floatValue = value;
    viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, floatValue);
    int childCount = viewGroup.getChildCount();
    for (int childIndex = 0; childIndex < childCount; childIndex++) {
      viewGroup.getChildAt(childIndex).setAlpha(floatValue);
    }
  }
}
