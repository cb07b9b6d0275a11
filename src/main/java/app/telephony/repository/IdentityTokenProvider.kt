package app.telephony.repository

import app.common.contract.StringResolver
import app.model3.ProviderType

internal class IdentityTokenProvider(
    private val identityStore: TextHolder
) : StringResolver {
    /**
     * Only Melbevex has a token: the key in identityStore, which stays null until one is
     * generated.
     */
    override fun resolve(provider: ProviderType): String? {
        return when(provider) {
            is ProviderType.Melbevex -> identityStore.text
            else -> null
        }
    }
}
