/*
 * Binds MeldarexCallProvider as an app-wide singleton in Hilt, building it from the injected
 * MeldarexCallManager, UserProfileUseCase and the CoroutineScope binding in the graph.
 */
package com.velrato.feature_second_phone_call

import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallManager
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallProvider
import app.user.UserProfileUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object SpCallModule {

    /**
     * Provides MeldarexCallProvider instance
     * Hilt will inject MeldarexCallManager and UserProfileUseCase automatically
     */
    @Provides
    @Singleton
    fun provideMeldarexCallProvider(
        meldarexCallManager: MeldarexCallManager,
        getUserDataUseCase: UserProfileUseCase,
        appScope: CoroutineScope
    ): MeldarexCallProvider {
        // Because of @Singleton, this body runs at most once per application component, and every
        // later request for MeldarexCallProvider gets that same instance.
        return MeldarexCallProvider(
            meldarexCallManager = meldarexCallManager,
            getUserDataUseCase = getUserDataUseCase,
            appScope = appScope
        )
    }
}
