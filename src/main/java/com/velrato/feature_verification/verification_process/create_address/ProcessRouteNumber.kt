/*
 * The number of the verification process a step screen belongs to, taken from the
 * VerificationProcess route ("esim_route" argument) of the step fragment itself or, when the step
 * is shown inside the process screen, of the nearest parent fragment that carries it. Null when
 * none does.
 */
package com.velrato.feature_verification.verification_process.create_address

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.navigation.mapper.toVerificationNumber
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.VerificationRoute

internal fun Fragment.processRouteNumber(): VerificationNumber? =
    generateSequence(this) { it.parentFragment }
        .mapNotNull { fragment -> fragment.arguments?.let { BundleCompat.getParcelable(it, "esim_route", Route::class.java) } }
        .filterIsInstance<VerificationRoute.VerificationProcess>()
        .firstOrNull()
        ?.number
        ?.toVerificationNumber()
