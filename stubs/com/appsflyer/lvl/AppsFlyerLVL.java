// Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl, not served here), which
// af-android-sdk calls at init. A licence check stand-in always refuses: every check reports a failure
// to its listener, never a result.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}
