// Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer, a device app store's referrer
// service; not served here), which af-android-sdk uses when present: the listener AppsFlyer implements.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
