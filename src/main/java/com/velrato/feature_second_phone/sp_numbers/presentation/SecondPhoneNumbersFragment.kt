/*
 * Shows the second-phone numbers available for one country, along with a country picker list and a
 * state picker list, and opens a tapped number's details. On creation the fragment logs a show
 * event, sets the country from its route (SecondPhoneRoute.Numbers) and starts loading. On resume it reloads
 * if the stored state filter differs from the one held by the view model. One observer of the view
 * model state drives all visibility, list contents and header texts, while the shared search view
 * model feeds the typed search text back in. PhoneNumbersAdapter renders each number, colours the
 * part that matches the query, and shows its type, price, capabilities and a short provider tag.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation.mapper.toSecondPhoneNumbersFragmentArgs
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.PhoneHelper
import com.velrato.core_resources.applyDiscount
import com.velrato.core_resources.formatDecimal
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_synevik.SyneVikManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.HeaderAdapter
import com.velrato.feature_second_phone.adapters.PhoneCountriesAdapter
import com.velrato.feature_second_phone.adapters.PhoneStateAdapter
import com.velrato.feature_second_phone.databinding.FragmentSecondPhoneNumbersBinding
import com.velrato.feature_second_phone.databinding.ItemSecondPhoneNumberBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class SecondPhoneNumbersFragment : Hilt_SecondPhoneNumbersFragment(R.layout.fragment_second_phone_numbers) {

    /**
     * Holds the row binding and resolves the base and highlight colours once, when the holder is
     * created, so binding a row does not look them up again.
     */
    class PhoneNumberVH(val binding: ItemSecondPhoneNumberBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = itemView.context
        val primaryTextColor = context.getColor(R.color.text_color_primary)
        val highlightColor = context.getColor(R.color.brand_secondary)
    }

    class PhoneNumbersAdapter(
        private val inflater: LayoutInflater,
        private val countryCode: String,
        private val listener: (SecondPhoneNumbersViewModel.SecondPhoneNumberUI) -> Unit
    ) : ListAdapter<SecondPhoneNumbersViewModel.SecondPhoneNumberUI, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SecondPhoneNumbersViewModel.SecondPhoneNumberUI>() {
        /**
         * Two rows are the same item when their number values are equal; a row is redrawn when any
         * field of the UI item differs, such as the discount.
         */
        override fun areItemsTheSame(
            oldItem: SecondPhoneNumbersViewModel.SecondPhoneNumberUI,
            newItem: SecondPhoneNumbersViewModel.SecondPhoneNumberUI
        ): Boolean = oldItem.secondPhoneNumber == newItem.secondPhoneNumber

        override fun areContentsTheSame(
            oldItem: SecondPhoneNumbersViewModel.SecondPhoneNumberUI,
            newItem: SecondPhoneNumbersViewModel.SecondPhoneNumberUI
        ): Boolean = oldItem == newItem
    }) {

        // The fragment sets this query before each submitList, and it is used to colour matching
        // digits. It is read only in onBindViewHolder, so a changed query rebinds the rows already
        // on screen, which the diff keeps when the same numbers match.
        var searchQuery: String = ""
            set(value) {
                if (field != value) {
                    field = value
                    notifyItemRangeChanged(0, itemCount)
                }
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemSecondPhoneNumberBinding.inflate(inflater, parent, false)
            return PhoneNumberVH(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever returns PhoneNumberVH.
            val phoneNumberVH = holder as PhoneNumberVH
            val ui = getItem(position)

            val spNumber = ui.secondPhoneNumber
            val itemDiscount = ui.discountPercent

            val queryUnformatted = searchQuery
            val itemView = phoneNumberVH.itemView
            val binding = phoneNumberVH.binding
            val phoneNumber = PhoneHelper
                .formatMaskedNumber(
                spNumber.phoneNumber,
                spNumber.countryCode,
                spNumber.isKycRequired,
                spNumber.isPartiallyHidden
            )
            val spannableString = SpannableString(phoneNumber)

            //highlight number
            if (queryUnformatted.isNotBlank()) {
                // Spaces and dashes are removed from both sides, so a query typed with or without
                // separators matches the digits of the formatted number.
                val unFormattedNumber = phoneNumber.replace(" ", "").replace("-", "")
                val unFormattedQuery = queryUnformatted.replace(" ", "").replace("-", "")
                // When a query is active, the whole number is first painted in the primary colour,
                // and the match is then painted over it.
                spannableString.setSpan(
                    ForegroundColorSpan(phoneNumberVH.primaryTextColor), 0, phoneNumber.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search ignores case and runs on the stripped strings, so the result is an
                // index into the stripped number, not into the displayed text.
                val highlightStart = unFormattedNumber.indexOf(unFormattedQuery, 0, true)
                if (highlightStart >= 0) {
                    var highlightStartFormatted = -1
                    var highlightEndFormatted = -1

                    var unformattedIndex = 0
                    // Walks the displayed text, counting only non-separator characters, to map the
                    // stripped match back to displayed positions. Example: for the displayed
                    // number "+1 415-555-0100" and the query "5550", the stripped number is
                    // "+14155550100" and the match starts at 5. Counted character 5 is at
                    // displayed index 7 and counted character 8 is at index 11, so the span runs
                    // from 7 to 12 and covers "555-0", dash included.
                    for (i in phoneNumber.indices) {
                        if (phoneNumber[i] == ' ' || phoneNumber[i] == '-') {
                            continue
                        }
                        if (unformattedIndex == highlightStart) highlightStartFormatted = i
                        if (unformattedIndex == highlightStart + unFormattedQuery.length - 1) {
                            highlightEndFormatted = i + 1
                            break
                        }
                        unformattedIndex++
                    }

                    // Guards the case where nothing was mapped. A query made only of dashes is not
                    // blank, but it strips to an empty string, so indexOf returns 0. The end
                    // position is then never reached and stays -1, and no highlight span is set.
                    if (highlightStartFormatted in 0..<highlightEndFormatted) {
                        spannableString.setSpan(
                            ForegroundColorSpan(phoneNumberVH.highlightColor), highlightStartFormatted, highlightEndFormatted, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            val kysBox = binding.kysBox
            val providerTv = binding.providerTv
            val statusText = binding.statusText

            // The KYC box shows only for numbers that require it, and the status text is selected
            // only for mobile numbers.
            kysBox.isVisible = spNumber.isKycRequired
            statusText.isSelected = spNumber.phoneType == NumberType.MOBILE

            // Mobile numbers show a fixed label. Other numbers show their locality, or the region
            // name for their country code when locality is null.
            val text = if (spNumber.phoneType == NumberType.MOBILE){
                itemView.resources.getString(R.string.number_type_mobile)
            } else {
                spNumber.locality ?: FlagCountryMapper.getRegionNameDefault(phoneNumberVH.context, spNumber.countryCode)
            }

            statusText.text = text

            binding.actionText.text = spannableString
            // The price shown is the number's price after the item's discount percent is applied,
            // inserted into an HTML-formatted resource string.
            binding.titleText.text = Html.fromHtml(itemView.resources.getString(R.string.monthly_charge, formatDecimal(applyDiscount(spNumber.price, itemDiscount))))
            binding.smsIc.isVisible = spNumber.hasSms
            binding.callIc.isVisible = spNumber.hasCall
            providerTv.isGone = true

            // The when covers every PhoneProvider case. For an unknown provider the tag is the
            // last two characters of the raw value, or the whole value if it is shorter.
            val providerName = when (val phoneProvider = spNumber.phoneProvider) {
                PhoneProvider.Meldarex -> {
                    "te"
                }

                PhoneProvider.Twilio -> {
                    "tw"
                }

                PhoneProvider.Melbevex -> {
                    "vo"
                }

                is PhoneProvider.Unknown -> {
                    phoneProvider.rawValue.takeLast(2)
                }
            }

            providerTv.text = providerName

            // The listener is replaced on every bind, so a recycled row always reports the item it
            // currently shows.
            itemView.setOnClickListener {
                listener(ui)
            }
        }

    }

    /**
     * Injected by Hilt before onCreate; used only by the support text in the empty-search view.
     */
    @Inject
    lateinit var syneVikManager: SyneVikManager

    private val binding by FragmentViewBindingDelegate(FragmentSecondPhoneNumbersBinding::class.java, this)
    private val navArgs: SecondPhoneNumbersFragmentArgs by lazy { requireRouteFromFragment<SecondPhoneRoute.Numbers>().toSecondPhoneNumbersFragmentArgs() }
    private val viewModel: SecondPhoneNumbersViewModel by viewModels()
    /**
     * Scoped to the activity, so its search state, title and result actions are shared with other
     * screens of the same activity.
     */
    private val sharedViewModel: HeaderSearchViewModel by activityViewModels()

    private inline val layoutContext get() = requireContext()

    /**
     * Created on first access in onViewCreated. A tapped number opens its details through the
     * view model's navigator.
     */
    private val phoneNumbersAdapter by lazy { PhoneNumbersAdapter(
        layoutInflater,
        navArgs.countryISOCode,
        {
            viewModel.onNumberClicked(it.secondPhoneNumber)
        }
    ) }

    private val headerAdapter by lazy { HeaderAdapter(layoutInflater
    ) }

    /**
     * Tapping a country makes it the screen's phone country and loads its numbers.
     */
    private val phoneCountriesAdapter by lazy { PhoneCountriesAdapter(
        layoutInflater, onSecondPhoneClickedListener = {
            viewModel.dispatch(SecondPhoneNumbersViewModel.Action.ShowPhoneCountry(it))
            viewModel.loadData()
        }, onCountryCodeClickedListener = null
    ) }

    /**
     * Tapping a state passes its name and phone code as the new state filter.
     */
    private val phoneStateAdapter by lazy { PhoneStateAdapter(layoutInflater) {
        viewModel.onStateSelected(it.stateName, it.phoneCode.toString())
    } }

    override fun onResume() {
        super.onResume()
        val currentStoreSelectedState = viewModel.viewState.statePhoneCodeFilter
        val getStateFilterUseCase = viewModel.getStateFilterUseCase
        // A null stored code counts as an empty string, so having no stored code matches an empty
        // filter in the view model and causes no reload.
        val savedStateCode = getStateFilterUseCase.getPhoneCode() ?: ""
        // Reload when the saved state filter no longer matches the current one
        if (currentStoreSelectedState != savedStateCode){
            // Without a stored name, the localized all-states label is used. The filter action is
            // dispatched before loadData is called.
            val savedStateName = getStateFilterUseCase.getName()
                ?: getString(R.string.all_states)
            viewModel.dispatch(SecondPhoneNumbersViewModel.Action.StatesFilterChanged(savedStateName, savedStateCode))
            viewModel.loadData()
        }
    }

    /**
     * Runs once per fragment instance, not on each view recreation, so the show event is logged
     * and data is loaded once even when the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            val phoneCountry = navArgs.phoneCountry
            val countryCode = navArgs.countryISOCode

            analyticsManager.logEvent(
                "choose_number_show",
                mapOf("geo_code" to AnalyticsValue.StringVal(countryCode)),
            )

            // A full phoneCountry argument takes precedence; otherwise the country is looked up by
            // its ISO code.
            if (phoneCountry != null){
                dispatch(SecondPhoneNumbersViewModel.Action.ShowPhoneCountry(phoneCountry))
            } else {
                dispatch(SecondPhoneNumbersViewModel.Action.ShowCountryByISOCode(countryCode))
            }

            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            imageView.clipToOutline = true
            phoneRecyclerView.layoutManager = LinearLayoutManager(layoutContext)
            phoneRecyclerView.adapter = phoneNumbersAdapter

            recyclerView.layoutManager = LinearLayoutManager(layoutContext)
            // The country list shows the header row followed by the countries.
            recyclerView.adapter = ConcatAdapter(
                headerAdapter,
                phoneCountriesAdapter
            )

            optionRecyclerView.layoutManager = LinearLayoutManager(layoutContext)
            // The state list shows the header row followed by the states, and is used instead of
            // the country list when showStatesList is set.
            optionRecyclerView.adapter = ConcatAdapter(
                headerAdapter,
                phoneStateAdapter
            )

            errorView.setOnRetryClickListener {
                viewModel.loadData()
            }

            emptySearchBinding.textView.setOnClickListener {
                syneVikManager.showSupportChat()
            }
        }

        // Single render path: every state emission recomputes visibility and resubmits all lists.
        viewModel.state.observe(viewLifecycleOwner) { ui ->
            binding.apply {

                // The flag of the screen's country (by its ISO code).
                imageView.setImageResource(FlagCountryMapper.getFlagResId(layoutContext, ui.countryISOCode))

                errorView.isVisible = ui.isError
                // The empty-search view appears only when a non-empty query returns no results,
                // not when the initial list is empty.
                emptySearchBinding.root.isVisible = !ui.isLoading && ui.numbers.isEmpty() &&
                    ui.spCountries.isEmpty() && ui.searchText.isNotEmpty()
                loaderView.isVisible = ui.isLoading

                // A load without a chosen phone country is the country (or state) list's load.
                val isCountryLoading = ui.isLoading && ui.phoneCountry == null
                // During country loading or after an error, the state list is hidden. The country
                // list is hidden only during country loading, so after an error it keeps its last
                // content.
                if (ui.isError || isCountryLoading){
                    optionRecyclerView.isVisible = false
                    binding.optionRecyclerView.adapter?.notifyDataSetChanged()
                    if (isCountryLoading){
                        recyclerView.isVisible = false
                    }
                } else {
                    if (ui.showStates){
                        recyclerView.isVisible = false
                        optionRecyclerView.isVisible =  true
                        phoneStateAdapter.submitList(ui.spStates)
                    } else {
                        recyclerView.isVisible = true
                        optionRecyclerView.isVisible = false
                        phoneCountriesAdapter.submitList(ui.spCountries)
                    }
                }

                // The query is stored on the adapter before the list is submitted, so rows bound
                // by this submit highlight against it. A blank query is stored as empty, which
                // turns highlighting off.
                if (ui.searchText.isNotBlank()) {
                    phoneNumbersAdapter.searchQuery = ui.searchText
                    phoneNumbersAdapter.submitList(ui.numbers)
                } else {
                    phoneNumbersAdapter.searchQuery = ""
                    phoneNumbersAdapter.submitList(ui.numbers)
                }

                // The shimmer runs while the numbers load (the screen's search filters loaded
                // numbers in place, so it has no load of its own).
                shimmerView.isVisible = ui.isLoading
                if (ui.isLoading) shimmerView.showShimmer(true) else shimmerView.hideShimmer()

                titleText.isVisible = !ui.isLoading
                titleText.text = getString(R.string.sp_number_for_country,
                    ui.phoneCountry?.country ?: FlagCountryMapper.getRegionNameDefault(layoutContext, ui.countryISOCode))

                // INVISIBLE rather than GONE keeps the subtitle's space in the layout.
                subtitleText.visibility = if (ui.showStates) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                subtitleText.text = ui.stateNameFilter
            }
        }

        sharedViewModel.state.observe(viewLifecycleOwner) {
            // The header's search text becomes the screen's search text; an unchanged text (the
            // header re-emitting for another field) is ignored.
            if (it.searchText != viewModel.viewState.searchText) {
                viewModel.onSearchTextChanged(it.searchText)
            }
        }

        // The header's navigation event opens the number-type filter.
        sharedViewModel.navigationEvent.observe(viewLifecycleOwner) { viewModel.onFilterClicked() }

        // Search in the header is enabled for every country except the ISO code "US".
        sharedViewModel.setTitle(R.string.search_label_phone, isSearchBtnVisible = navArgs.countryISOCode != "US")

        // With SOFT_INPUT_ADJUST_NOTHING, the window neither resizes nor pans when the keyboard
        // opens, so the keyboard is drawn over the content.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

}
