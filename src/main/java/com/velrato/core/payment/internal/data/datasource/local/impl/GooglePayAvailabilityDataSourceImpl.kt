/*
 * Answers whether Google Pay can be used on this device by asking the Wallet payments client once
 * and caching the answer. isAvailable returns the cached value when it is set. Otherwise it takes
 * a mutex, checks again, and calls isReadyToPay, whose suspended coroutine is resumed by
 * IsReadyCompleteListener when the Wallet task finishes. Failure paths resolve to false, and that
 * false is cached like any other answer.
 */
package com.velrato.core.payment.internal.data.datasource.local.impl

import android.app.Application
import app.pay.CardPaymentConfig
import app.pay.SuspendAction
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GooglePayAvailabilityDataSourceImpl(private val appContext: Application) : SuspendAction {

    /**
     * Volatile, so the unlocked read in isAvailable sees a value stored under the mutex on another
     * thread. Null means the client has not been asked yet.
     */
    @Volatile
    private var cachedResult: Boolean? = null
    private val mutex = Mutex()

    override suspend fun isAvailable(): Boolean {
        cachedResult?.let { return it }
        return mutex.withLock {
            // A caller that waited on the lock returns what the first holder stored, so concurrent
            // callers share a single Wallet request.
            cachedResult?.let { return it }
            isReadyToPay().also { cachedResult = it }
        }
    }

    suspend fun isReadyToPay(): Boolean = suspendCancellableCoroutine { cont ->
        val params = try {
            JSONObject().apply {
                put("apiVersion", 2)
                put("apiVersionMinor", 0)
                put("allowedPaymentMethods", JSONArray().put(CardPaymentConfig.buildCardPaymentMethod()))
            }
        } catch (e: JSONException) {
            null
        }

        // A request that cannot be built resumes with false instead of throwing.
        if (params == null) {
            cont.resume(false)
            return@suspendCancellableCoroutine
        }

        val client = Wallet.getPaymentsClient(
            appContext,
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        )
        client.isReadyToPay(IsReadyToPayRequest.fromJson(params.toString()))
            .addOnCompleteListener(IsReadyCompleteListener(cont))
    }

    class IsReadyCompleteListener(private val continuation: CancellableContinuation<Boolean>) : OnCompleteListener<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            val result = try {
                // A null result or any exception, including an ApiException from the task, becomes
                // false.
                task.getResult(ApiException::class.java) ?: false
            } catch (e: Exception) {
                false
            }
            // If the coroutine was cancelled while the task ran, the result is dropped instead of
            // resumed.
            if (continuation.isActive) {
                continuation.resume(result)
            }
        }
    }
}
