/*
 * Dagger factory for the in-app repository binding, with a static helper that passes the
 * application scope to the module's provider.
 */
package com.velrato.rep_billing

import com.velrato.rep_billing.data.InAppsRepositoryImpl

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import kotlinx.coroutines.CoroutineScope

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class BillingRepModule_ProvideInAppsRepositoryFactory : Factory<InAppsRepositoryImpl> {
    override fun get(): InAppsRepositoryImpl = throw NullPointerException()

    companion object {
        // Keeps no instance, so every call builds a fresh InAppsRepositoryImpl.
        @JvmStatic
        fun provideInAppsRepository(appCoroutineScope: CoroutineScope): InAppsRepositoryImpl =
            BillingRepModule.provideInAppsRepository(appCoroutineScope)

    }
}
