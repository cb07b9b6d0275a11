package sdkversion;

import android.os.ext.SdkExtensions;

public final class SdkExtensionMainlineVersion {
    public static int getVersion(){
        // This needs API 30 like the S query.
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
