package app.repository2

import app.model3.AttributionDataEntry

/**
 * setToken rejects null, but token and cache are nullable, so callers must handle null reads.
 */
interface PersistedSettings {
    val isEnabled: Boolean

    fun setToken(id: String)

    val cache: AttributionDataEntry?

    fun setValues(data: LinkedHashMap<String, Any?>)

    fun clear()

    val token: String?
}
