/*
 * Header variants, one per subscription kind: eSIM with a nullable flag URL and coverage, a phone
 * number with its country, or plain coin text.
 */
package app.subscriptions3

internal sealed interface ProviderChoice {
    data class Esim(
        val flagUrl: String?,
        val isWorldwide: Boolean,
        val coverage: String,
    ) : ProviderChoice

    data class Number(
        val countryCode: String,
        val countryName: String,
        val phone: String,
    ) : ProviderChoice

    data class Coin(
        val text: String,
    ) : ProviderChoice
}
