/*
 * A Dagger-annotated factory whose static provideAnalyticsSenders method builds the fixed set of
 * analytics backends. Each backend is wrapped in an AnalyticsSender, so the manager can fan every
 * event out the same way.
 */
package com.velrato.feature_analytics

import android.content.Context

import com.velrato.feature_analytics.data.AppMetricaAnalyticsSender
import com.velrato.feature_analytics.data.AppsFlyerAnalyticsSender
import com.velrato.feature_analytics.data.FacebookAnalyticsSender
import com.velrato.feature_analytics.data.FirebaseAnalyticsSender
import com.velrato.feature_analytics.data.MixpanelAnalyticsSender
import com.velrato.feature_analytics.domain.AnalyticsSender

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AnalyticsModule_ProvideAnalyticsSendersFactory : Factory<Array<AnalyticsSender>> {
    override fun get(): Array<AnalyticsSender> {
        throw NullPointerException()
    }

    companion object {
        /**
         * Each call creates a new array of new sender instances. The array order is the order in
         * which AnalyticsManagerImpl calls the senders, and only the AppsFlyer and Firebase
         * senders receive the Context.
         */
        @JvmStatic
        fun provideAnalyticsSenders(context: Context): Array<AnalyticsSender> = arrayOf(
            AppMetricaAnalyticsSender(),
            AppsFlyerAnalyticsSender(context),
            FirebaseAnalyticsSender(context),
            FacebookAnalyticsSender(),
            MixpanelAnalyticsSender()
        )
    }
}
