/*
 * AdLoadListener under a name for the album screen, adding no behaviour of its own.
 */
package unnamed;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class BannerAdListener extends AdLoadListener {
    public BannerAdListener(final Activity_MyCreation1 cActivity) {
        super(cActivity);
    }
}
