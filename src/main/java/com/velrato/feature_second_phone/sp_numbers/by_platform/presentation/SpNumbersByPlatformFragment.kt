/*
 * Shows the second-phone numbers on offer for one platform and country, with a header and country
 * list below and search matches coloured inside each number. onCreate runs before the view exists:
 * it passes the route's (SecondPhoneRoute.NumbersByPlatform) arguments to the view model, restarts its country-flow job and starts
 * loading numbers. Country data is fetched only when the view model holds none. onViewCreated then
 * sets up both RecyclerViews and the retry buttons, and observes the view model's state and
 * one-off events plus the activity-wide header search. PhoneNumbersAdapter draws each number row
 * and uses its searchQuery field to colour the matched digits.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation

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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation.mapper.toSpNumbersByPlatformFragmentArgs
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.PhoneHelper
import com.velrato.core_resources.applyDiscount
import com.velrato.core_resources.formatDecimal
import com.velrato.feature_synevik.SyneVikManager
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.HeaderAdapter
import com.velrato.feature_second_phone.adapters.PhoneCountriesAdapter
import com.velrato.feature_second_phone.databinding.FragmentSpNumbersByPlatformBinding
import com.velrato.feature_second_phone.databinding.ItemSpNumberForPlatformBinding
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformViewModel.SpNumberUI
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class SpNumbersByPlatformFragment : Hilt_SpNumbersByPlatformFragment(R.layout.fragment_sp_numbers_by_platform) {
    internal val binding by FragmentViewBindingDelegate(FragmentSpNumbersByPlatformBinding::class.java, this)

    @Inject lateinit var syneVikManager: SyneVikManager

    /**
     * The platform and phoneCountry arguments are read in both onCreate and onViewCreated, so they
     * must always be present in the route.
     */
    private val args by lazy { requireRouteFromFragment<SecondPhoneRoute.NumbersByPlatform>().toSpNumbersByPlatformFragmentArgs() }
    internal val viewModel by viewModels<SpNumbersByPlatformViewModel>()
    /**
     * Scoped to the activity, so the header search state and title are shared with the activity
     * and any other fragment that uses the same view model.
     */
    internal val headerSearchViewModel by activityViewModels<HeaderSearchViewModel>()
    /**
     * Each adapter comes from SpNumbersProvider with its own integer selector and is cast to a
     * concrete type in onViewCreated. The selector must yield that exact type, or the cast throws
     * ClassCastException.
     */
    internal val phoneNumbersAdapter by lazy(SpNumbersProvider(this, 0))
    internal val headerAdapter by lazy(SpNumbersProvider(this, 2))
    internal val countriesAdapter by lazy(SpNumbersProvider(this, 3))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            platformList.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = phoneNumbersAdapter as PhoneNumbersAdapter
            }
            list.run {
                layoutManager = LinearLayoutManager(requireContext())
                // ConcatAdapter places the header rows before the country rows in one scrolling
                // list.
                adapter = ConcatAdapter(headerAdapter as HeaderAdapter, countriesAdapter as PhoneCountriesAdapter)
            }
            errorView.setOnRetryClickListener { SpNumbersProvider(this@SpNumbersByPlatformFragment, 4)() }
            emptySearch.textView.setOnClickListener(ErrorRetryClickListener(this@SpNumbersByPlatformFragment))

        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not stacked up when the view is created again.
        viewModel.state.observe(viewLifecycleOwner, SpNumbersListener(this, 0))
        viewModel.singleEvents.observe(viewLifecycleOwner, SpNumbersListener(this, 3))

        headerSearchViewModel.apply {
            state.observe(viewLifecycleOwner, SpNumbersListener(this@SpNumbersByPlatformFragment, 1))
            navigationEvent.observe(viewLifecycleOwner, SearchEventObserver(this@SpNumbersByPlatformFragment))
            setTitle(R.string.sp_number_title, isSearchBtnVisible = false, isFilterBtnVisible = true)
        }

        with(args) {
            platform.let { binding.icon.setImageResource(it.icon); binding.subtitle.text = it.name }
            phoneCountry.let(::bindCountry)
        }

        // This is set on the activity window, so the window does not resize or pan for the
        // keyboard. The setting persists after this fragment is left.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }


    /**
     * clipToOutline trims the flag image to the outline of the view's background shape.
     */
    internal fun bindCountry(country: SecondPhoneCountry) {
        binding.image.apply {
            clipToOutline = true
            setImageResource(FlagCountryMapper.getFlagResId(requireActivity(), country.code))
        }
        binding.title.text = getString(R.string.sp_number_for_country, country.country)
    }

    /**
     * This runs once per fragment instance, while the view model can outlive it, so the code below
     * must allow for work already started by an earlier instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.run {
            // This is dispatched first, because the country load below reads getState().platform
            // after it and skips loading when that is null.
            dispatch(SpNumbersByPlatformViewModel.Action.SetInitialData(args.platform, args.phoneCountry))

            // Cancelling the previous job keeps only one subscription to the country flow alive
            // when a recreated fragment reuses the same view model.
            currentJob?.cancel()
            currentJob = viewModelScope.launch {
                subscribeToPhoneCountriesFlow(args.platform)
            }

            loadNumbers()

            // A non-empty spCountries means data is already loaded, so a recreated fragment does
            // not fetch it again.
            if (spCountries.isEmpty()) {
                viewState.platform?.let {
                    viewModelScope.launch {
                        loadSpCountriesData(it)
                    }
                }
            }
        }
    }

    /**
     * The two text colours are read once per holder and not on every bind.
     */
    internal class PhoneNumberVH(val binding: ItemSpNumberForPlatformBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        val defaultTextColor: Int = context.getColor(R.color.text_secondary)
        val highlightColor: Int = context.getColor(R.color.text_primary)

        init {
            binding.platformIcon.clipToOutline = true
        }
    }

    /**
     * Rows count as the same item when secondPhoneNumber matches, and as unchanged only when the
     * whole SpNumberUI is equal.
     */
    internal class PhoneNumbersAdapter(private val inflater: LayoutInflater, val itemClickListener: SpNumbersListener)
        : ListAdapter<SpNumberUI, PhoneNumberVH>(object : DiffUtil.ItemCallback<SpNumberUI>() {
            override fun areItemsTheSame(oldItem: SpNumberUI, newItem: SpNumberUI) = oldItem.secondPhoneNumber == newItem.secondPhoneNumber
            override fun areContentsTheSame(oldItem: SpNumberUI, newItem: SpNumberUI) = oldItem == newItem
        }) {

        // Changing this field does not rebind any row, so visible rows keep their old highlight
        // until they are bound again.
        var searchQuery: String = ""

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhoneNumberVH(
            ItemSpNumberForPlatformBinding.inflate(inflater, parent, false)
        )

        override fun onBindViewHolder(holder: PhoneNumberVH, position: Int) {
            val item = getItem(position)

            with(holder) {
                with(item.secondPhoneNumber) {
                    val query = searchQuery
                    with(itemView) {
                        with(binding) {
                            val formatedNumber = PhoneHelper.formatMaskedNumber(phoneNumber, countryCode, isKycRequired, isPartiallyHidden)
                            val spannable = SpannableString(formatedNumber)
                            // With a blank query no span is added and the number keeps the view's
                            // own colour.
                            if (query.isNotBlank()) {
                                val formatedNumberCleaned = formatedNumber.replace(" ", "").replace("-", "")
                                val queryCleaned = query.replace(" ", "").replace("-", "")

                                // Set default color
                                spannable.setSpan(ForegroundColorSpan(defaultTextColor), 0, formatedNumber.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                                // Calculate offset
                                val startIndex = formatedNumberCleaned.indexOf(queryCleaned, ignoreCase = true)
                                if (startIndex >= 0) {
                                    var validCharCount = 0
                                    var actualStart = -1
                                    var actualEnd = -1

                                    // validCharCount counts only non-separator characters. The
                                    // start index is recorded where that count equals startIndex,
                                    // and the walk stops at the last matched character, so the
                                    // span skips no digits and may cover separators inside the
                                    // match.
                                    for (i in formatedNumber.indices) {
                                        val char = formatedNumber[i]
                                        if (char != ' ' && char != '-') {
                                            if (validCharCount == startIndex) {
                                                actualStart = i
                                            }
                                            if (validCharCount == startIndex + queryCleaned.length - 1) {
                                                actualEnd = i + 1
                                                break
                                            }
                                            validCharCount++
                                        }
                                    }

                                    // A query made only of spaces or dashes cleans to an empty
                                    // string. indexOf then returns 0, but actualEnd stays at -1,
                                    // so this check leaves the number without a highlight.
                                    if (actualStart >= 0 && actualStart < actualEnd) {
                                        spannable.setSpan(ForegroundColorSpan(highlightColor), actualStart, actualEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                }
                            }
                            secondaryText.apply {
                                // A mobile number gets the selected state and the mobile label;
                                // any other number shows its locality and is not selected.
                                secondaryText.isSelected = phoneType == NumberType.MOBILE
                                secondaryText.text = if (phoneType == NumberType.MOBILE) itemView.resources.getString(R.string.mobile_phone) else locality
                            }
                            tertiaryText.text = spannable
                            // The button string holds markup, so it goes through Html.fromHtml
                            // after the price passes through applyDiscount with 0 and
                            // formatDecimal.
                            statusText.text = Html.fromHtml(itemView.resources.getString(R.string.sp_buy_button, formatDecimal(applyDiscount(price, 0))))
                            kysBox.visibility = if (isKycRequired) View.VISIBLE else View.GONE
                            platformIcon.setImageResource(FlagCountryMapper.getFlagResId(context, countryCode))
                            smsIc.visibility = if (hasSms) View.VISIBLE else View.GONE
                            callIc.visibility = if (hasCall) View.VISIBLE else View.GONE

                            // A new listener is made on every bind, so a recycled row always
                            // reports the item it currently shows.
                            itemView.setOnClickListener(PhoneNumberClickListener(this@PhoneNumbersAdapter, item))
                        }
                    }
                }
            }
        }
    }
}
