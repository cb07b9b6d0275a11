/*
 * Shows a bottom-anchored dialog with a snapping vertical list of integer amounts. onCreate passes
 * the navigation arguments to the view model, and the view model's state fills the adapter. A
 * settled scroll picks its amount (pickAmount): when selectedAmountEvent emits, the value goes back
 * under the route's request key (BundleKeys.Amount) and the dialog closes.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.MobileDataRoute
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.DialogPrineVikBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class PrineVikDialog : Hilt_PrineVikDialog(R.layout.dialog_amount_picker) {

    private val bindingDelegate = FragmentViewBindingDelegate(DialogPrineVikBinding::class.java, this)
    private val binding: DialogPrineVikBinding by bindingDelegate

    private val viewModel: AmountPikerViewModel by viewModels()
    private val route by lazy { requireRouteFromFragment<MobileDataRoute.PrineVik>() }
    private val navArgs by lazy { PrineVikDialogArgs(selectedValue = route.selectedValue, allValues = route.allValues.toIntArray()) }

    private var amounts= listOf<Int>()

    /**
     * Built lazily, on first use in onViewCreated; the selection comes from the scroll settling
     * on an item.
     */
    private val amountAdapter by lazy { AmountAdapter(layoutInflater) }

    /**
     * Sets up the window on every start: full width, bottom of the screen, transparent background,
     * and closing on an outside touch.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycler = binding.recycler

        val layoutManager = LinearLayoutManager(requireContext())
        recycler.layoutManager = layoutManager
        recycler.adapter = amountAdapter

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recycler)

        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Last reported position, so repeated idle states on the same item send no duplicate
            // action; NO_POSITION ensures the first settle always reports.
            private var selectedPosition = RecyclerView.NO_POSITION

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = snapHelper.findSnapView(layoutManager)
                    view?.let {
                        val position = layoutManager.getPosition(it)
                        if (position != selectedPosition) {
                            selectedPosition = position
                            // The layout manager's position indexes the adapter's current list, so
                            // it assumes the list shown is the one last submitted.
                            val amount = amountAdapter.currentList[position]
                            viewModel.pickAmount(amount)
                        }
                    }
                }
            }

            // Shrinks and fades items by their distance from the vertical centre
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val center = recyclerView.height / 2f
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val childCenter = (child.top + child.bottom) / 2f
                    val distance = abs(center - childCenter)
                    // Factor is 0 at the centre and 1 at half the height away or more; e.g. height
                    // 400 with a child centred at 300 gives distance 100, factor 0.5, scale 0.9
                    // and alpha 0.875, while far items stop at scale 0.6 and alpha 0.5.
                    val factor = (distance / (recyclerView.height / 2f)).coerceIn(0f,1f)

                    val scale = 1.0f - (0.4f * factor * factor)
                    child.scaleX = scale
                    child.scaleY = scale
                    child.alpha = 1f - (0.5f * factor * factor)
                }
            }
        })

        // Each state replaces the adapter's list, so the amounts dispatched in onCreate reach the
        // screen through here.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            amountAdapter.submitList(state.amounts)
        }

        viewModel.selectedAmountEvent.observe(viewLifecycleOwner){
            setFragmentResult(route.requestKey, bundleOf(BundleKeys.Amount to it))
            dismiss()
        }

        // The label and the search view's button both close the dialog without returning a value.
        binding.label.setOnClickListener { dismiss() }
        binding.searchView.setOnEditorActionListener { _, _, _ -> dismiss(); true }

    }

    /**
     * Runs before onViewCreated, so the amounts and the first selection are already dispatched
     * when the state observer is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = navArgs.allValues.toList()
        viewModel.dispatch(AmountPikerViewModel.Action.SetAmounts(navArgs.selectedValue, data))
    }

    companion object
}
