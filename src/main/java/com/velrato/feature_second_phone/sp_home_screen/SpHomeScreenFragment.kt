/*
 * Runs the second-phone home screen: a five-item bottom bar sends tab changes and actions to a
 * view model scoped to this fragment, and a collapsible list of the user's numbers can be shown
 * over the content. The header view model is shared at activity scope. It supplies the phones and
 * the selected one. Each update is passed on to this screen's view model and turned into adapter
 * rows that flag the selected number. Tapping the top frame shows or hides the list with a 700 ms
 * content animation and a background alpha fade. The isAnimating flag keeps a new transition from
 * starting while one is running. The back button closes the list before it leaves the screen.
 */
package com.velrato.feature_second_phone.sp_home_screen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.navigation.toBundle
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_change_sp_name.ChangeSPNameDialogFragment
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.FragmentSpHomeScreenBinding
import com.velrato.feature_second_phone.databinding.ItemSpSelectorBinding
import com.velrato.feature_second_phone_bottom_bar.BottomBarSP
import com.velrato.feature_second_phone_header.HeaderPhoneViewModel
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.toServerName
import com.velrato.rep_second_phone.utils.SPDisplayHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SpHomeScreenFragment : Hilt_SpHomeScreenFragment(R.layout.fragment_sp_home_screen) {

    private val binding by FragmentViewBindingDelegate(FragmentSpHomeScreenBinding::class.java, this)
    private val viewModel by viewModels<SpHomeScreenViewModel>()
    /**
     * Scoped to the activity, so the phone list and selection it holds are shared with the header
     * outside this fragment.
     */
    private val headerViewModel by activityViewModels<HeaderPhoneViewModel>()
    private val navArgs by navArgs<SpHomeScreenFragmentArgs>()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * True while a show or hide transition is running; it is set by animationListener and cleared
     * by it or by the hide fade's end.
     */
    private var isAnimating: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = phonesAdapter
            // With no item animator, resubmitting the list when the selection moves does not play
            // change animations on the rows.
            itemAnimator = null
        }
        binding.topFrame.setOnClickListener { togglePhoneSelector() }

        // The bar is written only when it differs from the state's tab, and every tab value is
        // also reported to the header view model.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            // The bar's Settings item is id 4; the Home and History tabs both show the Home item.
            val tabId = if (state.selectedTab == HeaderPhoneViewModel.SpHomeTab.Settings) 4 else 0
            if (tabId != binding.bottomBar.selectedId) binding.bottomBar.selectedId =
            tabId
            headerViewModel.dispatch(HeaderPhoneViewModel.Action.SpHomeTabChanged(state.selectedTab))
        }

        // Each header emission re-syncs the selected phone and rebuilds the selector rows.
        headerViewModel.phonesState.observe(viewLifecycleOwner) { it.handle() }
        headerViewModel.additionalAction.observe(viewLifecycleOwner) { it.handle() }

        with(binding.bottomBar){
            setItems(listOf(BottomBarSP.Item(0,getString(R.string.home_screen_home),R.drawable.ic_sp_home_bar),
                BottomBarSP.Item(1,getString(R.string.home_screen_call),R.drawable.ic_sp_call_bar),
                BottomBarSP.Item(2,getString(R.string.home_screen_messages),R.drawable.ic_sp_messages_bar),
                BottomBarSP.Item(3,getString(R.string.home_screen_protect),R.drawable.ic_sp_protect_bar),
                BottomBarSP.Item(4,getString(R.string.settings_title),R.drawable.ic_sp_settings_bar)))
            // Only ids 0 and 4 switch tabs (Home and Settings); ids 1 to 3 dispatch one-off
            // actions and leave the tab as it is.
            setItemSelectListener { item ->
                when (item.id) {
                    0 -> viewModel.dispatch(
                        SpHomeScreenViewModel.Action.ChangeTab(
                            HeaderPhoneViewModel.SpHomeTab.Home
                        )
                    )

                    1 -> viewModel.dispatch(SpHomeScreenViewModel.Action.StartCall)
                    2 -> viewModel.dispatch(SpHomeScreenViewModel.Action.OpenMessages)
                    3 -> {
                        viewModel.dispatch(SpHomeScreenViewModel.Action.OpenProtect)
                    }

                    4 -> {
                        viewModel.dispatch(
                            SpHomeScreenViewModel.Action.ChangeTab(
                                HeaderPhoneViewModel.SpHomeTab.Settings
                            )
                        )
                    }
                }
            }
        }

        // Registered without a lifecycle owner, so onDestroyView must remove it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
    }

    /**
     * The arrow is turned back even when a transition is running, but the animations start only
     * when none is in progress.
     */
    private fun hidePhoneSelector() {
        headerViewModel.dispatch(HeaderPhoneViewModel.Action.RotateArrowAction(false))
        if (isAnimating) return
        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.sp_home_screen_hide_anim)
        animation.setAnimationListener(animationListener)
        animation.duration = 700
        animation.interpolator = DecelerateInterpolator()
        binding.contentLayout.startAnimation(animation)
        // The fade starts from the background's current alpha, for example 255 after a full show,
        // and goes down to 0.
        val bgAlphaAnimation =
            ValueAnimator.ofInt(
                binding.rootLayout.background.alpha,
                0
            )
        bgAlphaAnimation.duration = 700
        bgAlphaAnimation.interpolator = DecelerateInterpolator()
        bgAlphaAnimation.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Int
            binding.rootLayout.background.alpha = alpha
        }
        // The container is hidden and the flag cleared only when the fade ends, so the list stays
        // visible until it is fully transparent.
        bgAlphaAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.phoneSelectContainer.visibility = View.GONE
                isAnimating = false
            }
        })
        bgAlphaAnimation.start()
    }

    private fun togglePhoneSelector() {
        if (binding.phoneSelectContainer.visibility == View.VISIBLE) hidePhoneSelector()
        else {
            // If no phone is selected, the literal string "null" is sent as the geo code.
            val geoCode = viewModel.state.value?.selectedPhone?.countryCode ?: "null"
            val type = viewModel.state.value?.selectedPhone?.type ?: NumberType.UNKNOWN
            // The event is tracked on every open request, including ones that the isAnimating
            // check then drops.
            analyticsManager.logEvent(
                "switch_number_show", mapOf(
                    "geo_code" to AnalyticsValue.StringVal(geoCode),
                    "type" to AnalyticsValue.StringVal(type.toServerName()),
                )
            )
            if (isAnimating) return
            // The container must be visible before the animation starts, or the list would animate
            // while unseen.
            binding.phoneSelectContainer.visibility = View.VISIBLE
            headerViewModel.dispatch(HeaderPhoneViewModel.Action.RotateArrowAction(true))
            val animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.sp_home_screen_show_anim)
                    .apply {
                        duration = 700
                        interpolator = DecelerateInterpolator()
                    }
            binding.contentLayout.startAnimation(animation)
            animation.setAnimationListener(animationListener)
            val bgAlphaAnimation =
                ValueAnimator.ofInt(0, 255)
            bgAlphaAnimation.duration = 700
            bgAlphaAnimation.interpolator = DecelerateInterpolator()
            bgAlphaAnimation.addUpdateListener { animation ->
                val alpha = animation.animatedValue as Int
                binding.rootLayout.background.alpha = alpha
            }
            bgAlphaAnimation.start()
        }
    }

    /**
     * Runs once per fragment instance, not on each view recreation, so the nav-arg phone and the
     * optional Settings tab are applied only once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            dispatch(SpHomeScreenViewModel.Action.ChangeSelectedPhone(navArgs.phone))
            if (navArgs.openSettings) {
                dispatch(SpHomeScreenViewModel.Action.ChangeTab(HeaderPhoneViewModel.SpHomeTab.Settings))
            }
        }
    }

    /**
     * While the list is visible, back only hides it. Otherwise the callback removes itself first
     * and then calls the activity's back handling; if it stayed registered, that call would come
     * straight back to this callback again.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.phoneSelectContainer.visibility == View.VISIBLE) hidePhoneSelector()
            else {
                remove()
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Shared by the show and hide content animations, so either one sets and clears isAnimating.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            isAnimating = true
        }

        override fun onAnimationEnd(animation: Animation) {
            isAnimating = false
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback.remove()
    }

    /**
     * Opens the name-edit or contact-binding dialog on the parent fragment manager with an empty
     * tag; HiddenTabClicked is ignored here.
     */
    private fun HeaderPhoneViewModel.Action.AdditionalAction.handle() {
        when (this) {
            is HeaderPhoneViewModel.Action.AdditionalAction.EditPhoneName -> {
                ChangeSPNameDialogFragment().apply {
                    arguments = SecondPhoneRoute.ChangeName(
                        phone.phone, phone.countryCode, phone.type.name, "second_phone_change_name"
                    ).toBundle()
                }.show(parentFragmentManager, "")
            }

            is HeaderPhoneViewModel.Action.AdditionalAction.ChangeAlias -> {
                SpBindToContactFragment.newInstance(
                    phone,
                    bindToNumberMode,
                    phonesWithoutPrefix
                )
                    .show(parentFragmentManager, "")
            }

            is HeaderPhoneViewModel.Action.AdditionalAction.HiddenTabClicked -> {}
        }
    }

    /**
     * A row counts as selected when its firebaseNumber equals that of the selected phone.
     */
    private fun HeaderPhoneViewModel.State.handle() {
        viewModel.dispatch(SpHomeScreenViewModel.Action.ChangeSelectedPhone(this.selectedPhone))
        val phones = phones.map {
            SecondPhoneWithSelected(it, it.phone == selectedPhone.phone)
        }
        phonesAdapter.submitList(phones)
    }

    /**
     * Lazy so the click lambda can read the adapter's own currentList, which is passed to the
     * header together with the picked phone.
     */
    private val phonesAdapter: PhonesAdapter by lazy {
        PhonesAdapter(layoutInflater) { phoneWithSelected ->
            headerViewModel.dispatch(
                HeaderPhoneViewModel.Action.SpPhoneSelected(
                    phoneWithSelected.phone,
                    phonesAdapter.currentList.map { phoneWithSelect ->
                        phoneWithSelect.phone
                    })
            )
            // After a pick the list closes, the picked phone becomes the selection and the screen
            // goes back to the Home tab.
            hidePhoneSelector()

            with(viewModel) {
                dispatch(SpHomeScreenViewModel.Action.ChangeSelectedPhone(phoneWithSelected.phone))
                dispatch(SpHomeScreenViewModel.Action.ChangeTab(HeaderPhoneViewModel.SpHomeTab.Home))
            }
        }
    }

    companion object

    /**
     * Rows count as the same item when their phone.phone values match and as unchanged when they
     * are equal. A change in isSelected alone therefore rebinds the row without replacing it.
     */
    class PhonesAdapter(
        private val inflater: LayoutInflater,
        private val selectListener: (SecondPhoneWithSelected) -> Unit,
    ) :
        ListAdapter<SecondPhoneWithSelected, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SecondPhoneWithSelected>() {
            override fun areItemsTheSame(
                oldItem: SecondPhoneWithSelected,
                newItem: SecondPhoneWithSelected,
            ): Boolean {
                return oldItem.phone.phone == newItem.phone.phone
            }

            override fun areContentsTheSame(
                oldItem: SecondPhoneWithSelected,
                newItem: SecondPhoneWithSelected,
            ): Boolean = oldItem == newItem
        }) {
        // The cast holds because onCreateViewHolder only ever creates PhoneVH.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as PhoneVH) {
            val phoneWithSelected = getItem(position)
            val phone = phoneWithSelected.phone
            binding.leftIcon.setImageResource(
                FlagCountryMapper.getFlagResId(
                    binding.leftIcon.context, phone.countryCode
                )
            )

            // A plus sign is added in front of the stored number before it is formatted.
            binding.labelText.text = PhoneNumberUtils.formatNumber("+${phone.phone}")

            binding.valueText.text =
                SPDisplayHelper.getDisplayName(itemView.context, phone)
            binding.extraText.text =
                SPDisplayHelper.getPhoneDisplayName(itemView.context, phone)

            // An expired number's date is made invisible but keeps its space, and the expired
            // label is shown; a valid number shows the date and removes the label.
            binding.dateTillTv.visibility =
                if (phone.isExpired) View.INVISIBLE else View.VISIBLE
            binding.expiredTv.visibility =
                if (!phone.isExpired) View.GONE else View.VISIBLE
            binding.dateTillTv.text = phone.expiredAt

            // The right icon's selected state is how the current selection shows in the row.
            binding.rightIcon.isSelected = phoneWithSelected.isSelected

            // The listener is set again on each bind so it captures the item now at this position.
            itemView.setOnClickListener {
                selectListener(phoneWithSelected)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            PhoneVH(ItemSpSelectorBinding.inflate(inflater, parent, false))
    }

    /**
     * Clipping to the outline is turned on once per holder so every flag image is cut to the
     * icon's outline.
     */
    class PhoneVH(val binding: ItemSpSelectorBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.leftIcon.clipToOutline = true
        }
    }

}
