@file:JvmName("SignatureParamKt")

package com.renbero.msdk.core.domain.entities

/**
 * Extension functions for the type-safe signature params API.
 *
 * Presets:
 * - [SignatureParam.MINIMAL]       — core params only (projectId, paymentId, amount, currency)
 * - [SignatureParam.DEFAULT]       — all params
 * - [SignatureParam.WITHOUT_HIDE_SAVED_WALLETS] — all except HIDE_SAVED_WALLETS
 *
 * Composition helpers:
 * - [plus]  — add additional params to a preset
 * - [minus] — remove specific params from a preset
 * - [coreOnly]  — keep only the core params
 */

// ------------------------------------------------------------------
// DSL entry points
// ------------------------------------------------------------------

/**
 * Build a [Set]<[SignatureParam]> using a type-safe builder DSL.
 *
 * ```kotlin
 * signatureParams {
 *     include(*SignatureParam.MINIMAL.toList().toTypedArray())
 *     include(SignatureParam.CUSTOMER_ID, SignatureParam.TOKEN)
 *     exclude(SignatureParam.PAYMENT_DESCRIPTION)
 * }
 * ```
 */
fun signatureParams(block: SignatureParamsBuilder.() -> Unit): Set<SignatureParam> =
    SignatureParamsBuilder().apply(block).build()

/**
 * Create a [Set]<[SignatureParam]> from the given [params].
 *
 * ```kotlin
 * signatureParamsOf(PROJECT_ID, PAYMENT_ID, PAYMENT_AMOUNT, PAYMENT_CURRENCY)
 * ```
 */
fun signatureParamsOf(vararg params: SignatureParam): Set<SignatureParam> =
    params.toSet()

// ------------------------------------------------------------------
// Set algebra helpers
// ------------------------------------------------------------------

/** Add one or more params to a set. */
operator fun Set<SignatureParam>.plus(params: Set<SignatureParam>): Set<SignatureParam> =
    this union params

/** Remove one or more params from a set. */
operator fun Set<SignatureParam>.minus(params: Set<SignatureParam>): Set<SignatureParam> =
    this subtract params

/** Add a single param to a set. */
operator fun Set<SignatureParam>.plus(param: SignatureParam): Set<SignatureParam> =
    this + setOf(param)

/** Remove a single param from a set. */
operator fun Set<SignatureParam>.minus(param: SignatureParam): Set<SignatureParam> =
    this - setOf(param)

/**
 * Keep only those params of the set that are among [SignatureParam.PROJECT_ID],
 * [SignatureParam.PAYMENT_ID], [SignatureParam.PAYMENT_AMOUNT] and [SignatureParam.PAYMENT_CURRENCY].
 */
fun Set<SignatureParam>.coreOnly(): Set<SignatureParam> = this intersect SignatureParam.MINIMAL

/**
 * Return a copy of the set without [SignatureParam.HIDE_SAVED_WALLETS].
 * Convenience shortcut for the common case.
 */
fun Set<SignatureParam>.withoutHideSavedWallets(): Set<SignatureParam> =
    this - SignatureParam.HIDE_SAVED_WALLETS

// ------------------------------------------------------------------
// Serialisation helper — convert to the String keys
// ------------------------------------------------------------------

/** Convert a typed param set to the [List]<[String]> of its keys. */
fun Set<SignatureParam>.toStringKeys(): List<String> = map { it.key }
