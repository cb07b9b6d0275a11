/*
 * Acts as a reducer that folds loaded country plan pages into the screen's UiState. It is invoked
 * with the current state and chooses a price banner. That banner comes either from the result's
 * best offer or, when the unlimited banner is visible and a block exists, from that block. It then
 * replaces pages, selection, loading, error and banner fields in a single copy.
 */
package app.ui.quavavo

import app.quavavo.BestPriceBannerUiState
import app.locale.FlagResources
import app.locale.formatCurrency
import app.locale.formatDataAmount
import app.model3.EsimBundleEntry
import app.sort.CountryPlanPages
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import java.util.Locale
import l1.l_2

class PlanStateBuilder(
    private val viewModel: QuavaVoViewModel,
    private val block: EsimBundleEntry?,
    private val result: CountryPlanPages,
    private val selectedPos: Int,
    private val listData: ArrayList<QuavaVoSection>
) : Function1<Any, Any> {

    override fun invoke(arg: Any): Any {
        val state = arg as UiState
        val res = viewModel.resources
        // The best-price offer is used unless the unlimited banner is visible and a block is
        // given. With no best offer, the previous banner is kept, which may itself be null.
        val banner = if (!viewModel.unlimitedBannerVisible || block == null) {
            result.bestPrice?.let { offer ->
                val key = if (offer.isWorldwide) {
                    // Worldwide offers show a fixed label in place of a country name.
                    res.getString(2131886208)
                } else {
                    FlagResources.getCountryName(res, offer.isoName2)
                }
                // The info line joins the location name with a pluralized duration, passing the
                // duration as both the count and the format argument. It is upper-cased with
                // Locale.ROOT so casing does not follow the device locale.
                BestPriceBannerUiState(
                    code = offer.paymentCode,
                    price = l_2.b(
                        res.getFormattedString(
                            2131886158,
                            formatDataAmount(offer.dataAmount, res)
                        ),
                        null,
                        6
                    ),
                    offer = l_2.b(
                        res.getFormattedString(
                            2131886160,
                            formatCurrency(offer.price, offer.currency)
                        ),
                        null,
                        6
                    ),
                    info = res.getFormattedString(
                        2131886952,
                        key,
                        res.getQuantityString(
                            2131755024,
                            offer.duration,
                            offer.duration
                        )
                    ).uppercase(Locale.ROOT),
                    disclaimer = res.getString(2131886159)
                        .uppercase(Locale.ROOT)
                )
            } ?: state.banner
        } else {
            // block is smart-cast to non-null here because the first branch covers the null case.
            val country = FlagResources.getCountryName(res, block.isoName2)
            BestPriceBannerUiState(
                code = block.paymentCode,
                price = l_2.b(res.getString(2131886964), null, 6),
                offer = l_2.b(
                    res.getFormattedString(
                        2131886963,
                        formatCurrency(block.price, block.currency)
                    ),
                    null,
                    6
                ),
                info = res.getFormattedString(
                    2131886952,
                    country,
                    res.getQuantityString(
                        2131755024,
                        block.duration,
                        block.duration
                    )
                ).uppercase(Locale.ROOT),
                disclaimer = res.getString(2131886962)
                    .uppercase(Locale.ROOT)
            )
        }

        var position = selectedPos
        if (position <= -1) {
            // With no valid selection, this defaults to the middle Fixed section using integer
            // division: 5 Fixed sections give position 2, and none give 0.
            position = listData.count { it is QuavaVoSection.Fixed } / 2
        }

        var hasBanner = banner != null

        // Clears the loading and error flags together with setting the new pages, so a previous
        // failure stops showing.
        return state.copy(
            pages = listData,
            selectedBundlePos = position,
            isLoading = false,
            isError = false,
            banner = banner,
            hasBanner = hasBanner
        )
    }

}
