/*
 * Applies one of three result transforms chosen by kind, reading what it needs from target. Kind 0
 * runs target as a callback, kind 1 copies a ChooseByUiState with new search text, and any other
 * kind rebuilds a PlanListUiState's cards from a RegionPlansViewModel.
 */
package app.ui.compose6

import app.crosssell2.PriceDiscountMapper
import app.locale.formatCurrency
import app.locale.formatDataAmount
import app.locale.formatInt
import app.talnenix.PlanListUiState
import app.talnenix.TalneNixCardUi
import app.secondphone.choose.ChooseByAction
import app.secondphone.choose.ChooseByUiState
import com.velrato.feature.mobile_data.internal.ui.region_plans.RegionPlansViewModel

class ResultMapper(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        // result and target must have the types each branch casts to; kind 0 fails on a null or
        // non-Boolean result even though the value is then ignored.
        return when (kind) {
            0 -> {
                result as Boolean
                (target as () -> Unit).invoke()
                Unit
            }
            1 -> ChooseByUiState::class.java.cast(result).let { state ->
                state.copy(searchText = (target as ChooseByAction.OnSearchTextChange).text)
            }
            else -> PlanListUiState::class.java.cast(result).let { state ->
                state.copy(
                    plans = (target as RegionPlansViewModel).regions.mapTo(ArrayList(target.regions.size)) { plan ->
                        val discountRow = PriceDiscountMapper.toDiscountState(plan, target.currentRegion)
                        // One card is built per region, in region order, into a list presized to
                        // the region count. The discount row is computed once and feeds both
                        // priceDiscount and bonusThreshold. The plural day string is picked by
                        // plan.duration, which is also its format argument.
                        TalneNixCardUi(
                            paymentCode = plan.paymentCode,
                            image = plan.image,
                            dataAmount = plan.dataAmount.toString(),
                            dataFormatted = formatDataAmount(plan.dataAmount, target.resourceProvider),
                            durationDaysFormatted = target.resourceProvider.getQuantityString(
                                R.plurals.mobile_data_details_plan_bundle_days,
                                plan.duration,
                                Integer.valueOf(plan.duration)
                            ),
                            locationsCount = formatInt(plan.countries.size),
                            actualPrice = target.resourceProvider.getFormattedString(
                                R.string.price_in_dollars,
                                formatCurrency(plan.price, plan.currency)
                            ).uppercase(),
                            priceDiscount = discountRow,
                            bonusThreshold = PriceDiscountMapper.toDiscountLabel(target.currentRegion, discountRow)
                        )
                    }
                )
            }
        }
    }
}
