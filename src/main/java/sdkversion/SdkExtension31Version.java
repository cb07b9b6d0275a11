/*
 * Returns the platform's SDK extension version for Build.VERSION_CODES.S, queried fresh on each
 * call.
 */
package sdkversion;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtension31Version {
    public static int getVersion(){
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}
