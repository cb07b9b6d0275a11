/*
 * Serializable, subclassable consent record; name, message and list may each be null.
 */
package com.renbero.msdk.core.domain.entities.status

import kotlinx.serialization.Serializable

@Serializable
open class ConsentData(
    val name: String?,
    val message: String?,
    val list: List<String>?,
)
