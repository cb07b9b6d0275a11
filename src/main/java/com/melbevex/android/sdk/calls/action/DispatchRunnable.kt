/*
 * Wraps one of two fixed two-argument calls as a Runnable, storing both arguments untyped and
 * casting them only when run executes.
 */
package com.melbevex.android.sdk.calls.action

import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import kotlin.jvm.internal.Ref.BooleanRef

// Runs one of two deferred tasks, chosen by kind.
internal class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Runnable {
    override fun run() {
        // kind 0 casts the pair to BooleanRef and CallActionHandleReInvite. Any other value takes
        // the second branch, so a pair of the wrong types throws ClassCastException.
        when (kind) {
            0 -> CallUpgradeDecision.markDecidedAndReject(
                first as BooleanRef,
                second as CallActionHandleReInvite,
            )
            else -> (first as CredentialProviderGetSignInIntentController).i().a(
                second as GetCredentialException,
            )
        }
    }
}
