/*
 * Top-level values for the request headers, computed anew on every read. Those that need
 * appContext are null until it is set.
 */
package com.renbero.msdk.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import java.util.Locale

/**
 * The application context, set once when the SDK is initialized; the connectivity monitor and the
 * device headers read it.
 */
@SuppressLint("StaticFieldLeak")
var appContext: Context? = null

internal fun platformType(): PlatformType = PlatformType.ANDROID

internal val systemTimeInMillis: Long
    get() = System.currentTimeMillis()

/**
 * The version comes from BuildKonfig, so this ends in "MsdkCore 1.0.0".
 */
internal val xUserAgent: String
    get() = "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}; MsdkCore ${BuildKonfig.version}"

internal val xLanguage: String
    get() = Locale.getDefault().language

/**
 * xLanguage gives only the language, e.g. "en", while this gives the full tag, e.g. "en-US".
 */
internal val acceptLanguage: String
    get() = Locale.getDefault().toLanguageTag()

/**
 * Uses the system resources rather than the application's, so it works without appContext.
 */
internal val DeviceScreenResolution: DeviceScreenResolutionInfo?
    get() = Resources.getSystem().displayMetrics?.let { DeviceScreenResolutionInfo(it.widthPixels, it.heightPixels) }

internal val AppBundleId: String?
    get() = appContext?.packageName

@get:SuppressLint("HardwareIds")
internal val DeviceId: String?
    get() = appContext?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
