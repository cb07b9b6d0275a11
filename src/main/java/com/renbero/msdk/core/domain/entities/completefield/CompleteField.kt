/*
 * Serializable open holder of an optional field name and default label plus a mutable value;
 * default() leaves all three null.
 */
package com.renbero.msdk.core.domain.entities.completefield

import kotlinx.serialization.Serializable

@Serializable
open class CompleteField(
    val name: String? = null,
    val defaultLabel: String? = null,
    var value: String? = null,
) {
    companion object {
        fun default(): CompleteField {
            return CompleteField(null, null, null)
        }
    }
}
