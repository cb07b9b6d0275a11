/*
 * Builds the device payload for the current customer. It gathers the app version, OS, locale,
 * timezone, network type, free memory and Firebase token from Android services and writes them
 * into a local Attributes object. It then copies selected fields into the remote NDeviceOut
 * structure, together with the stored device id and the application id. A missing application id
 * aborts with an exception, while a blank token only logs a warning. A given user becomes the
 * device's customer relationship.
 */
package com.synevik.library.repository.use_cases

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.repository.models.local.Attributes
import com.synevik.library.repository.models.local.Device
import com.synevik.library.repository.models.local.DeviceData
import com.synevik.library.repository.models.remote.customer.NDeviceApplication
import com.synevik.library.repository.models.remote.customer.NDeviceApplicationData
import com.synevik.library.repository.models.remote.customer.NDeviceAttributes
import com.synevik.library.repository.models.remote.customer.NDeviceCustomer
import com.synevik.library.repository.models.remote.customer.NDeviceCustomerAttributes
import com.synevik.library.repository.models.remote.customer.NDeviceCustomerData
import com.synevik.library.repository.models.remote.customer.NDeviceData
import com.synevik.library.repository.models.remote.customer.NDeviceOut
import com.synevik.library.repository.models.remote.customer.NDeviceRelationships
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.utils.firebase.FirebaseServiceHelper
import com.synevik.library.utils.logger.HcLogger
import java.util.TimeZone

internal class HcGetUserDeviceDataUseCase(
    private val context: Context,
    private val customerRepository: CustomerRepository,
    private val secureRepository: SecureRepository,
    private val logger: @JvmSuppressWildcards HcLogger,
) : UseCase {

    /**
     * Suspends while the Firebase token is fetched. A null user yields a payload with no customer
     * relationship, and a missing application id throws IllegalStateException before anything is
     * returned.
     */
    suspend fun buildUserDeviceData(user: HCUser?): NDeviceOut {
        val logTag = "HCLog"

        val firebaseToken = FirebaseServiceHelper().getToken(context = context)

        val deviceAttributes = Attributes()
        val packageManager = context.packageManager
        val packageName = context.applicationContext.packageName
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // Only version_name is read from this map below. API 28 and later use longVersionCode,
        // which holds the full 64-bit code; older levels fall back to the int versionCode.
        val appVersionDetails = mapOf(
            "version_code" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
            },
            "version_name" to packageInfo.versionName,
            "package_name" to context.applicationContext.packageName,
            "version_android" to "${Build.VERSION.RELEASE} (SDK: ${Build.VERSION.SDK_INT})",
            "phone" to "${Build.MANUFACTURER} ${Build.MODEL}"
        )

        val platform = "Android"

        // When takeUnless yields null, for an empty or blank token, the elvis branch logs a
        // warning and firebaseToken stays unset.
        firebaseToken
            .takeUnless { it.isBlank() }
            ?.also { deviceAttributes.firebaseToken = it }
            ?: logger.logWarning(logTag, "Firebase token is blank")
        deviceAttributes.appVersion = appVersionDetails.get("version_name")

        // The session is reset before the other fields are written, and sessionCount is then
        // raised by one from whatever value remains after the reset.
        deviceAttributes.resetSession()
        deviceAttributes.deviceManufacturer = Build.MANUFACTURER
        deviceAttributes.sessionCount = deviceAttributes.sessionCount + 1
        deviceAttributes.timezone = TimeZone.getDefault().id
        deviceAttributes.deviceModel = Build.MODEL
        // Takes the first locale of the current configuration, for example en_US via
        // Locale.toString().
        deviceAttributes.locale =
            context.resources.configuration.getLocales().get(0).toString()
        deviceAttributes.osVersion =
            "${platform} ${Build.VERSION.RELEASE} (SDK: ${Build.VERSION.SDK_INT})"

        // Wi-Fi and mobile are told apart through activeNetworkInfo. With no active network, info
        // is null and the result is NETWORK_TYPE_UNKNOWN. Mobile subtypes not listed here, such as
        // LTE, map to NETWORK_TYPE_MOBILE.
        deviceAttributes.connectionType = run {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val info = cm.activeNetworkInfo

            if (info?.type == ConnectivityManager.TYPE_WIFI) {
                return@run "NETWORK_TYPE_WIFI"
            } else if (info?.type == ConnectivityManager.TYPE_MOBILE) {
                return@run when (info.subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT -> "NETWORK_TYPE_1xRTT"
                    TelephonyManager.NETWORK_TYPE_CDMA -> "NETWORK_TYPE_CDMA"
                    TelephonyManager.NETWORK_TYPE_EDGE -> "NETWORK_TYPE_EDGE"
                    TelephonyManager.NETWORK_TYPE_EVDO_0 -> "NETWORK_TYPE_EVDO_0"
                    TelephonyManager.NETWORK_TYPE_EVDO_A -> "NETWORK_TYPE_EVDO_A"
                    TelephonyManager.NETWORK_TYPE_GPRS -> "NETWORK_TYPE_GPRS"
                    TelephonyManager.NETWORK_TYPE_HSDPA -> "NETWORK_TYPE_HSDPA"
                    TelephonyManager.NETWORK_TYPE_HSPA -> "NETWORK_TYPE_HSPA"
                    TelephonyManager.NETWORK_TYPE_HSUPA -> "NETWORK_TYPE_HSUPA"
                    TelephonyManager.NETWORK_TYPE_UMTS -> "NETWORK_TYPE_UMTS"
                    TelephonyManager.NETWORK_TYPE_IDEN -> "NETWORK_TYPE_IDEN"
                    TelephonyManager.NETWORK_TYPE_UNKNOWN -> "NETWORK_TYPE_UNKNOWN"
                    else -> "NETWORK_TYPE_MOBILE"
                }
            } else {
                return@run "NETWORK_TYPE_UNKNOWN"
            }
        }

        // getMemoryInfo fills mi, and availMem is the system-wide available memory in bytes as
        // ActivityManager reports it.
        deviceAttributes.availableMemory = run {
            val mi = ActivityManager.MemoryInfo()

            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            activityManager.getMemoryInfo(mi)

            mi.availMem
        }

        val device = Device(data = DeviceData(attributes = deviceAttributes))

        // A zero or negative device id is sent as null below, so no id is included for it.
        val deviceId = customerRepository.getDeviceId()

        // The application id is read only after all attributes are built, so a missing init model
        // throws after the system queries above have already run.
        val appId = secureRepository.getInitModel()?.appId ?: throw IllegalStateException("AppId is null")

        return NDeviceOut(
            data = device.data?.run {
                NDeviceData(
                    attributes = NDeviceAttributes(
                        sessionCount = attributes?.sessionCount,
                        osName = attributes?.osName,
                        timezone = attributes?.timezone,
                        locale = attributes?.locale,
                        deviceId = if (deviceId > 0) deviceId else null,
                        osVersion = attributes?.osVersion,
                        connectionType = attributes?.connectionType,
                        deviceModel = Build.MODEL,
                        firebaseToken = attributes?.firebaseToken,
                        bundle = attributes?.appVersion,
                        platform = attributes?.platform,
                    ),
                    relationships = NDeviceRelationships(
                        customer = run {
                            // Without a user the customer relationship is null, and only the
                            // application link remains.
                            if (null == user) return@run null

                            NDeviceCustomer(
                                data = NDeviceCustomerData(attributes = NDeviceCustomerAttributes(user = user))
                            )
                        },
                        application = NDeviceApplication(
                            data = NDeviceApplicationData(id = appId)
                        )
                    )
                )
            }
        )
    }
}
