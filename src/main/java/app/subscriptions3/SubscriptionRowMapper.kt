/*
 * Turns a subscriptions snapshot into localized UI text and detail-screen state for three kinds of
 * subscription: eSIM, phone number and coin. `buildEntry` parses a key into a kind and looks up
 * the matching record in the snapshot. It then builds an ordered row list: status first, then
 * optional dates, price and payment method. Last, it wraps the rows with a header and the update,
 * cancel and notice flags. The companion's status rules and date formatter hold no state and are
 * also called by `SubscriptionStateReducer` when it builds list rows. Every string comes from the
 * injected `ResourceProvider`.
 */
package app.subscriptions3

import app.common.contract.ResourceProvider
import app.locale.formatCurrency
import app.locale.formatEntryTitle
import app.locale.maskPhoneNumber
import billing.entry.CoinSubscriptionEntry
import billing.entry.PaymentCard
import billing.entry.PurchaseSource2
import billing.entry.SubscriptionPhoneEntry
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.feature.manage_subscriptions.internal.domain.entry.CardBrandEntry
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionKindUi
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionStatusUi
import format.CurrencyFormatter
import format.PhoneNumbers
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * `resources` is public so the reducer can take the same provider from the mapper for its own
 * strings.
 */
class SubscriptionRowMapper(
    val resources: ResourceProvider
) {

    /**
     * A TopConnect profile always gets the fixed type label and its data is ignored; any other
     * profile gets its title from `formatEntryTitle` over `profile.data`.
     */
    fun describeProfile(profile: Profile): String {
        val connectProfile = profile as? TopConnectProfile
        return if (connectProfile != null) {
            resources.getString(R.string.subscription_type_top_connect)
        } else {
            formatEntryTitle(profile.data, resources)
        }
    }

    /**
     * The `when` covers each status, so a new `SubscriptionStatusUi` value needs a string mapping
     * here before this compiles.
     */
    fun statusLabel(status: SubscriptionStatusUi): String {
        val resId = when (status) {
            SubscriptionStatusUi.Active -> R.string.subscription_status_active
            SubscriptionStatusUi.Expiring -> R.string.subscription_status_expiring
            SubscriptionStatusUi.Expired -> R.string.subscription_status_expired
        }
        return resources.getString(resId)
    }

    /**
     * Returns null when the key's kind cannot be parsed or the record it points to is missing from
     * the snapshot, so a caller holding a stale key gets no detail. Rows keep a fixed order:
     * status, then dates, then price or payment.
     */
    fun buildEntry(
        key: String,
        snapshot: SubscriptionsSnapshot,
        nowMs: Long
    ): SubscriptionDetailsUiState? {
        val kind = snapshot.parseSubscriptionKind(key) ?: return null
        return when (kind) {
            SubscriptionKindUi.Esim -> {
                val profile = snapshot.findProfileByEsimKey(key) ?: return null
                // An eSIM profile with no subscription has nothing to show, so it yields null
                // rather than an empty screen.
                val subscription = profile.data.subscription ?: return null
                val status = subscriptionStatus(subscription, nowMs)
                // This one flag picks the expiry row's label, sets its warning and hides both the
                // update and cancel actions.
                val isExpired = status == SubscriptionStatusUi.Expired
                // The billing record may be absent; the screen then has no card row and no update
                // action.
                val billing = snapshot.findBillingById(subscription.billingId)
                val isTopConnect = profile is TopConnectProfile
                // Only TopConnect profiles carry a number, and a blank one is treated as absent.
                val topConnectNumber = (profile as? TopConnectProfile)
                    ?.phoneNumber
                    ?.takeIf(String::isNotBlank)
                buildList {
                    add(
                        RowContent.StatusRow(
                            label = resources.getString(R.string.subscription_row_status),
                            status = status,
                            text = statusLabel(status)
                        )
                    )
                    topConnectNumber?.let { number ->
                        add(
                            RowContent.TextRow(
                                label = resources.getString(R.string.subscription_row_phone_number),
                                value = maskPhoneNumber(number, regionCode = PhoneNumbers.getRegionCode(number)),
                                warning = false
                            )
                        )
                    }
                    // A timestamp of zero or below counts as unset here, so the start-date row is
                    // left out instead of showing the epoch.
                    subscription.startedAtMs
                        .takeIf { it > 0L }
                        ?.let { startedAt ->
                            add(
                                RowContent.TextRow(
                                    label = resources.getString(R.string.subscription_row_start_date),
                                    value = formatDate(startedAt, "LLLL dd, yyyy"),
                                    warning = false
                                )
                            )
                        }
                    // The expiry row reads as "expired date" with a warning once expired, and as
                    // "next billing" otherwise.
                    subscription.expiresAtMs
                        .takeIf { it > 0L }
                        ?.let { expiryMs ->
                            add(
                                RowContent.TextRow(
                                    label = resources.getString(
                                        if (isExpired) R.string.subscription_row_expired_date else R.string.subscription_row_next_billing
                                    ),
                                    value = formatDate(expiryMs, "LLLL dd, yyyy"),
                                    warning = isExpired
                                )
                            )
                        }
                    add(
                        RowContent.TextRow(
                            label = resources.getString(
                                if (isTopConnect) R.string.subscription_row_renewal_price else R.string.subscription_row_price
                            ),
                            value = formatCurrency(subscription.price, profile.data.currency),
                            warning = false
                        )
                    )
                    billing?.card?.let { card -> add(cardRow(card)) }
                }.let { rows ->
                    val showUpdate = !isExpired && billing?.card != null
                    SubscriptionDetailsUiState(
                        key = key,
                        title = resources.getString(R.string.subscription_details_esim_title),
                        header = ProviderChoice.EsimChoice(
                            flagUrl = profile.data.image.takeIf(String::isNotBlank),
                            coverage = describeProfile(profile),
                            isWorldwide = profile.data.isPrimary || isTopConnect
                        ),
                        rows = rows,
                        notice = if (showUpdate) resources.getString(R.string.subscription_update_notice) else null,
                        showUpdate = showUpdate,
                        showCancel = !isExpired && subscription.isActive
                    )
                }
            }

            SubscriptionKindUi.Number -> {
                val phone = snapshot.findPhoneByNumberKey(key) ?: return null
                val status = numberStatus(phone)
                val billing = snapshot.findBillingById(phone.subscriptionUserId)
                val isExpired = phone.isExpired
                // The billing price in cents is preferred and turned into major units in the
                // billing currency, e.g. 1299 becomes 12.99. Without a billing price,
                // `phone.price` is formatted as USD.
                val priceText = billing?.priceCents?.let { priceCents ->
                    CurrencyFormatter.formatCurrency(priceCents / 100.0, billing.currency)
                } ?: CurrencyFormatter.formatCurrency(phone.price, "USD")

                buildList {
                    add(
                        RowContent.StatusRow(
                            label = resources.getString(R.string.subscription_row_status),
                            status = status,
                            text = statusLabel(status)
                        )
                    )
                    // Unlike the eSIM branch, number timestamps are nullable, and null alone means
                    // absent; zero would still be formatted.
                    phone.purchasedAtMs?.let { purchasedAt ->
                        add(
                            RowContent.TextRow(
                                label = resources.getString(R.string.subscription_row_start_date),
                                value = formatDate(purchasedAt, "LLLL dd, yyyy"),
                                warning = false
                            )
                        )
                    }
                    phone.expiredAtMs?.let { expiredAt ->
                        add(
                            RowContent.TextRow(
                                label = resources.getString(
                                    if (isExpired) R.string.subscription_row_expired_date else R.string.subscription_row_next_billing
                                ),
                                value = formatDate(expiredAt, "LLLL dd, yyyy"),
                                warning = isExpired
                            )
                        )
                    }
                    add(
                        RowContent.TextRow(
                            label = resources.getString(R.string.subscription_row_price),
                            value = priceText,
                            warning = false
                        )
                    )
                    billing?.card?.let { card -> add(cardRow(card)) }
                }.let { rows ->
                    val showUpdate = !isExpired && billing?.card != null
                    SubscriptionDetailsUiState(
                        key = key,
                        title = resources.getString(R.string.subscription_details_number_title),
                        header = ProviderChoice.NumberChoice(
                            countryCode = phone.countryCode,
                            countryName = Locale("", phone.countryCode).displayCountry,
                            phone = maskPhoneNumber(phone.phone, phone.countryCode)
                        ),
                        rows = rows,
                        notice = if (showUpdate) resources.getString(R.string.subscription_update_notice) else null,
                        showUpdate = showUpdate,
                        showCancel = !isExpired && phone.autoRenew
                    )
                }
            }

            SubscriptionKindUi.Coin -> {
                val coin = snapshot.findCoinByKey(key) ?: return null
                val status = coinStatus(coin)
                // This is true only when the source is the `Api` variant whose provider equals
                // "apple" in any case; any other source or a null provider gives false.
                val isApple = (coin.apiSource as? PurchaseSource2.Api)?.provider.equals("apple", ignoreCase = true)

                buildList {
                    add(
                        RowContent.StatusRow(
                            label = resources.getString(R.string.subscription_row_status),
                            status = status,
                            text = statusLabel(status)
                        )
                    )
                    coin.startedAtMs?.let { startedAt ->
                        add(
                            RowContent.TextRow(
                                label = resources.getString(R.string.subscription_row_start_date),
                                value = formatDate(startedAt, "LLLL dd, yyyy"),
                                warning = false
                            )
                        )
                    }
                    coin.nextBillingAtMs?.let { nextBillingAt ->
                        add(
                            RowContent.TextRow(
                                label = resources.getString(R.string.subscription_row_next_billing),
                                value = formatDate(nextBillingAt, "LLLL dd, yyyy"),
                                warning = false
                            )
                        )
                    }
                    // Apple purchases get no payment row. Google Play gets a fixed label, and any
                    // other source shows the card row if there is a card.
                    if (!isApple) {
                        if (coin.isGooglePlay()) {
                            add(
                                RowContent.TextRow(
                                    label = resources.getString(R.string.subscription_row_payment_method),
                                    value = resources.getString(R.string.subscription_method_google_play),
                                    warning = false
                                )
                            )
                        } else {
                            coin.card?.let { card -> add(cardRow(card)) }
                        }
                    }
                }.let { rows ->
                    val showCancel = coin.isActive && !isApple
                    val hasPaymentControl = coin.isGooglePlay() || coin.card != null
                    val showUpdate = showCancel && hasPaymentControl
                    SubscriptionDetailsUiState(
                        key = key,
                        title = resources.getString(R.string.subscription_details_coins_title),
                        header = ProviderChoice.CoinChoice(
                            text = coin.coinsAmount?.let { amount ->
                                resources.getFormattedString(
                                    R.string.subscription_coins_credited,
                                    NumberFormat.getIntegerInstance(Locale.getDefault()).format(amount)
                                )
                            } ?: coin.price?.let { price ->
                                CurrencyFormatter.formatCurrency(price, "USD")
                            } ?: "-"
                        ),
                        rows = rows,
                        notice = when {
                            !showUpdate -> null
                            coin.isGooglePlay() -> resources.getString(R.string.subscription_update_notice_gp)
                            else -> resources.getString(R.string.subscription_update_notice)
                        },
                        showUpdate = showUpdate,
                        showCancel = showCancel
                    )
                }
            }
        }
    }

    /**
     * An `Unknown` brand becomes null, so the row carries no brand, only the label and the last
     * four digits.
     */
    fun cardRow(card: PaymentCard): RowContent.CardRow =
        RowContent.CardRow(
            label = resources.getString(R.string.subscription_row_payment_method),
            brand = card.brand.takeUnless { it == CardBrandEntry.Unknown },
            value = resources.getFormattedString(R.string.subscription_card_value, card.last4)
        )

    companion object {
        // Expired needs both conditions: past expiry (inclusive) and inactive. Active wins
        // whatever the date. Example with `expiresAtMs` 1000 and inactive: `nowMs` 1000 gives
        // Expired, while 999 gives Expiring. An inactive subscription with `expiresAtMs` 0 is
        // always Expired.
        fun subscriptionStatus(
            subscription: Profile.SubscriptionUser,
            nowMs: Long
        ): SubscriptionStatusUi = when {
            subscription.expiresAtMs <= nowMs && !subscription.isActive -> SubscriptionStatusUi.Expired
            subscription.isActive -> SubscriptionStatusUi.Active
            else -> SubscriptionStatusUi.Expiring
        }

        // The entry's expired flag outranks `autoRenew`; a live number without auto-renew reads as
        // Expiring.
        fun numberStatus(phone: SubscriptionPhoneEntry): SubscriptionStatusUi = when {
            phone.isExpired -> SubscriptionStatusUi.Expired
            phone.autoRenew -> SubscriptionStatusUi.Active
            else -> SubscriptionStatusUi.Expiring
        }

        // Inactive outranks the expiring-soon flag, so only active coins can be Expiring.
        fun coinStatus(coin: CoinSubscriptionEntry): SubscriptionStatusUi = when {
            !coin.isActive -> SubscriptionStatusUi.Expired
            coin.isExpiringSoon -> SubscriptionStatusUi.Expiring
            else -> SubscriptionStatusUi.Active
        }

        // Locale and time zone are read on every call, so output follows the current device
        // settings. The first character is upper-cased in that locale, because standalone month
        // names (`LLLL`) are lower case in some locales.
        fun formatDate(
            millis: Long,
            pattern: String
        ): String {
            val locale = Locale.getDefault()
            return SimpleDateFormat(pattern, locale).apply {
                timeZone = TimeZone.getDefault()
            }.format(Date(millis))
                .replaceFirstChar { char -> char.uppercase(locale) }
        }

    }
}
