/*
 * Replaces the in-verification rows. Each VerificationNumber becomes a row whose flag, country
 * name and type label come from the view model's displayResolver, and whose sample number is
 * libphonenumber's fixed-line example for that country, masked.
 */
package app.phone.validation

import app.locale.phoneUtil
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import android.telephony.PhoneNumberUtils

/**
 * "In-progress verifications loaded" action: maps each [VerificationNumber] to a
 * [VerificationRowUiState] with its country name, flag, type label and a masked example number.
 */
internal class VerificationRowsUpdate(
    private val verifications: List<VerificationNumber>,
    private val viewModel: SecondPhoneMainViewModel,
) : (MainUiState) -> MainUiState {
    override fun invoke(data: MainUiState): MainUiState {
        // Row order and count follow verifications, so an empty list clears inVerification.
        val verificationItems = verifications.map { row ->
            val formatter = viewModel.displayResolver
            val display = VerificationRowUiState(
                uuid = row.uuid,
                flagRes = formatter.digitCount(row.countryIso),
                countryName = formatter.format(row.countryIso),
                typeLabel = formatter.label(row.numberType),
                exampleNumber = phoneUtil.getExampleNumberForType(
                    row.countryIso,
                    PhoneNumberUtil.PhoneNumberType.FIXED_LINE
                )
                    ?.let {
                        // Keep the "+<country code>" prefix, mask every remaining digit with X
                        val prefix = "+${it.countryCode}"
                        // The !! makes a null from formatNumber throw; only a missing example
                        // number reaches the ten-X fallback.
                        val formatted = PhoneNumberUtils.formatNumber(prefix + it.nationalNumber, row.countryIso)!!
                        // Keeps the first prefix.length characters and replaces every digit after
                        // them, so "+1 201-555-0123" with prefix "+1" becomes "+1 XXX-XXX-XXXX".
                        formatted.substring(0, prefix.length) +
                            Regex("\\d").replace(formatted.substring(prefix.length), "X")
                    } ?: "X".repeat(10),
                requiredQuantity = row.requiredQuantity,
                status = row.status,
            )
            display
        }
        // Only inVerification changes.
        return data.copy(inVerification = verificationItems)
    }
}
