/*
 * Adds user and account state to each analytics event and sends it to every registered
 * EventLogger. Each public log method first runs buildParams to merge the caller's params, eleven
 * fixed attributes and the entries from every EntryProvider. It then passes the one merged map to
 * each sender. logEvent goes to EventLogger.logEvent, logRevenueEvent to logScreenValue, and
 * logPurchaseEvent to logEventValue. Source values are kept per key in a map, and loggedEvents
 * makes the second-phone-card event fire only once for each tracker instance.
 */
package analytics

import app.analytics2.AttributionValue
import app.repository2.AccountRepository
import app.repository2.HistorySource
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.core.domain.repository.TempUserRepository
import com.velrato.core.domain.repository.UserRepository
import analytics2.EntryProvider
import analytics2.EventLogger
import logging.Logger2

class AnalyticsTracker(
    val userRepository: UserRepository,
    val tempUserRepository: TempUserRepository,
    val inAppsRepository: HistorySource,
    val profilesRepository: AccountRepository,
    val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    val analyticsSenders: MutableSet<EventLogger>,
    val paramsProviders: MutableSet<EntryProvider>
) : AnalyticsManager {

    /**
     * Holds Source.value for each key; a later setSource for the same key replaces the earlier
     * value.
     */
    private val sourceValues = mutableMapOf<String, String>()
    /**
     * Names of events already sent by one-shot methods. It lives only in memory, so the once-only
     * rule lasts for the life of this instance.
     */
    private val loggedEvents: MutableList<String> = mutableListOf()

    override fun getSource(sourceKey: String): String {
        // A missing key returns the four-letter text "null", not a Kotlin null, so callers always
        // get a String.
        return sourceValues.getOrElse(sourceKey) { "null" }
    }

    override fun setSource(sourceKey: String, source: AnalyticsManager.Source) {
        sourceValues[sourceKey] = source.value
    }

    override fun logEvent(
        name: String,
        params: Map<String, AttributionValue>,
    ) {
        val paramsWithAttributes = buildParams(params)
        Logger2.log("Log event: '$name' params: $paramsWithAttributes")
        // Senders are called in the set's iteration order. With an empty set, only the local log
        // line is written.
        analyticsSenders.forEach { analyticsSender ->
            analyticsSender.logEvent(name, paramsWithAttributes)
        }
    }

    override fun logSimpleEvent(name: String) {
        logEvent(name, emptyMap())
    }

    override fun logRevenueEvent(
        name: String,
        params: Map<String, AttributionValue>,
        price: Double,
        currency: String
    ) {
        // Revenue events go to logScreenValue on each sender, while logPurchaseEvent below uses
        // logEventValue.
        val paramsWithAttributes = buildParams(params)
        Logger2.log("Log event '$name' with purchase params: $paramsWithAttributes price: $price, currency: $currency")
        analyticsSenders.forEach { analyticsSender ->
            analyticsSender.logScreenValue(name, paramsWithAttributes, price, currency)
        }
    }

    override fun logPurchaseEvent(
         name: String,
         params: Map<String, AttributionValue>,
         price: Double,
         currency: String
    ) {
        val paramsWithAttributes = buildParams(params)
        Logger2.log("Log purchase event: '$name' params: $paramsWithAttributes price: $price, currency: $currency")
        analyticsSenders.forEach { analyticsSender ->
            analyticsSender.logEventValue(name, paramsWithAttributes, price, currency)
        }
    }

    /**
     * CAUTION: Here we log the event exclusively once. If the event has been logged before, subsequent
     * logging attempts are ignored. This function is specifically designed for logging events related to the showing of the second phone card.
     */
    override fun logSecondPhoneCardShow(params: Map<String, AttributionValue>) {
        // Those events will trigger once.
        if(loggedEvents.contains("second_phone_card_show"))
            return

        // The name is recorded before sending, so if logEvent throws, later calls still skip this
        // event.
        loggedEvents.add("second_phone_card_show")
        logEvent("second_phone_card_show", params)
    }


    /**
     * Precedence is provider entries over fixed attributes over caller params. For example, a
     * caller "balance" of "5" with getBalance() returning 12 is sent as "12", unless a provider
     * also returns "balance". Overwritten keys keep their original LinkedHashMap position.
     */
    private fun buildParams(params: Map<String, AttributionValue>): LinkedHashMap<String, AttributionValue> {
        val tempStorage : LinkedHashMap<String, AttributionValue> = LinkedHashMap(params)
        val mobileIdentifier = Pair("mobile_identifier", userRepository.getUserId())
        val signed = Pair("signed", (userRepository.getCurrentUserData() != null).toString())
        val tempUser = Pair("temp_user", (tempUserRepository.getAuthToken() != null).toString())
        // Uses the id of the first active history item, or the text "null" when none is active.
        val activeSubscription = Pair("active_subscription", inAppsRepository.getHistoryItems().firstOrNull {it.isActive}?.id ?:"null")
        val profilesCount = Pair("esim_profiles_count", profilesRepository.cachedProfiles.size.toString())
        val secondPhonesCount = Pair("secondphones_count", userRepository.getLevel().toString())
        val balance = Pair("balance", userRepository.getBalance().toString())
        val isReferral = Pair("is_referral", "false")
        val referralsCount = Pair("referrals_count", "0")
        val abTestName = Pair("ab_test_name", esimRemoteConfigRepo.abTestFeatures().testName)
        val abTestVariation = Pair("ab_test_variation", esimRemoteConfigRepo.abTestFeatures().variationName)

        listOf(mobileIdentifier, signed, tempUser, activeSubscription, profilesCount, secondPhonesCount, balance, isReferral, referralsCount, abTestName, abTestVariation).forEach {
            // Every fixed attribute is wrapped as StringValue, so booleans and counts reach
            // senders as text, for example signed becomes "true" or "false".
            tempStorage[it.first] = AttributionValue.StringValue(it.second)
        }
        // Later providers overwrite earlier ones on a key clash, following the set's iteration
        // order.
        paramsProviders.forEach { provider ->
            tempStorage.putAll(provider.entries())
        }

        return tempStorage
    }

}
