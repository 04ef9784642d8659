/*
 * Holds one Uri in a static field so any screen can read it.
 */
package unnamed;

import android.net.Uri;

public class UriHolder {
    // Camera output Uri when external storage is not mounted; set in Activity_FirstScreen1.onCreate.
    public static Uri fallbackUri;
}
