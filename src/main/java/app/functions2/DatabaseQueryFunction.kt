/*
 * Runs one of seven actions chosen by selector against a target captured at construction, with the
 * argument of invoke as the per-call input. Most branches cast the target to a listener or view
 * model, forward the argument to it and return Unit. Selector 1 reads every row of the profiles
 * table through the passed connection and builds one ProfileEntity per row, using the DAO's
 * converter to parse a JSON column. The last branch, taken by selector 6 and any unlisted value,
 * rebuilds a NumberUiState whose ready tabs get fresh content.
 */
package app.functions2

import S2.I_2
import android.webkit.WebView
import androidx.fragment.app.m_2
import app.emailverify.ScreenEvents
import app.numbers.NumberUiState
import app.numbers.TabUiState
import app.profile.ProfileDaoImpl
import app.profile.ProfileEntity
import app.profile.SubscriptionUserConverter
import app.secondphone.state2.CapabilityTabMapper
import com.velrato.core.data.local.database.SubscriptionUserEntity
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.by_platform.SecondPhoneNumbersByPlatformViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature_support_chat.api.SupportChatFragment
import com.renbero.msdk.core.network.features.CustomHeadersPlugin
import com.renbero.msdk.core.network.networkConfiguration.g
import app.db.schema.e_2
import kotlin.collections.J_2
import supportchat.SupportChatNavigator

internal class DatabaseQueryFunction(private val target: Any, private val selector: Int) :
    Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        val event: String
        when (selector) {
            // The map and the config are handed to g unchanged; this branch does nothing else.
            0 -> return g(target as Map<*, *>, value as CustomHeadersPlugin.Config)
            1 -> {
                val profileDao = target as ProfileDaoImpl
                val connection: r3.b_2 = value as r3.b_2
                // The query has no WHERE or ORDER BY, so every profile row comes back in whatever
                // order the database yields, and an empty table gives an empty list.
                val sql: String = "SELECT * FROM profiles"
                val statement: r3.d_2 = connection.a1(sql)
                val _result: ArrayList<ProfileEntity>
                try {
                    // All column positions are resolved by name once, before any row is read, so
                    // the loop reads by index and a missing column fails here before the result
                    // list exists.
                    val _columnIndexOfIcc: Int = e_2.c(statement, "icc")
                    val _columnIndexOfId: Int = e_2.c(statement, "id")
                    val _columnIndexOfCountryCode: Int = e_2.c(statement, "countryCode")
                    val _columnIndexOfRegionId: Int = e_2.c(statement, "regionId")
                    val _columnIndexOfBundleId: Int = e_2.c(statement, "bundleId")
                    val _columnIndexOfLpa: Int = e_2.c(statement, "lpa")
                    val _columnIndexOfLpaDisplay: Int = e_2.c(statement, "lpaDisplay")
                    val _columnIndexOfCode: Int = e_2.c(statement, "code")
                    val _columnIndexOfBalance: Int = e_2.c(statement, "balance")
                    val _columnIndexOfTitle: Int = e_2.c(statement, "title")
                    val _columnIndexOfCustomTitle: Int = e_2.c(statement, "customTitle")
                    val _columnIndexOfImage: Int = e_2.c(statement, "image")
                    val _columnIndexOfActive: Int = e_2.c(statement, "active")
                    val _columnIndexOfExpired: Int = e_2.c(statement, "expired")
                    val _columnIndexOfDuration: Int = e_2.c(statement, "duration")
                    val _columnIndexOfTcPhoneNumber: Int = e_2.c(statement, "tcPhoneNumber")
                    val _columnIndexOfMtxMbTotal: Int = e_2.c(statement, "mtxMbTotal")
                    val _columnIndexOfMtxMbUsed: Int = e_2.c(statement, "mtxMbUsed")
                    val _columnIndexOfMtxEndDate: Int = e_2.c(statement, "mtxEndDate")
                    val _columnIndexOfProviderType: Int = e_2.c(statement, "providerType")
                    val _columnIndexOfCurrency: Int = e_2.c(statement, "currency")
                    val _columnIndexOfSubscriptionUser: Int = e_2.c(statement, "subscriptionUser")
                    val _columnIndexOfIsWorldwide: Int = e_2.c(statement, "isWorldwide")
                    val _columnIndexOfStartDate: Int = e_2.c(statement, "startDate")
                    val _columnIndexOfPurchaseDate: Int = e_2.c(statement, "purchaseDate")
                    val _columnIndexOfPrice: Int = e_2.c(statement, "price")
                    val _columnIndexOfIsExpireViewed: Int = e_2.c(statement, "isExpireViewed")
                    val _columnIndexOfCoverage: Int = e_2.c(statement, "coverage")
                    val _columnIndexOfIsUnlimitedData: Int = e_2.c(statement, "isUnlimitedData")
                    _result = ArrayList()
                    // Each pass, while W0() returns true, builds exactly one ProfileEntity from
                    // the current row and appends it, so the list keeps the row order.
                    while (statement.W0()) {
                        val _item: app.profile.ProfileEntity
                        val _tmpIcc: String
                        // Columns typed as non-null String are read straight through n, while the
                        // nullable ones below test isNull first and map a NULL to null.
                        _tmpIcc = statement.n(_columnIndexOfIcc)
                        val _tmpId: Int
                        // Integer columns come back as Long and are narrowed with toInt, which
                        // keeps only the low 32 bits, so a stored value above Int.MAX_VALUE would
                        // wrap to a negative number.
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpCountryCode: String?
                        if (statement.isNull(_columnIndexOfCountryCode)) {
                            _tmpCountryCode = null
                        } else {
                            _tmpCountryCode = statement.n(_columnIndexOfCountryCode)
                        }
                        val _tmpRegionId: Int
                        _tmpRegionId = statement.getLong(_columnIndexOfRegionId).toInt()
                        val _tmpBundleId: Int
                        _tmpBundleId = statement.getLong(_columnIndexOfBundleId).toInt()
                        val _tmpLpa: String
                        _tmpLpa = statement.n(_columnIndexOfLpa)
                        val _tmpLpaDisplay: String
                        _tmpLpaDisplay = statement.n(_columnIndexOfLpaDisplay)
                        val _tmpCode: String
                        _tmpCode = statement.n(_columnIndexOfCode)
                        val _tmpBalance: Double
                        _tmpBalance = statement.getDouble(_columnIndexOfBalance)
                        val _tmpTitle: String
                        _tmpTitle = statement.n(_columnIndexOfTitle)
                        val _tmpCustomTitle: String?
                        if (statement.isNull(_columnIndexOfCustomTitle)) {
                            _tmpCustomTitle = null
                        } else {
                            _tmpCustomTitle = statement.n(_columnIndexOfCustomTitle)
                        }
                        val _tmpImage: String
                        _tmpImage = statement.n(_columnIndexOfImage)
                        val _tmpActive: Boolean
                        val _tmp: Int
                        _tmp = statement.getLong(_columnIndexOfActive).toInt()
                        // Booleans are stored as integers: 0 reads as false and any other value,
                        // such as 1 or 2, reads as true. The same rule applies to expired,
                        // isWorldwide, isExpireViewed and isUnlimitedData.
                        _tmpActive = _tmp != 0
                        val _tmpExpired: Boolean
                        val _tmp_1: Int
                        _tmp_1 = statement.getLong(_columnIndexOfExpired).toInt()
                        _tmpExpired = _tmp_1 != 0
                        val _tmpDuration: Int
                        _tmpDuration = statement.getLong(_columnIndexOfDuration).toInt()
                        val _tmpTcPhoneNumber: String?
                        if (statement.isNull(_columnIndexOfTcPhoneNumber)) {
                            _tmpTcPhoneNumber = null
                        } else {
                            _tmpTcPhoneNumber = statement.n(_columnIndexOfTcPhoneNumber)
                        }
                        val _tmpMtxMbTotal: Long
                        // The mtxMbTotal and mtxMbUsed values stay Long, unlike the other integer
                        // columns, so they are never narrowed to Int.
                        _tmpMtxMbTotal = statement.getLong(_columnIndexOfMtxMbTotal)
                        val _tmpMtxMbUsed: Long
                        _tmpMtxMbUsed = statement.getLong(_columnIndexOfMtxMbUsed)
                        val _tmpMtxEndDate: String?
                        if (statement.isNull(_columnIndexOfMtxEndDate)) {
                            _tmpMtxEndDate = null
                        } else {
                            _tmpMtxEndDate = statement.n(_columnIndexOfMtxEndDate)
                        }
                        val _tmpProviderType: String
                        _tmpProviderType = statement.n(_columnIndexOfProviderType)
                        val _tmpCurrency: String
                        _tmpCurrency = statement.n(_columnIndexOfCurrency)
                        // subscriptionUser is stored as text; a NULL column skips parsing entirely
                        // and leaves the field null.
                        var _tmpSubscriptionUser: SubscriptionUserEntity?
                        val _tmp_2: String?
                        if (statement.isNull(_columnIndexOfSubscriptionUser)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = statement.n(_columnIndexOfSubscriptionUser)
                        }
                        val _tmp_3: SubscriptionUserConverter
                        // Parsing goes through the DAO's own converter and its gson object, so it
                        // follows whatever configuration that converter holds.
                        _tmp_3 = profileDao.converter
                        val _gson: com.google.gson.d_2
                        _gson = _tmp_3.gson
                        val _tmp_4: String?
                        _tmp_4 = _tmp_2
                        if (_tmp_4 != null) {
                            // A failure of any Exception type is logged and becomes null for this
                            // row only, so one malformed value neither aborts the query nor loses
                            // the other profiles.
                            try {
                                val _tmp_5: SubscriptionUserEntity
                                _tmp_5 = _gson.b(SubscriptionUserEntity::class.java, _tmp_4) as SubscriptionUserEntity
                                _tmpSubscriptionUser = _tmp_5
                            } catch (_tmp_6: Exception) {
                                // The logged message appends the exception's string form after a
                                // fixed prefix.
                                jo.a_2.a.c("SubscriptionUserConverter: failed to parse subscriptionUser " + _tmp_6)
                                _tmpSubscriptionUser = null
                            }
                        } else {
                            _tmpSubscriptionUser = null
                        }
                        val _tmpIsWorldwide: Boolean
                        val _tmp_7: Int
                        _tmp_7 = statement.getLong(_columnIndexOfIsWorldwide).toInt()
                        _tmpIsWorldwide = _tmp_7 != 0
                        val _tmpStartDate: String?
                        if (statement.isNull(_columnIndexOfStartDate)) {
                            _tmpStartDate = null
                        } else {
                            _tmpStartDate = statement.n(_columnIndexOfStartDate)
                        }
                        val _tmpPurchaseDate: String?
                        if (statement.isNull(_columnIndexOfPurchaseDate)) {
                            _tmpPurchaseDate = null
                        } else {
                            _tmpPurchaseDate = statement.n(_columnIndexOfPurchaseDate)
                        }
                        val _tmpPrice: Double
                        _tmpPrice = statement.getDouble(_columnIndexOfPrice)
                        val _tmpIsExpireViewed: Boolean
                        val _tmp_9: Int
                        _tmp_9 = statement.getLong(_columnIndexOfIsExpireViewed).toInt()
                        _tmpIsExpireViewed = _tmp_9 != 0
                        val _tmpCoverage: String
                        _tmpCoverage = statement.n(_columnIndexOfCoverage)
                        val _tmpIsUnlimitedData: Boolean
                        val _tmp_11: Int
                        _tmp_11 = statement.getLong(_columnIndexOfIsUnlimitedData).toInt()
                        _tmpIsUnlimitedData = _tmp_11 != 0
                        // Arguments are positional and must follow the ProfileEntity constructor's
                        // parameter order exactly; swapping two of the same type, such as lpa and
                        // lpaDisplay, would still compile and silently mix the values.
                        _item = ProfileEntity(
                            _tmpIcc,
                            _tmpId,
                            _tmpCountryCode,
                            _tmpRegionId,
                            _tmpBundleId,
                            _tmpLpa,
                            _tmpLpaDisplay,
                            _tmpCode,
                            _tmpBalance,
                            _tmpTitle,
                            _tmpCustomTitle,
                            _tmpImage,
                            _tmpActive,
                            _tmpExpired,
                            _tmpDuration,
                            _tmpTcPhoneNumber,
                            _tmpMtxMbTotal,
                            _tmpMtxMbUsed,
                            _tmpMtxEndDate,
                            _tmpProviderType,
                            _tmpCurrency,
                            _tmpSubscriptionUser,
                            _tmpIsWorldwide,
                            _tmpStartDate,
                            _tmpPurchaseDate,
                            _tmpPrice,
                            _tmpIsExpireViewed,
                            _tmpCoverage,
                            _tmpIsUnlimitedData
                        )
                        _result.add(_item)
                    }
                } finally {
                    // The statement is closed whether the loop finishes or a read throws; on
                    // failure the exception still propagates and no partial list is returned.
                    statement.close()
                }
                // Returned as an ArrayList holding one entry per row read.
                return _result
            }
            2 -> {
                // Forwards the argument string unchanged to the target's onEvent and returns Unit.
                val events = target as ScreenEvents
                event = value as String
                events.onEvent(event)
                return Unit
            }
            3 -> {
                val keyHolder = target as I_2
                val key = value as String
                // Returns true only when the key is absent from the collection that c() returns; a
                // key already present gives false.
                return (keyHolder.c().contains(key)).not()
            }
            4 -> {
                val fragment = target as SupportChatFragment
                value as WebView
                // The result of the fragment's l() is used only if it implements
                // SupportChatNavigator; any other value, or null, means nobody is notified, and
                // Unit is still returned.
                val activity: m_2? = fragment.l()
                val supportChatNavigator: SupportChatNavigator?
                if (activity is SupportChatNavigator) {
                    supportChatNavigator = activity
                } else {
                    supportChatNavigator = null
                }
                if (supportChatNavigator != null) {
                    supportChatNavigator.onSupportChatClosed()
                }
                return Unit
            }
            5 -> {
                val listener = target as AdaptiveOnboardingListener
                val text = value as String
                // Passes the entered text to the listener unchanged.
                listener.onTextEntered(text)
                return Unit
            }
            else -> {
                val viewModel = target as SecondPhoneNumbersByPlatformViewModel
                val current = value as NumberUiState
                // The LinkedHashMap is filled in the same iteration order as current.tabs, so the
                // rebuilt map keeps the original tab order.
                val newTabs = LinkedHashMap<CapabilityTabUiState, TabUiState>(J_2.a(current.tabs.size))
                val entries = current.tabs.entries
                for (entry in entries) {
                    // Keys and values are cast back to their concrete types, so a tab map holding
                    // other types would fail here.
                    val capabilityKey = entry.key as CapabilityTabUiState
                    val existingTab = entry.value as TabUiState
                    // Only tabs that are neither loading nor holding an error message get new
                    // content; for example, with one tab loading and one loaded, only the loaded
                    // tab is refreshed and the loading one is copied as is.
                    val newTab = if (!existingTab.isLoading && existingTab.errorMessage == null) {
                        // Each tab key is mapped to a capability before the view model is asked
                        // for that capability's content.
                        val capability = CapabilityTabMapper.toCapability(capabilityKey)
                        existingTab.copy(content = viewModel.contentFor(capability))
                    } else {
                        existingTab
                    }
                    // Карту и ключи не меняем, только контент табов.
                    newTabs.put(entry.key, newTab)
                }
                // Returns a copy of the state with the rebuilt tabs; every other field of current
                // is kept.
                return current.copy(tabs = newTabs)
            }
        }
    }
}
