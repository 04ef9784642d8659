/*
 * Fetches ApplicationInfo for a named package through the package manager of the context stored at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ApplicationInfoLoader {

    public Context context;

    public ApplicationInfoLoader(final Context context) { this.context = context; }

    /**
     * Flags pass unchanged to the package manager, and an unknown package name raises
     * NameNotFoundException to the caller.
     */
    public final ApplicationInfo getApplicationInfo(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
