/*
 * Narrows a list of second-phone numbers by capability tab, then by verification setting, then by
 * a search query. It also picks another capability tab that still has stock. The search ignores
 * spaces and hyphens on both sides and matches against the number with a leading "+".
 */
package app.numbers.filter

import app.model3.SecondPhoneNumberEntry
import com.velrato.feature.second_phone.internal.domain.entry.NumberCapabilityFilterEntry
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState

fun filterNumbers(
    numbers: List<SecondPhoneNumberEntry>,
    tab: NumberCapabilityFilterEntry,
    verification: VerificationFilterEntry,
    searchQuery: String
): ArrayList<SecondPhoneNumberEntry> {

    // Stripping lets formatted input match stored numbers, e.g. query "555-12" becomes "55512",
    // which is found in "+1 555 1234" once that becomes "+15551234".
    val query = searchQuery.replace(" ", "").replace("-", "")

    return numbers
        .filter {
            // Each tab needs an exact capability mix, so a number with both call and SMS appears
            // only under CallAndSms.
            when (tab) {
                NumberCapabilityFilterEntry.CallAndSms -> it.hasCall && it.hasSms
                NumberCapabilityFilterEntry.OnlySms -> it.hasSms && !it.hasCall
                NumberCapabilityFilterEntry.OnlyCall -> it.hasCall && !it.hasSms
            }
        }.filter {
            when (verification) {
                VerificationFilterEntry.All -> true
                VerificationFilterEntry.NotVerified -> !it.isKycRequired
                VerificationFilterEntry.Verified -> it.isKycRequired
            }
        }.filterTo(ArrayList()) {
            // A query made only of spaces or hyphens strips to blank, so every number is kept,
            // including those requiring KYC.
            if (query.isBlank()) return@filterTo true
            // Numbers that require KYC never match a non-blank search.
            !it.isKycRequired && ("+" + it.phoneNumber)
                .replace(" ", "")
                .replace("-", "")
                .contains(query)
        }
}

fun findNextTabWithStock(
    current: CapabilityTabUiState,
    hasStock: (CapabilityTabUiState) -> Boolean
): CapabilityTabUiState? {
    // Checks tabs in declaration order and skips the current one, returning null when no other tab
    // has stock.
    return CapabilityTabUiState.entries.firstOrNull { it != current && hasStock(it) }
}
