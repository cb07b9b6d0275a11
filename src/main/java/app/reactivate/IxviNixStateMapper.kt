/*
 * Builds the complete reactivation screen state from a profile, a reactivate reason and a
 * suggestions flag. It reads resources and context from the view model's text provider and formats
 * the current plan from the profile's subtype and bundle type. It then picks the title, subtitle
 * and action label by reason, and builds a suggested new plan only for some reasons. When the flag
 * is set, it maps the view model's suggestion entries into list items. The result is a fresh state
 * that carries over only the loading flag.
 */
package app.reactivate

import app.locale.FlagResources
import app.locale.formatCurrency
import app.locale.formatDataAmount
import app.locale.formatEntryTitle
import app.locale.resolveFlagRes
import app.model3.AvailableProfileEntry
import app.model3.EsimBundleEntry
import app.ui.compose5.SpannedTextConverter
import com.velrato.core.domain.entry.BondioProfile
import com.velrato.core.domain.entry.EsimBundleType
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.MtxProfile
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.core.navigation.args.ReactivateReasonArgs
import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixViewModel

/**
 * Works as a state-to-state function, so it can be applied to the current IxviNixUiState; the four
 * constructor values stay fixed for the mapper's life and supply all displayed content.
 */
internal class IxviNixStateMapper(
    private val viewModel: IxviNixViewModel,
    private val profile: Profile,
    private val reason: ReactivateReasonArgs,
    private val showSuggestions: Boolean
) : (IxviNixUiState) -> IxviNixUiState {

    /**
     * Reads viewModel.textProvider, viewModel.suggestions and balance texts at call time, so the
     * view model must be ready before invoke runs.
     */
    override fun invoke(state: IxviNixUiState): IxviNixUiState {
        val resources = viewModel.textProvider.resources
        val context = viewModel.textProvider.context
        val headerTitle = SpannedTextConverter.toAnnotatedText(htmlTitle = resources.getCharSequence(R.string.s_reactivate_plans_title), false)

        // Without an else branch, this when must cover every Profile subtype, so adding a subtype
        // breaks compilation until a branch is added here.
        val (currentName, currentAmount) = when (profile) {
            is TopConnectProfile -> {
                // TopConnect shows a fixed world name and formats its own balance with its
                // currency; the other subtypes use formatEntryTitle and the view model's balance
                // text.
                val name = resources.getString(R.string.s_global_world_countries)
                val data = profile.data
                val amount = formatCurrency(amount = data.balance, currency = data.currency)
                name to amount
            }

            is MtxProfile -> formatEntryTitle(
                entry = profile.data,
                resources = resources
            ) to viewModel.getBalanceText(profile)
            is EsimGoProfile -> formatEntryTitle(
                entry = profile.data,
                resources = resources
            ) to viewModel.getBalanceText(profile)
            is BondioProfile -> formatEntryTitle(
                entry = profile.data,
                resources = resources
            ) to viewModel.getBalanceText(profile)
        }

        // Only Local bundles look up a flag through the context by ISO name; Regional and Global
        // both use the region flag.
        val flag = when (profile.bundleType) {
            EsimBundleType.Local -> FlagResources.getFlagResId(context, profile.data.isoName)
            EsimBundleType.Regional -> FlagResources.getFlagForRegion(profile.data.isoName)
            EsimBundleType.Global -> FlagResources.getFlagForRegion(profile.data.isoName)
        }
        // The image is marked cropped only for Local bundles; the duration uses
        // profile.data.duration as both the plural count and the format argument.
        val currentPlan = CurrentPlanUiState(
            isImageCropped = profile.bundleType == EsimBundleType.Local,
            imageRes = flag,
            name = currentName,
            amount = currentAmount,
            duration = resources.getQuantityString(
                R.plurals.s_mobile_data_validity_in_days,
                profile.data.duration,
                profile.data.duration
            )
        )

        // The title, subtitle and action label each come from their own when over the same reason.
        // Price changed and provider not available share the continue label, while the SIM case
        // offers contacting support.
        val title = resources.getString(
            when (reason) {
                is ReactivateReasonArgs.OfferNotAvailable -> R.string.s_mobile_data_offer_not_available
                is ReactivateReasonArgs.OfferNotAvailableOnTheSim -> R.string.s_mobile_data_offer_not_available_on_the_resolver_sim
                is ReactivateReasonArgs.OfferPriceChanged -> R.string.s_mobile_data_offer_price_changed
                is ReactivateReasonArgs.ProviderNotAvailable -> R.string.s_mobile_data_provider_not_available
            }
        )

        val subtitle = resources.getString(
            when (reason) {
                is ReactivateReasonArgs.OfferNotAvailable -> R.string.s_mobile_data_no_longer_available_message
                is ReactivateReasonArgs.OfferNotAvailableOnTheSim -> R.string.s_mobile_data_not_available_on_the_resolver_sim
                is ReactivateReasonArgs.OfferPriceChanged -> R.string.s_mobile_data_original_offer_price_changed
                is ReactivateReasonArgs.ProviderNotAvailable -> R.string.s_mobile_data_provider_not_available_message
            }
        )

        val actionText = resources.getString(
            when (reason) {
                is ReactivateReasonArgs.OfferNotAvailable -> R.string.s_global_okay
                is ReactivateReasonArgs.OfferNotAvailableOnTheSim -> R.string.s_global_contact_support
                is ReactivateReasonArgs.OfferPriceChanged -> R.string.s_esim_continue
                is ReactivateReasonArgs.ProviderNotAvailable -> R.string.s_esim_continue
            }
        )

        // A suggested plan exists only for price changed and provider not available; the other two
        // reasons leave newPlan null.
        val suggestionBundle = when (reason) {
            is ReactivateReasonArgs.OfferNotAvailable,
            is ReactivateReasonArgs.OfferNotAvailableOnTheSim -> null

            is ReactivateReasonArgs.OfferPriceChanged,
            is ReactivateReasonArgs.ProviderNotAvailable -> IxviNixViewModel.getOfferCountries(reason)
        }
        val suggestedDataPlan = suggestionBundle?.let { bundle ->
            val isoCode = bundle.isoName2
            val countries = bundle.countries
            // The region name is always computed: it serves as the card title and as the coverage
            // fallback when the country list is empty.
            val coverageRegion = FlagResources.getRegionName(resources, isoCode, countries.size)
            // Example: 3 countries give the plural count text and a clickable coverage; 1 country
            // gives that country's name; 0 countries give the region name. The last two cases are
            // not clickable.
            val coverageText = when {
                countries.size > 1 -> resources.getQuantityString(
                    R.plurals.esim_credentials_multiple_countries,
                    countries.size,
                    countries.size
                )
                countries.size == 1 -> countries.single().country
                else -> coverageRegion
            }
            NewPlanUiState(
                isImageCropped = bundle.resolveBundleType() == EsimBundleType.Local,
                imageRes = resolveFlagRes(bundle, context),
                title = coverageRegion,
                dataAmount = formatDataAmount(bundle.dataAmount, resources),
                price = formatCurrency(bundle.price, bundle.currency),
                duration = resources.getQuantityString(
                    R.plurals.s_mobile_data_validity_in_days,
                    bundle.duration,
                    bundle.duration
                ),
                coverage = coverageText,
                isCoverageClickable = countries.size > 1
            )
        }

        // With showSuggestions false, the suggestions title is empty and the list is empty, and
        // isSuggestionsVisible is false too.
        val suggestionsTitle =
            if (showSuggestions) resources.getString(R.string.s_mobile_data_reactivate_plans_suggestions_title) else ""

        val uiSuggestions = if (showSuggestions) {
            // index is the entry's position in viewModel.suggestions, so the list keeps its order.
            // The coverage name comes from the world string, a country name looked up by code, or
            // the regional country field.
            viewModel.suggestions.mapIndexed { index, bundleEntry ->
                val coverageName = when (val entryCoverage = bundleEntry.coverage) {
                    is AvailableProfileEntry.Coverage.GlobalCoverage -> resources.getString(R.string.s_global_world_countries)
                    is AvailableProfileEntry.Coverage.LocalCoverage -> FlagResources.getCountryName(
                        res = resources,
                        isoName = entryCoverage.local.code
                    )

                    is AvailableProfileEntry.Coverage.RegionalCoverage -> entryCoverage.regional.country
                }

                // A missing megabytes value shows the unlimited text, and a missing days value
                // shows the valid text; present values are converted with toInt before formatting.
                SuggestionUiState(
                    index = index,
                    imageUrl = bundleEntry.image,
                    title = coverageName,
                    data = bundleEntry.megabytes
                        ?.let { formatDataAmount(it.toInt(), resources) }
                        ?: resources.getString(R.string.s_global_unlimited),
                    duration = bundleEntry.days
                        ?.let {
                            // The day count serves both as the plural selector and as the format
                            // argument.
                            resources.getQuantityString(
                                R.plurals.s_mobile_data_validity_in_days,
                                it.toInt(),
                                it.toInt()
                            ) ?: resources.getString(R.string.s_global_valid)
                        }
                        ?: resources.getString(R.string.s_global_valid)
                )
            }
        } else {
            emptyList()
        }

        // Builds a new state rather than copying the old one, so any field set elsewhere is
        // replaced; only isLoading survives from the incoming state.
        return IxviNixUiState(
            headerTitle = headerTitle,
            currentPlan = currentPlan,
            title = title,
            subtitle = subtitle,
            actionText = actionText,
            newPlan = suggestedDataPlan,
            suggestions = uiSuggestions,
            isSuggestionsVisible = showSuggestions,
            suggestionsTitle = suggestionsTitle,
            isLoading = state.isLoading
        )
    }


}
