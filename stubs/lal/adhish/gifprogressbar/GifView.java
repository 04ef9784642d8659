// Stand-in for the GIF progress bar library (not served here): an ImageView that plays a GIF resource.
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifView extends ImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        try {
            Drawable gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
            setImageDrawable(gif);
            if (gif instanceof Animatable) {
                ((Animatable) gif).start();
            }
        } catch (IOException e) {
            super.setImageResource(resId);
        }
    }
}
