/*
 * Holds several one-argument callbacks behind one class: kind picks the branch, target carries the
 * captured value and a0 is the call argument, each cast to the type its branch expects. Some
 * branches act for their effect and return Unit, such as the database delete or drawing a drawable
 * so it covers a draw area. Others are state reducers that return a copy of the incoming UI state,
 * filled from resources or navigation arguments. The checkout reducer first turns route arguments
 * into a Purchase2 value, then formats prices, discount and description for whichever purchase
 * kind it is.
 */
package app.lambdas

import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberUtils
import androidx.compose.animation.core.SeekableTransitionState
import app.checkout.fragment.DiscountInfo
import app.checkout.fragment.UiState
import app.compose.holder.CountrySelectionUiState
import app.countrysearch.CountrySearchUiState
import app.data.sqlite.DbConnection
import app.locale.FlagResources
import app.locale.FormatUtils
import app.model3.PlatformEntry
import app.model3.Purchase2
import app.navigation.mapper.BundleRouteMapper
import app.ui.compose5.SpannedTextConverter
import com.velrato.core.navigation.args.CheckoutPurchaseArgs
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel
import com.velrato.feature_user_checkout.presentation.CheckoutItem
import com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel
import com.renbero.msdk.core.di.CommonInjector
import drawing.DrawArea
import graphics.CanvasBridge
import kodein.support.ContextBinding
import numbers.MathUtils
import strings.TextConcat
import java.util.Locale

/**
 * Merged single-argument lambda bodies; [kind] selects which one runs on [target].
 */
class ActionHandler1(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(a0: Any?): Any? {
        return when (kind) {
            0 -> {
                val self = target as SeekableTransitionState<*>
                // A null argument is accepted and stored as null because the cast is to Long?.
                self.m = a0 as Long?
                Unit
            }
            1 -> CommonInjector.M(target as CommonInjector, a0 as ContextBinding)
            2 -> {
                val phone = target as String
                // The phone is bound to the single `?` parameter at index 1, and every row whose
                // phone column equals it is removed.
                val statement = (a0 as DbConnection).prepare(
                    "DELETE FROM second_phone_names WHERE phone=?",
                )
                try {
                    statement.bindText(1, phone)
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close()
                }
                Unit
            }
            3 -> {
                val drawable = target as Drawable?
                val drawArea = a0 as DrawArea
                // Nothing is drawn for a null drawable or one without a positive intrinsic size,
                // which also keeps the divisions below away from zero.
                if (drawable != null) {
                    val intrinsicWidth = drawable.intrinsicWidth
                    val intrinsicHeight = drawable.intrinsicHeight
                    if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                        // The size is packed: width in the high 32 bits, height in the low 32 bits.
                        val canvasWidth = MathUtils.roundFloat(Float.fromBits((drawArea.packedSize() shr 32).toInt()))
                        val canvasHeight = MathUtils.roundFloat(Float.fromBits((drawArea.packedSize() and 0xffffffffL).toInt()))
                        // Compares aspect ratios by cross-multiplying. For a 100x50 drawable in a
                        // 200x200 area, 100*200 exceeds 200*50, so the height decides: scale is
                        // 200/50 = 4 and dx is (200 - 400) * 0.5 = -100, which centers the
                        // 400-wide image.
                        val scale: Float
                        var dx = 0f
                        var dy = 0f
                        // Scale to cover the area and center the overflow.
                        if (intrinsicWidth * canvasHeight > canvasWidth * intrinsicHeight) {
                            scale = canvasHeight.toFloat() / intrinsicHeight
                            dx = (canvasWidth - intrinsicWidth * scale) * 0.5f
                        } else {
                            // Otherwise the width decides. A 50x100 drawable in the same area gets
                            // scale 4 and a dy of -100.
                            scale = canvasWidth.toFloat() / intrinsicWidth
                            dy = (canvasHeight - intrinsicHeight * scale) * 0.5f
                        }
                        // Bounds stay at the intrinsic size, and all scaling and offset come from
                        // the canvas transform below.
                        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        val canvas: android.graphics.Canvas = CanvasBridge.toNative(drawArea.drawContext().canvas())
                        // The save count lets restoreToCount undo the translate and scale, so
                        // later drawing on the shared canvas is not shifted or scaled.
                        val checkpoint: Int = canvas.save()
                        canvas.translate(MathUtils.roundFloat(dx).toFloat(), MathUtils.roundFloat(dy).toFloat())
                        canvas.scale(scale, scale)
                        drawable.draw(canvas)
                        canvas.restoreToCount(checkpoint)
                    }
                }
                Unit
            }
            // Fills the static texts of the country selection state from resources. Two of them
            // are upper-cased with the default locale, so casing follows the current locale's
            // rules.
            4 -> (target as SupportedCountriesViewModel).let { vm ->
                val current = a0 as CountrySelectionUiState
                val resources = vm.resources
                val titleString = resources.getCharSequence(2131886515)
                current.copy(
                    title = SpannedTextConverter.convert(titleString, false),
                    searchResultsTitle = resources.getString(2131886918).uppercase(Locale.getDefault()),
                    emptyResultText = resources.getString(2131886916),
                    perMbSuffix = resources.getString(2131886508),
                    actionLabel = resources.getString(2131886920).uppercase(Locale.getDefault()),
                )
            }
            5 -> (target as UserCheckoutViewModel).let { vm ->
                val current = a0 as UiState
                // The when on args has no else and is used as a value, so any new
                // CheckoutPurchaseArgs subtype must be mapped here and also handled in the
                // following when.
                val args = vm.route.purchaseArgs
                val purchaseValue = when (args) {
                    is CheckoutPurchaseArgs.TopUpPurchase -> Purchase2.TopUpPurchase(
                        coins = args.coins,
                        price = args.price,
                        currency = args.currency,
                    )
                    is CheckoutPurchaseArgs.MobilePurchase -> Purchase2.MobilePurchase(
                        bundle = BundleRouteMapper.toBundle(args.bundle),
                        discountPercent = args.discountPercent,
                        fullPrice = args.fullPrice,
                        currency = args.currency,
                    )
                    is CheckoutPurchaseArgs.NumberPurchase -> Purchase2.NumberPurchase(
                        countryIso = args.countryIso,
                        monthCount = args.monthCount,
                        phoneNumber = args.phoneNumber,
                        fullPrice = args.fullPrice,
                        phoneCount = args.phoneCount,
                        currency = args.currency,
                        totalCost = args.totalCost,
                        usedCoins = args.usedCoins,
                    )
                }
                val res = vm.resources
                when (purchaseValue) {
                    is Purchase2.TopUpPurchase -> {
                        // A top-up has no discount or token line. Subtotal and total both show the
                        // same formatted price, and the coin count is shown without decimals.
                        val priceStr = FormatUtils.formatCurrency(purchaseValue.price, purchaseValue.currency)
                        val coinsStr = FormatUtils.formatNoDecimals(purchaseValue.coins.toDouble())
                        current.copy(
                            purchase = CheckoutItem.TopUp(description = coinsStr, price = priceStr),
                            subtotalText = priceStr,
                            totalText = priceStr,
                            discount = null,
                            tokensText = null,
                        )
                    }
                    is Purchase2.MobilePurchase -> {
                        val pct = purchaseValue.discountPercent
                        val full = purchaseValue.fullPrice
                        val fullPrice = FormatUtils.formatCurrency(full, purchaseValue.currency)
                        // For a full price of 20 with a 25 percent discount, total is 20 * 75 /
                        // 100 = 15 and the discount amount is 5.
                        val total = full * (100 - pct) / 100
                        val discountAmount = full - total
                        val packageSize = purchaseValue.bundle.duration
                        val isWorldwide = purchaseValue.bundle.isWorldwide
                        // The day count is used both to choose the plural form and as the format
                        // argument.
                        val daysStr = res.getQuantityString(
                            2131755034,
                            packageSize,
                            packageSize,
                        )
                        val imageUrl = purchaseValue.bundle.image
                        // Worldwide bundles show a fixed resource string as their name and get no
                        // data-size description. Other bundles are named by FlagResources from
                        // isoName2.
                        val countryName = if (isWorldwide) res.getString(2131886208)
                        else FlagResources.getCountryName(res, purchaseValue.bundle.isoName2)
                        val dataSize = if (isWorldwide) null else res.getFormattedString(
                            2131886952,
                            FormatUtils.formatDataAmount(purchaseValue.bundle.dataAmount, res),
                            daysStr,
                        )
                        val purchase = CheckoutItem.Mobile(
                            imageUrl = imageUrl,
                            name = countryName,
                            desc = dataSize,
                            price = fullPrice,
                        )
                        // A discount row is built only when the percent is positive, with the
                        // percent passed to TextConcat.surround between '-' and '%' and isAccent
                        // set. A zero percent leaves discount null.
                        current.copy(
                            purchase = purchase,
                            subtotalText = fullPrice,
                            totalText = FormatUtils.formatCurrency(total, purchaseValue.currency),
                            discount = if (pct > 0) DiscountInfo(
                                discountPercent = TextConcat.surround(pct, "-", "%"),
                                price = com.google.firebase.messaging.l_2.a(
                                    "-",
                                    FormatUtils.formatCurrency(discountAmount, purchaseValue.currency),
                                ),
                                isAccent = true,
                            ) else null,
                            tokensText = null,
                        )
                    }
                    is Purchase2.NumberPurchase -> {
                        val fullPriceActual = purchaseValue.fullPrice
                        val totalCostActual = purchaseValue.totalCost
                        val discountAmount = fullPriceActual - totalCostActual
                        // The percent is derived from the amounts and truncated by toInt. A full
                        // price of 10.0 with a total of 7.5 gives 2.5 / 10.0 * 100 = 25.
                        val discountPercent = (discountAmount / fullPriceActual * 100).toInt()
                        val fullPrice = FormatUtils.formatCurrency(fullPriceActual, purchaseValue.currency)
                        val totalCost = FormatUtils.formatCurrency(totalCostActual, purchaseValue.currency)
                        val countryName = FlagResources.getCountryName(res, purchaseValue.countryIso)
                        val durationStr = res.getQuantityString(
                            2131755030,
                            purchaseValue.monthCount,
                            purchaseValue.monthCount,
                        )
                        // The number is formatted for the purchase country. When formatNumber
                        // returns null, an empty string is shown instead.
                        val phoneNumber = PhoneNumberUtils.formatNumber(purchaseValue.phoneNumber, purchaseValue.countryIso) ?: ""
                        // An extra-numbers line appears only when more than one phone is bought,
                        // and the count both picks the plural form and fills it in.
                        val additional = if (purchaseValue.phoneCount > 1) {
                            val plural = res.getQuantityString(
                                2131755031,
                                purchaseValue.phoneCount,
                                purchaseValue.phoneCount,
                            )
                            res.getFormattedString(2131886998, plural)
                        } else null
                        val purchase = CheckoutItem.Number(
                            countryIso = purchaseValue.countryIso,
                            countryName = countryName,
                            duration = durationStr,
                            phoneNumber = phoneNumber,
                            price = fullPrice,
                            additionalNumbers = additional,
                        )
                        // Used coins are shown only when some were spent.
                        val tokensText = if (purchaseValue.usedCoins > 0)
                            FormatUtils.formatUpToTwo(purchaseValue.usedCoins) else null
                        // A zero percent still yields a discount row: it is unaccented, has no
                        // percent label and carries '0%' in its price slot. A negative percent,
                        // where the total exceeds the full price, keeps the accented row but drops
                        // the percent label.
                        current.copy(
                            purchase = purchase,
                            subtotalText = fullPrice,
                            totalText = totalCost,
                            discount = if (discountPercent == 0)
                                DiscountInfo(null, "0%", false)
                            else DiscountInfo(
                                discountPercent = if (discountPercent > 0) TextConcat.surround(discountPercent, "-", "%") else null,
                                price = com.google.firebase.messaging.l_2.a(
                                    "-",
                                    FormatUtils.formatCurrency(discountAmount, purchaseValue.currency),
                                ),
                                isAccent = true,
                            ),
                            tokensText = tokensText,
                        )
                    }
                }
            }
            else -> (target as PlatformEntry).let { entry ->
                (a0 as CountrySearchUiState).copy(
                    platformName = entry.name,
                )
            }
        }
    }
}
