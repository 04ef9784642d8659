/*
 * Makes the share screen's imgShare view pulse in size while its animator runs.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.Classic.DSLRCamera.Activity.Activity_ShareImgae1;

public class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Activity_ShareImgae1 activity;

    public AnimatorUpdateHandler(final Activity_ShareImgae1 cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Grows by up to 5% and back once per cycle.
        float scale = 1f + 0.05f * (float) Math.sin(Math.PI * (float) animation.getAnimatedValue());
        activity.imgShare.setScaleX(scale);
        activity.imgShare.setScaleY(scale);
    }
}
