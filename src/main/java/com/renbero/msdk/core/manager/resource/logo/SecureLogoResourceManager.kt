package com.renbero.msdk.core.manager.resource.logo

/** The logos of the payment security schemes that the init response names, by key. */
internal interface SecureLogoResourceManager {
    fun getAllKeys(): List<String>

    fun getLogoUrl(key: String): String?
}
