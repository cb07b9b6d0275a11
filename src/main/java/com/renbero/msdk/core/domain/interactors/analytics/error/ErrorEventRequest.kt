/*
 * Carries the optional device, app, exception and identifier fields that ErrorEventInteractor
 * copies one-to-one into an error event.
 */
package com.renbero.msdk.core.domain.interactors.analytics.error

import com.renbero.msdk.core.base.Request

class ErrorEventRequest(
    val version: String? = null,
    val device: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    val versionCode: String? = null,
    val exceptionName: String? = null,
    val exceptionDescription: String? = null,
    val projectId: Long? = null,
    val paymentId: String? = null,
    val customerId: String? = null,
    val signature: String? = null
) : Request() {

    /**
     * Every field may be null, so validation always passes.
     */
    override fun validate(): Boolean = true
}
