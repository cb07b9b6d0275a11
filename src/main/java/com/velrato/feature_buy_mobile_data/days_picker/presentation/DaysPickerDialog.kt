/*
 * Shows a bottom-anchored dialog whose vertical list snaps to one day value at a time, so the user
 * picks a value by scrolling. The navigation arguments are sent to DaysPikerViewModel as SetDays
 * in onCreate. The view-state observer fills the adapter and scrolls to the selected value. When
 * scrolling stops on a different item, that item's value is picked (pickDays): selectedDayEvent
 * hands it back under the route's request key ("selectedValue") and closes the dialog. Tapping the
 * label or confirming the search view close it without a value.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.MobileDataRoute
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.DialogDaysPickerBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import utils.WindowUtils

@AndroidEntryPoint
class DaysPickerDialog : Hilt_DaysPickerDialog(R.layout.dialog_days_picker) {

    private val binding by FragmentViewBindingDelegate(DialogDaysPickerBinding::class.java, this)
    private val viewModel: DaysPikerViewModel by viewModels()
    private val route by lazy { requireRouteFromFragment<MobileDataRoute.DaysPicker>() }
    private val args by lazy { DaysPickerDialogArgs(selectedValue = route.selectedValue, allValues = route.allValues.toIntArray()) }
    /**
     * The adapter takes no click callback, so selection comes from the scroll listener below.
     */
    private val adapter: DaysAdapter by lazy { DaysAdapter(layoutInflater) }

    private var days = listOf<Int>()

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started, so it is set up here: anchored to the
        // bottom, full width, and as tall as its content.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { WindowUtils.disableDim(0, it) }
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recycler) {
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            adapter = this@DaysPickerDialog.adapter
            // LinearSnapHelper settles a fling on the item nearest the centre, which gives the
            // picker its wheel behaviour.
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // This starts at -1, so the first idle snap always dispatches, whatever position
                // it lands on.
                private var lastPosition = -1

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The listener acts only once scrolling has fully stopped, so the view model
                    // never receives items that merely passed through the centre.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // findSnapView returns null when the list has no children, and in that
                        // case nothing is dispatched.
                        val snapView = helper.findSnapView(manager)
                        snapView?.let {
                            val position = manager.getPosition(snapView)
                            if (position != lastPosition) {
                                lastPosition = position
                                // The adapter position is turned back into the day value that the
                                // view model stores.
                                val selectedDay = this@DaysPickerDialog.adapter.currentList[position]
                                viewModel.pickDays(selectedDay)
                            }
                        }
                    }
                }

                // Items shrink and fade the farther they are from the vertical center
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // For example, with a height of 800 the centre is at 400. A child centred at
                    // 600 has a distance of 200, a normalized distance of 0.5 and quad 0.25, which
                    // gives scale 0.9 and alpha 0.875. At the edge, or beyond it, the result is
                    // scale 0.6 and alpha 0.5.
                    val centerY = recyclerView.height / 2f
                    for (i in 0 until recyclerView.childCount) {
                        val child = recyclerView.getChildAt(i)
                        val childCenter = (child.top + child.bottom) / 2f
                        val distanceFromCenter = abs(centerY - childCenter)
                        val normalizedDistance = (distanceFromCenter / (recyclerView.height / 2f)).coerceIn(0f, 1f)
                        val quad = normalizedDistance * normalizedDistance

                        val scale = 1f - (0.4f * quad)
                        child.scaleX = scale
                        child.scaleY = scale
                        child.alpha = 1f - (0.5f * quad)
                    }
                }
            })
        }



        viewModel.state.observe(viewLifecycleOwner) { state ->
            days = state.days
            adapter.submitList(state.days)
            // The list scrolls only when a selection exists; scrollToPositionWithOffset then
            // places that item's top 20 pixels above the list's top edge.
            state.selectedDays?.let { selectedIndex ->
                val selectedPosition = state.days.indexOf(selectedIndex)
                with(binding.recycler) {
                    scrollToPosition(selectedPosition)
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectedPosition, -20)
                }
            }
        }
        // The picked day goes back to the screen that asked, then the dialog closes.
        viewModel.selectedDayEvent.observe(viewLifecycleOwner) {
            setFragmentResult(route.requestKey, bundleOf("selectedValue" to it))
            dismiss()
        }
        binding.label.setOnClickListener {
            dismiss()
        }
        binding.searchView.setOnEditorActionListener { _, _, _ ->
            dismiss()
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the view and its observers exist. It also runs again after recreation,
        // which resets the selection to the argument value.
        viewModel.dispatch(
            DaysPikerViewModel.Action.SetDays(
                selectedDay = args.selectedValue,
                days = args.allValues.toList()
            )
        )
    }

    companion object
}
