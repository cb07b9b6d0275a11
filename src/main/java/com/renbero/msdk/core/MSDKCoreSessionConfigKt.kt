/*
 * Builds the custom HTTP header map from optional user agent data plus package-level values.
 * JvmName fixes the class name that Java callers see.
 */
@file:JvmName("MSDKCoreSessionConfigKt")

package com.renbero.msdk.core

fun UserAgentData?.getCustomHeaders(): Map<String, String> {
    return buildMap {
        put("X-User-Agent", xUserAgent)
        (this@getCustomHeaders?.screenInfo ?: DeviceScreenResolution)?.let {
            put("X-Screen-Res", "${it.width}x${it.height}")
        }
        put("X-Language", xLanguage)
        put("Accept-Language", acceptLanguage)
        put("X-App-Data", "MsdkCore; ${BuildKonfig.group}")
        put("X-Host-App-Data", AppBundleId ?: BuildKonfig.group)
        put("X-Vendor-Id", DeviceId.orEmpty())
    }
}
