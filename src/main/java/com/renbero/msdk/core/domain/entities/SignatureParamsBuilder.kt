package com.renbero.msdk.core.domain.entities

/**
 * Type-safe builder for a set of [SignatureParam] values.
 *
 * Usage:
 * ```kotlin
 * signatureParams {
 *     add(SignatureParam.PROJECT_ID)
 *     add(SignatureParam.PAYMENT_ID)
 *     includeAll(SignatureParam.MINIMAL)
 *     exclude(SignatureParam.PAYMENT_DESCRIPTION)
 * }
 * ```
 */
class SignatureParamsBuilder {

    /**
     * Calls act on one set in block order, so exclude only removes what was added before it, and
     * duplicates collapse.
     */
    private val params = mutableSetOf<SignatureParam>()

    /** Add a single typed param. */
    fun add(param: SignatureParam) { params.add(param) }

    /** Include a predefined set of params (e.g. [SignatureParam.DEFAULT]). */
    fun includeAll(params: Set<SignatureParam>) { this.params.addAll(params) }

    /** Include the given [params] (vararg shorthand). */
    fun include(vararg params: SignatureParam) { this.params.addAll(params) }

    /** Exclude the given [params]. */
    fun exclude(vararg params: SignatureParam) { this.params.removeAll(params.toSet()) }

    /** Remove a single param. */
    fun remove(param: SignatureParam) { params.remove(param) }

    /**
     * Returns a copy, so later builder calls do not alter the result.
     */
    internal fun build(): Set<SignatureParam> = params.toSet()
}
