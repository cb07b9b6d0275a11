package sdkversion;

import android.os.ext.SdkExtensions;

public final class SdkExtensionMainlineVersion {
    public static int getVersion(){
        // This needs API 30 like the S query, and the extension id is passed as a plain int.
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
