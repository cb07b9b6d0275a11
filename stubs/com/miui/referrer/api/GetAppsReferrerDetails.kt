// Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer, a device app store's referrer
// service; not served here): the referrer details AppsFlyer reads. The stand-in client never hands one out.
package com.miui.referrer.api

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?,
)
