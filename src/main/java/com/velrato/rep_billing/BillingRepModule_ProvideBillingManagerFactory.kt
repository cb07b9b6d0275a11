/*
 * Dagger factory for the billing manager binding. Its static helper forwards the context, the API
 * service and the scope straight to BillingRepModule.provideBillingManager, so all construction
 * logic stays in the module.
 */
package com.velrato.rep_billing

import android.content.Context

import com.velrato.core_network.EsimApiService
import com.velrato.rep_billing.data.BillingManagerImpl

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import kotlinx.coroutines.CoroutineScope

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class BillingRepModule_ProvideBillingManagerFactory : Factory<BillingManagerImpl> {
    override fun get(): BillingManagerImpl = throw NullPointerException()

    companion object {
        // JvmStatic exposes this as a plain static method to Java callers. It keeps no instance,
        // so each direct call constructs a new BillingManagerImpl.
        @JvmStatic
        fun provideBillingManager(
            context: Context,
            esimApiService: EsimApiService,
            appCoroutineScope: CoroutineScope,
        ): BillingManagerImpl = BillingRepModule.provideBillingManager(context, esimApiService, appCoroutineScope)

    }
}
