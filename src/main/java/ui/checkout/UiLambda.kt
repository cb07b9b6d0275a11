/*
 * Packs four unrelated callbacks into one function object. kind picks the branch, first and second
 * hold the values that branch captures, and arg is the per-call input. Kind 0 fills a checkout
 * state from the bundle in the checkout arguments. Kind 1 moves the owners registered for a
 * changed object into the registry's pending set, and kind 2 emits list items for contacts. Any
 * other kind fills price rows on a number info state; state branches return new state, the rest
 * return Unit.
 */
package ui.checkout

import androidx.collection.ScatterSet
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.lazy.ContentSlot
import app.contacts.ui.Contact
import app.contacts.ui2.ContactsTabItemContent
import app.locale.FlagResources
import app.locale.formatCurrency
import app.locale.formatDataAmountWith
import app.locale.formatUpToFour
import app.model3.SecondPhonePrices
import app.navigation.mapper.BundleRouteMapper
import app.threedsecure.ui.ScreenContentLambda
import collection.WatchSet
import com.velrato.core.domain.entry.EsimBundleType
import com.velrato.core.navigation.args.BundleCheckoutArgs
import com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutViewModel
import com.velrato.feature.second_phone.internal.ui.number_info.SecondPhoneNumberInfoViewModel
import com.google.firebase.messaging.l_2
import coroutines.SubscriptionOwner
import java.util.Locale
import numberinfo.NumberInfoUiState
import runtime.OwnerRegistry

/**
 * Several small lambdas sharing one class; [kind] selects which one runs.
 */
class UiLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {

    /**
     * A value of the wrong class fails at a cast or at first use, not when the object is
     * constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any kind other than 0, 1 or 2 falls through to the number info branch.
        when (kind) {
            0 -> {
                // Builds the checkout screen state for the selected bundle
                val viewModel = first as BundleCheckoutViewModel
                val args = second as BundleCheckoutArgs
                val state = arg as UiState
                // The title comes from the view model's strings, while the other texts below are
                // read from the application context's resources.
                val title = viewModel.strings.getText(2131886458)
                val errorText = viewModel.errorText(args)
                val holder = viewModel.contextHolder
                val bundle = args.bundle
                val discountedFinalPrice = args.discountedPrice
                val entry = BundleRouteMapper.toEntry(bundle)
                val currency = bundle.currency
                val price = bundle.price
                val countryCode = bundle.countryCode
                val countries = bundle.countries
                val isWorldwide = bundle.isWorldwide
                val context = holder.context
                val r = context.resources

                // Whether the bundle is local comes from the mapped entry's type, and this flag
                // drives the image, coverage text and clickability below.
                val isLocal = entry.resolveBundleType() == EsimBundleType.Local

                val days = entry.duration
                // Common lengths map to fixed strings, with 14 and 15 days sharing one. Any other
                // count uses a plural resource, so 60 days passes 60 as both quantity and format
                // argument. The lowercased text is embedded in the auto-renew and tooltip
                // sentences below.
                val durText = when (days) {
                    1 -> r.getString(2131886540)
                    7 -> r.getString(2131886543)
                    30 -> r.getString(2131886541)
                    90 -> r.getString(2131886542)
                    365 -> r.getString(2131886544)
                    14, 15 -> r.getString(2131886539)
                    else -> r.getQuantityString(2131755029, days, days)
                }.lowercase()

                val countQty = countries.size
                // Codes found in multiCountryNames use that string, and WithCount names also
                // receive the number of countries. Any other code falls back to the display name
                // of a Locale built from the code.
                val countryLabel = when (val name = FlagResources.multiCountryNames[FlagResources.normalizeCode(countryCode)]) {
                    null -> Locale("", countryCode).displayCountry
                    is FlagResources.CountryName.Plain -> context.getString(name.resId)
                    is FlagResources.CountryName.WithCount -> context.getString(name.resId, countQty)
                }

                val regionFlag = FlagResources.getFlagForRegion(countryCode)

                // Worldwide is checked first, so a worldwide bundle shows its fixed text even when
                // it is also unlimited.
                val data = when {
                    isWorldwide -> r.getString(2131886459)
                    bundle.isUnlimited -> r.getString(2131886991)
                    else -> formatDataAmountWith(context, bundle.dataAmount)
                }

                val validity = if (isWorldwide) {
                    r.getString(2131886505)
                } else {
                    r.getQuantityString(2131755024, bundle.duration, bundle.duration)
                }

                // Local bundles show fixed coverage text, and others show a count: a bundle
                // listing 3 countries passes 3 to the plural resource.
                val coverage = if (isLocal) {
                    r.getString(2131886489)
                } else {
                    r.getQuantityString(2131755023, countries.size, countries.size)
                }

                // Both values are always computed but reach the card only for worldwide bundles.
                val esimNumberCountry = FlagResources.getCountryLabel(context, "EE")
                val esimNumberFlag = FlagResources.getFlagResId(context, "EE")

                val autoRenewText = r.getString(2131886463, durText)
                val subscriptionTooltip = r.getString(2131886464, durText)

                // With price 10 and discounted price 8, total shows 8 and totalWithoutDiscount 10.
                // Without a discount, total is 10 and totalWithoutDiscount becomes null below.
                val total = (discountedFinalPrice ?: price).formatCurrency(currency)
                val totalWithoutDiscount = price.formatCurrency(currency)

                // Only title, errorText, card and showSubscription are replaced, and the
                // subscription selection, switch flag and methods keep their values. At most one
                // of imageUrl and imageRes is set, chosen by isLocal.
                return state.copy(
                    title = title,
                    errorText = errorText,
                    card = BundleCardUiState(
                        title = countryLabel,
                        imageUrl = if (isLocal) bundle.imageUrl else null,
                        imageRes = if (!isLocal) regionFlag else null,

                        data = data,
                        validity = validity,
                        coverage = coverage,
                        coverageClickable = !isLocal,
                        esimNumberCountry = if (isWorldwide) esimNumberCountry else null,
                        esimNumberFlag = if (isWorldwide) esimNumberFlag else null,

                        autoRenewText = autoRenewText,
                        subscriptionTooltip = subscriptionTooltip,
                        total = total,
                        totalWithoutDiscount = totalWithoutDiscount.takeIf { discountedFinalPrice != null },
                    ),
                    showSubscription = args.showSubscription,
                )
            }
            1 -> {
                // Moves the owners watching a changed object into the pending set
                val changed = first as Set<*>
                val registry = second as OwnerRegistry
                // Objects not in the changed set leave the registry untouched.
                if (changed.contains(arg)) {
                    val watchers = registry.watchers
                    val pending = registry.pending
                    // Removing the entry, rather than just reading it, makes a second call for the
                    // same object get null and add nothing more.
                    val removed = watchers.remove(arg)
                    if (removed != null) {
                        // A watchers value is either a WatchSet of owners or a single owner, and
                        // both are flattened into pending one owner at a time.
                        if (removed is WatchSet<*>) {
                            val set: ScatterSet<*> = removed
                            set.forEach {
                                pending.add(it as SubscriptionOwner<Unit>)
                            }
                        } else {
                            pending.add(removed as SubscriptionOwner<Unit>)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                // Adds a letter header and a row per contact to the list
                val contacts = first as List<Contact>
                val onClick = second as Function1<*, *>
                val scope = arg as ContentSlot
                // For each contact, a header item is added first when it has a letter and then its
                // row, so each header sits right before its contact's row.
                for (contact in contacts) {
                    val letter = contact.letter
                    val id = contact.id
                    if (letter != null) {
                        val key = l_2.a("letter:", id)
                        val header = ContactsTabItemContent(contact)
                        // Header and row items use the content types "letter" and "contact", and
                        // their keys are built from different prefixes with the same id.
                        scope.item(key, "letter", ComposableLambdaImpl(1860625187, true, header))
                    }
                    val key = l_2.a("contact:", id)
                    // Each row captures the contact together with the shared onClick callback.
                    val row = ScreenContentLambda(contact, onClick, 1)
                    scope.item(key, "contact", ComposableLambdaImpl(1298276040, true, row))
                }
                return Unit
            }
            else -> {
                // Applies the loaded prices to the number info screen state
                val viewModel = first as SecondPhoneNumberInfoViewModel
                val prices = second as SecondPhonePrices
                val state = arg as NumberInfoUiState
                // Both one-time rows depend on showPrices alone. Subscription rows also need a
                // non-null price, so a missing subscription price passes false as its condition
                // even when subscriptions are shown.
                val showPrices = viewModel.showPrices
                val fullPrice = prices.fullPrice
                val subscriptionFullPrice = prices.subscriptionFullPrice
                val subscriptionPrice = prices.subscriptionPrice
                val fullPriceRow = viewModel.priceRow(showPrices, fullPrice, 2131886714)
                val priceRow = viewModel.priceRow(viewModel.showPrices, prices.price, 2131886714)
                val subscriptionFullPriceRow = viewModel.priceRow(
                    viewModel.showSubscription && subscriptionFullPrice != null,
                    subscriptionFullPrice,
                    2131886715,
                )
                val subscriptionPriceRow = viewModel.priceRow(
                    viewModel.showSubscription && subscriptionPrice != null,
                    subscriptionPrice,
                    2131886715,
                )
                val showSubscription = viewModel.showSubscription
                val hasSubscriptionPrice = showSubscription && subscriptionPrice != null
                // The tooltip needs a subscription on the view model, subscriptions shown and a
                // subscription price; if any is missing it stays null.
                val subscriptionTooltip =
                    if (viewModel.subscription != null && showSubscription && subscriptionPrice != null) {
                        viewModel.strings.getString(2131886757, formatUpToFour(subscriptionPrice))
                    } else {
                        null
                    }
                // Arguments are positional, so their order must match update's parameter list, and
                // moving one shifts its value into a different field.
                return NumberInfoUiState.update(
                    state, null, null, null, null, null, null,
                    subscriptionTooltip, null,
                    false, hasSubscriptionPrice, null, false,
                    fullPriceRow, priceRow, subscriptionFullPriceRow, subscriptionPriceRow,
                    7039,
                )
            }
        }
    }
}
