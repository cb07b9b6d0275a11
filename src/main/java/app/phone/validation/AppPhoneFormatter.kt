package app.phone.validation

import android.content.Context
import android.app.Application
import app.locale.FlagResources
import app.locale.getNumberTypeLabel
import app.model3.SecondPhone
import com.velrato.core.domain.entry.NumberType

/**
 * Android [PhoneTextFormatter] — delegates to the `app.locale.*` helpers, each of which needs
 * only a [Context]; so this wrapper takes that Context and adapts the `app.model3.SecondPhone`
 * shape to each helper.
 */
internal class AppPhoneFormatter(private val appContext: Application) : PhoneTextFormatter {
    /**
     * Returns the country label for the ISO code, the same label summarize falls back to.
     */
    override fun format(isoCode: String): String = FlagResources.getCountryLabel(appContext, isoCode)

    /**
     * Despite the name, this returns the country's flag resource id; VerificationRowsUpdate stores
     * it as flagRes.
     */
    override fun digitCount(isoCode: String): Int = FlagResources.getFlagResId(appContext, isoCode)

    override fun describe(phone: SecondPhone): String = getNumberTypeLabel(appContext, phone.type)

    override fun label(numberType: NumberType): String = getNumberTypeLabel(appContext, numberType)

    /**
     * Fallback order: a non-empty name, then a non-null, non-empty country label, then the
     * number-type label.
     */
    override fun summarize(phone: SecondPhone): String =
        phone.name?.takeIf { it.isNotEmpty() }
            ?: FlagResources.getCountryLabel(appContext, phone.countryCode)?.takeIf { it.isNotEmpty() }
            ?: getNumberTypeLabel(appContext, phone.type)
}
