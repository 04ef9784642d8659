/*
 * The scan callback used after a delete; it only inherits MediaScanListener's logging.
 */
package unnamed;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class MediaScanDeleteListener extends MediaScanListener {
    public MediaScanDeleteListener(final Activity_MyCreation1 cActivity) {
        super(cActivity);
    }
}
