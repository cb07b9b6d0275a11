/*
 * Names known providers by string value; any other value is kept as UnknownProvider with its raw
 * string.
 */
package app.model3

sealed class ProviderType(val value: String) : Model {
    data object Meldarex : ProviderType("meldarex")
    data object Twilio : ProviderType("twilio")
    data object Melbevex : ProviderType("melbevex")

    data object DirectConnect : ProviderType("direct_connect")

    data class UnknownProvider(val raw: String) : ProviderType(raw)
}
