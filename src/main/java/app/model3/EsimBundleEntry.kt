/*
 * Holds one eSIM bundle offer with its price, data amount, duration and covered countries, and
 * classifies it as local, global or regional.
 */
package app.model3

import com.velrato.core.domain.entry.EsimBundleType
import com.google.i18n.phonenumbers.PhoneNumberUtil

data class EsimBundleEntry(
    val providerType: String,
    val paymentCode: String,
    val groupId: String,
    val name: String,
    val isoName2: String,
    val isWorldwide: Boolean,
    val price: Double,
    val dataAmount: Int,
    val duration: Int,
    val regionId: Int,
    val image: String,
    val countries: List<BundleCountryShort>,
    val currency: String,
    val extraCountryCode: String?,
    val isUnlimitedData: Boolean = false,
    val isRenewable: Boolean = true
) : Model {
    /**
     * The order of checks matters: an isoName2 that libphonenumber lists as a supported region
     * gives Local even when regionId is 0 or isWorldwide is true.
     */
    fun resolveBundleType(): EsimBundleType {
        return when {
            isoName2 in PhoneNumberUtil.getInstance().supportedRegions -> {
                EsimBundleType.Local
            }

            // A regionId of 0 counts as Global even when isWorldwide is false.
            regionId == 0 || isWorldwide -> {
                EsimBundleType.Global
            }

            else -> {
                EsimBundleType.Regional
            }
        }
    }

    data class BundleCountryShort(
        val id: Int,
        val country: String,
        val code: String,
        val tcPrice: Double?,
        val currency: String
    ) : Model
}
