/*
 * Drives the chat tools bottom sheet. As the sheet slides, a shadow shrinks and fades. Once the
 * sheet is hidden, every fragment in the chat fragment's child manager is popped.
 */
package com.synevik.library.ui.screens.chat.chat

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.databinding.LayoutHcChatToolsBinding
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.extensions.popAllFragments

class HcChatFragmentChatToolsCallback(
    private val fragment: HcChatFragment,
    private val binding: LayoutHcChatToolsBinding
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val sheetShadow = binding.shadow
        // Offsets below zero lie between collapsed and hidden, so the shadow only changes between
        // collapsed and expanded. For example, an offset of 0.25 gives alpha 0.75 and a height of
        // 3dp in pixels.
        if (slideOffset >= 0) {
            val shadowAlpha = 1f - slideOffset
            val shadowLayoutParams = sheetShadow.layoutParams
            shadowLayoutParams.height =
                (dpToPx(bottomSheet.context, 4f) * shadowAlpha).toInt()
            // The params are assigned back so the view picks up the new height.
            sheetShadow.layoutParams = shadowLayoutParams
            sheetShadow.alpha = shadowAlpha
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                popAllFragments(fragment.childFragmentManager)
            }
        }
    }
}
