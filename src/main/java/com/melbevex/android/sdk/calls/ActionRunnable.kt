/*
 * Runs one of four deferred calls picked by an integer selector, casting its two untyped
 * constructor arguments to the types that branch expects. Selectors 0, 1 and 2 each have a fixed
 * branch, and any other value falls to the last one. A selector paired with arguments of the wrong
 * types fails at run time with a ClassCastException.
 */
package com.melbevex.android.sdk.calls

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import org.webrtc.IceCandidate
import h2.g_2
import h2.j_2
import io.appmetrica.analytics.impl.Eg_2
import io.appmetrica.analytics.impl.T9_2
import io.appmetrica.analytics.impl.xg_2
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions chosen by [selector] with two arguments.
 */
internal class ActionRunnable(
    val selector: Int,
    val some: Any,
    val someElse: Any
) : Runnable {

    override fun run() {

        when (selector) {

            0 -> {
                val core = some as PCStreamCore
                val candidate = someElse as Array<IceCandidate>
                PCStreamCore.dispatchIceCandidatesRemoved(core, candidate)
            }

            1 -> {
                val listener = some as xg_2
                val result = someElse as Eg_2
                T9_2.a(listener, result)
            }

            2 -> {
                val obj = some as CredentialProviderBeginSignInController
                // The box is read when the runnable runs, not when it is built, so a value stored
                // into it in between is the one passed on.
                val element = someElse as Ref.ObjectRef<*>

                (obj.h() as j_2<Any?, Any?>).a(element.element)
            }

            else -> {
                val callback = some as CredentialProviderCreatePublicKeyCredentialController
                val result = someElse as g_2
                callback.f.onResult(result)
            }
        }
    }
}
