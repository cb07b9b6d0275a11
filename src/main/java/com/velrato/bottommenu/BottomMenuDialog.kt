/*
 * A full-screen dialog fragment that shows a bottom-anchored menu and reports its two choices to a
 * Listener set by the caller. onStart styles the window each time the dialog becomes visible:
 * custom animation, no dimming, layout under the status bar, full size and bottom gravity.
 * onViewCreated wires the close icon and both menu items, each of which dismisses the dialog, then
 * scrolls the content to its end once it is laid out.
 */
package com.velrato.bottommenu

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import com.velrato.bottommenu.databinding.DialogBottomMenuBinding
import com.velrato.core_resources.widgets.DismissDialogFragment
import com.velrato.lib_android_base.FragmentViewBindingDelegate

class BottomMenuDialog : DismissDialogFragment(R.layout.dialog_bottom_menu) {

    interface Listener {
        fun onInitBottomBar()
        fun onAddCardClick()
    }

    private val binding: DialogBottomMenuBinding by FragmentViewBindingDelegate(DialogBottomMenuBinding::class.java, this)

    /**
     * Must be set by the caller after creating the dialog; while it is null, clicks only dismiss.
     */
    var listener: Listener? = null

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setWindowAnimations(R.style.DialogAnimation)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            decorView?.apply {
                // The stable and fullscreen flags, together with a transparent status bar, let the
                // content draw under the status bar.
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                dialog?.window?.statusBarColor = Color.TRANSPARENT
            }
        }

        // A match-parent size overrides the default dialog width, so the window covers the whole
        // screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            iconImage.setOnClickListener {
                dismiss()
            }

            addMenuItemSecondary.setOnClickListener {
                listener?.onInitBottomBar()
                dismiss()
            }

            addMenuItemPrimary.setOnClickListener {
                // The callback and dismiss run 300 ms later on an animation frame, so the item's
                // press feedback can show first.
                it.postOnAnimationDelayed({
                    listener?.onAddCardClick()
                    dismiss()
                }, 300)
            }


            // Posted so the scroll runs after the first layout pass, when the content height is
            // known; FOCUS_DOWN jumps to the bottom.
            binding.contentScroll.post {
                binding.contentScroll?.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
        }
    }

    override fun getTheme() = R.style.LightDialog

    companion object {}
}
