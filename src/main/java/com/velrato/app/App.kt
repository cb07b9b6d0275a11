/*
 * Runs the process-wide startup sequence once Hilt has injected App's fields. onCreate registers
 * SVG loading with Glide, loads country data, starts remote config, hands each analytics sender
 * its context and starts the messaging SDK. It then initializes the user, auth, billing,
 * preferences and call components and publishes the two user repositories to UserStatusHelper.
 * Work that suspends or collects flows is launched on the injected appScope, so onCreate does not
 * wait for it. It ends by driving launch tracking from the value of
 * preferencesRepository.isMuted().
 */
package com.velrato.app

import analytics.events.AnalyticsEvent
import analytics2.AnalyticsConfig
import android.graphics.drawable.PictureDrawable
import androidx.fragment.app.FragmentManager
import app.analytics2.AttributionValue
import app.attribution.AttributionHolder
import app.attribution.SessionDependencies
import app.notify.CustomerIoInitializer
import app.repository2.AuthSession
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import app.repository2.LifecycleController
import app.repository2.MediaPlayerControls
import app.repository2.Notifier
import app.repository2.SessionController
import com.blongho.country_data.World
import app.state.StartupGuard
import app.state.SvgDecoder
import app.state.SvgDrawableTranscoder
import com.velrato.core.domain.provider.CallManagersList
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core.domain.usecase.PrepareAppUpdateStateOnLaunchUseCase
import com.velrato.core.domain.usecase.user.ObserveSessionExpiryUseCase
import com.velrato.core.ui.image.svg.SvgDocument
import com.velrato.rep_user.UserStatusHelper
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.bumptech.glide.Glide
import dagger.hilt.android.HiltAndroidApp
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltAndroidApp
class App : Hilt_App() {

    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var authRepository: AuthSession
    @Inject lateinit var userDynamicStatusRepository: UserDynamicStatusRepository
    @Inject lateinit var preferencesRepository: MediaPlayerControls
    @Inject lateinit var callManagers: CallManagersList
    @Inject lateinit var billingRepository: LifecycleController
    @Inject lateinit var remoteConfigRepository: EsimRemoteConfigRepo
    @Inject lateinit var analyticsInitializer: AnalyticsConfig
    @Inject lateinit var customerIoInitializer: CustomerIoInitializer
    @Inject lateinit var trackAppLaunchUseCase: SessionDependencies
    @Inject lateinit var purchaseSync: Notifier
    @Inject lateinit var appsFlyerIdReaderUseCase: AttributionHolder
    @Inject lateinit var prepareAppUpdateStateOnLaunchUseCase: PrepareAppUpdateStateOnLaunchUseCase
    @Inject lateinit var phoneCountriesRepository: SessionController

    /**
     * Coroutines launched on this scope keep running after onCreate returns, for as long as this
     * injected scope's job allows.
     */
    @Inject lateinit var appScope: CoroutineScope
    @Inject lateinit var observeSessionExpiryUseCase: ObserveSessionExpiryUseCase

    override fun onCreate() {
        // The generated Hilt_App base injects the @Inject fields inside this call, so none of them
        // may be read before it; a lateinit field read earlier throws
        // UninitializedPropertyAccessException.
        super.onCreate()

        FragmentManager.enablePredictiveBack(false)
        // Registers SVG decoding with Glide only once per process
        if (StartupGuard.initialized.compareAndSet(false, true)) {
            val registry = Glide.get(this).registry
            // Transcoder step: a decoded SvgDocument is turned into a PictureDrawable, so loads
            // that ask for a PictureDrawable can be served from an SvgDocument.
            registry.register(SvgDocument::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            // Decoder step: raw InputStream data is parsed into an SvgDocument, and append places
            // this decoder after those already in the named bucket. Together with the transcoder,
            // an SVG stream becomes a PictureDrawable.
            registry.append("legacy_append", InputStream::class.java, SvgDocument::class.java, SvgDecoder())
        }
        World.init(this)

        remoteConfigRepository.start()

        // Each analytics sender receives the initializer's context here, before the launch
        // tracking below logs any events.
        analyticsInitializer.senders.forEach { it.setContext(analyticsInitializer.context) }
        customerIoInitializer.sdk.init()

        userRepository.initialize()
        authRepository.initialize()
        UserStatusHelper.userRepository = userRepository
        UserStatusHelper.userDynamicStatusRepository = userDynamicStatusRepository
        // Sent after userRepository.initialize(), so getUserId() reads an initialized repository.
        // The token is used when it is non-null, otherwise fallbackId.
        purchaseSync.notify(
            appxId = appsFlyerIdReaderUseCase.idStore.token ?: appsFlyerIdReaderUseCase.fallbackId,
            userId = userRepository.getUserId()
        )
        billingRepository.initialize()
        preferencesRepository.initialize()
        callManagers.managers.forEach { it.initialize() }

        // Session expiry observing runs here without blocking onCreate; the use case is invoked
        // with Unit.
        appScope.launch {
            observeSessionExpiryUseCase(Unit)
        }

        appScope.launch {
            // collect suspends for as long as the flow keeps emitting, and every login state
            // value, whatever it holds, triggers a reset of phoneCountriesRepository.
            userRepository.getLoginStateFlow().collect {
                phoneCountriesRepository.reset()
            }
        }

        // firstTime is only the result of isMuted(). If it is true and preferences.isReady() is
        // true, the player plays and seeks; if it is true and isReady() is false, LaunchFirstTime
        // is logged and the player plays; if it is false, neither branch runs.
        val firstTime = preferencesRepository.isMuted()
        trackAppLaunchUseCase.run {

            if (preferences.isReady() && firstTime) {
                preferences.play()
                preferences.seekToStart()
            } else if (firstTime) {
                analytics.trackEvent("LaunchFirstTime")
                preferences.play()
            }

            // Runs whichever branch was taken, including when firstTime is false.
            preferences.seekToStart()

            val position = preferences.getPosition()
            // The int from getPosition() is sent as the session_count parameter, wrapped in
            // AttributionValue.IntValue.
            analytics.logEventWithParams("SessionStart", mapOf("session_count" to AttributionValue.IntValue(position)))
            customerIo.accept(AnalyticsEvent.AppOpened.instance)
        }

        appScope.launch {
            // Launched last, and onCreate does not await it.
            prepareAppUpdateStateOnLaunchUseCase(40440L)
        }
    }
}
