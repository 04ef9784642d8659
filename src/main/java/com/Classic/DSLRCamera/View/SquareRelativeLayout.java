/*
 * RelativeLayout that measures itself and its children with the width spec in both directions, so
 * its height matches its width.
 */
package com.Classic.DSLRCamera.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An exact 300 px width spec yields 300 x 300; the height spec from the parent is ignored.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // height follows the width to keep the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
