/*
 * A Dagger-annotated factory whose static companion method, provideAnalyticsManager, builds an
 * AnalyticsManagerImpl from five repositories and an array of AnalyticsSender. The manager
 * instance comes from that static method, not from the factory instance.
 */
package com.velrato.feature_analytics

import com.velrato.feature_analytics.data.AnalyticsManagerImpl
import com.velrato.feature_analytics.domain.AnalyticsSender
import com.velrato.rep_billing.domain.InAppsRepository
import com.velrato.rep_profile.domain.UserProfilesRepository
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_user.domain.TempUserRepository
import com.velrato.rep_user.domain.UserRepository

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AnalyticsModule_ProvideAnalyticsManagerFactory : Factory<Any> {
    override fun get(): Any {
        throw NullPointerException()
    }

    companion object {
        /**
         * The arguments are passed through in the order the AnalyticsManagerImpl constructor
         * declares them. The manager keeps the senders array, and that array decides which
         * backends every logged event reaches and in what order.
         */
        @JvmStatic
        fun provideAnalyticsManager(
            inAppsRepository: InAppsRepository,
            userProfilesRepository: UserProfilesRepository,
            esimRemoteConfigRepo: EsimRemoteConfigRepo,
            tempUserRepository: TempUserRepository,
            userRepository: UserRepository,
            analyticsSenders: Array<AnalyticsSender>
        ) = AnalyticsManagerImpl(
            inAppsRepository,
            userProfilesRepository,
            esimRemoteConfigRepo,
            tempUserRepository,
            userRepository,
            analyticsSenders
        )
    }
}
