/*
 * Fans every analytics call out to all configured AnalyticsSender backends after enriching its
 * parameters with user, billing, eSIM profile and A/B test state read from the repositories. Each
 * public log method builds the parameter map through buildParams, writes a debug log line, and
 * then calls the matching sender method on each sender in array order, so each sender decides what
 * is actually sent. The instance also keeps two pieces of in-memory state that are never
 * persisted: a map of sources per key, and the list of event names already logged through
 * logEventOnce.
 */
package com.velrato.feature_analytics.data

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsSender
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_analytics.domain.AnalyticsValue.StringVal
import com.velrato.rep_billing.domain.InAppsRepository
import com.velrato.rep_profile.domain.UserProfilesRepository
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_user.domain.TempUserRepository
import com.velrato.rep_user.domain.UserRepository

import timber.log.Timber

class AnalyticsManagerImpl(
    val inAppsRepository: InAppsRepository,
    val userProfilesRepository: UserProfilesRepository,
    val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    val tempUserRepository: TempUserRepository,
    val userRepository: UserRepository,
    private val analyticsSenders: Array<AnalyticsSender>
) : AnalyticsManager {

    private val sources: MutableMap<String, String> = mutableMapOf()
    private val loggedEvents = mutableListOf<String>()

    override fun logEvent(name: String, params: Map<String, AnalyticsValue>) {
        val buildParams = buildParams(params)

        Timber.d("Log event: '$name' params: $buildParams")
        analyticsSenders.forEach { it.track(name = name, params = buildParams) }
    }

    override fun logEventWithoutParams(name: String) {
        logEvent(name, emptyMap())
    }

    /**
     * Routes to trackEvent on each sender, whereas logPurchase below routes to trackPurchase. The
     * senders treat the two differently; for example, the AppsFlyer sender emits an extra
     * af_purchase event only from trackPurchase.
     */
    override fun logPurchaseEvent(
        name: String,
        params: Map<String, AnalyticsValue>,
        price: Double,
        currency: String
    ) {
        val buildParams = buildParams(params)

        Timber.d("Log event '$name' with purchase params: $buildParams price: $price, currency: $currency")
        analyticsSenders.forEach { it.trackEvent(name, buildParams, price, currency) }
    }

    override fun logPurchase(
        name: String,
        params: Map<String, AnalyticsValue>,
        price: Double,
        currency: String
    ) {
        val buildParams = buildParams(params)

        Timber.d("Log purchase event: '$name' params: $buildParams price: $price, currency: $currency")
        analyticsSenders.forEach { it.trackPurchase(name, buildParams, price, currency) }
    }

    /**
     * Stores the enum constant's name as a plain string. getSource returns that string, or the
     * literal "null" when the key was never set.
     */
    override fun setSource(sourceKey: String, source: AnalyticsManager.Source) {
        sources[sourceKey] = source.name
    }

    override fun getSource(sourceKey: String) = sources[sourceKey] ?: "null"

    /**
     * Deduplicates by name only, for the lifetime of this instance, so a second call with the same
     * name but different params is dropped. The name is recorded before logging, so a send that
     * fails is not retried.
     */
    override fun logEventOnce(name: String, params: Map<String, AnalyticsValue>) {
        if (loggedEvents.contains(name)) return
        loggedEvents += name
        logEvent(name, params)
    }

    /**
     * Caller params go in first and the fixed keys after, so a clashing caller key is overwritten
     * but keeps its position. For example, {screen=a, balance=b} yields screen=a, then balance
     * with the repository balance, then mobile_identifier and the rest. Every fixed value is a
     * string.
     */
    fun buildParams(params: Map<String, AnalyticsValue>) = linkedMapOf<String, AnalyticsValue>().apply {
        putAll(params)
        put("mobile_identifier", StringVal(userRepository.userId))
        put("signed", StringVal((userRepository.userData != null).toString()))
        put("temp_user", StringVal((tempUserRepository.getToken() != null).toString()))
        // Holds the id of the first active in-app, or the literal "null" when none is active.
        put("active_subscription",
            StringVal(inAppsRepository.inApps.firstOrNull { it.isActive }?.id ?: "null"))
        put("esim_profiles_count", StringVal(userProfilesRepository.getProfiles().size.toString()))

        put("secondphones_count", StringVal(userRepository.level.toString()))
        put("balance", StringVal(userRepository.balance.toString()))
        // These two values are constants and are not read from any repository.
        put("is_referral", StringVal("false"))
        put("referrals_count", StringVal("0"))

        put("ab_test_name", StringVal(esimRemoteConfigRepo.abTestFeatures.testName))
        put("ab_test_variation", StringVal(esimRemoteConfigRepo.abTestFeatures.variationName))
    }
}
