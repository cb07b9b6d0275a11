/*
 * Serves as Dagger's Factory for SpCallModule.provideMeldarexCallProvider, holding Providers for its
 * three dependencies and resolving them only when get is called; it carries Singleton scope
 * metadata alongside that.
 */
package com.velrato.feature_second_phone_call

import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallManager
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallProvider
import app.user.UserProfileUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class SpCallModule_ProvideMeldarexCallProviderFactory(
    private val meldarexCallManagerProvider: Provider<MeldarexCallManager>,
    private val getUserDataUseCaseProvider: Provider<UserProfileUseCase>,
    private val appScopeProvider: Provider<CoroutineScope>
) : Factory<MeldarexCallProvider> {

    /**
     * Each call pulls current values from the three Providers and builds a new MeldarexCallProvider,
     * because this factory itself keeps no instance between calls.
     */
    override fun get(): MeldarexCallProvider {
        return provideMeldarexCallProvider(meldarexCallManagerProvider.get(), getUserDataUseCaseProvider.get(), appScopeProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            meldarexCallManagerProvider: Provider<MeldarexCallManager>,
            getUserDataUseCaseProvider: Provider<UserProfileUseCase>,
            appScopeProvider: Provider<CoroutineScope>
        ): SpCallModule_ProvideMeldarexCallProviderFactory {
            // Only stores the three Providers, and nothing is resolved until get is called.
            return SpCallModule_ProvideMeldarexCallProviderFactory(meldarexCallManagerProvider, getUserDataUseCaseProvider, appScopeProvider)
        }

        @JvmStatic
        fun provideMeldarexCallProvider(
            meldarexCallManager: MeldarexCallManager,
            getUserDataUseCase: UserProfileUseCase,
            appScope: CoroutineScope
        ): MeldarexCallProvider {
            // Delegates to the module method and throws if it returns null, since a @Provides
            // method bound here may not yield null.
            return Preconditions.checkNotNullFromProvides(SpCallModule.provideMeldarexCallProvider(meldarexCallManager, getUserDataUseCase, appScope))
        }
    }
}
