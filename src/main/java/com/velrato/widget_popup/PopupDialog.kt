/*
 * Shows a popup whose optional image, title, message and up to three buttons are described by a
 * Bundle that newInstance fills and onViewCreated reads back. Every element has a sentinel meaning
 * "absent": -1 for image and color resources and the empty string for texts. An element that is
 * absent is set to GONE. Click, cancel and dismiss callbacks are kept in plain fields on the
 * instance, not in the Bundle, and are read only when their event fires, so they can be reassigned
 * after newInstance.
 */
package com.velrato.widget_popup

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.widget_popup.databinding.FragmentPopupBinding

class PopupDialog : DialogFragment(R.layout.fragment_popup) {

    /**
     * Invoked by the matching button's click; nothing in this class dismisses the dialog on a
     * click, so a callback that must close it has to call dismiss itself.
     */
    var startListener: (() -> Unit)? = null
    var centerListener: (() -> Unit)? = null
    var endListener: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null

    private val binding: FragmentPopupBinding by FragmentViewBindingDelegate(FragmentPopupBinding::class.java, this)

    companion object {
        private const val KEY_IMAGE_RESOURCE = "KEY_IMAGE_RESOURCE"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"
        private const val KEY_START_BTN_TEXT = "KEY_START_BTN_TEXT"
        private const val KEY_START_BTN_TEXT_COLOR = "KEY_START_BTN_TEXT_COLOR"
        private const val KEY_CENTER_BTN_TEXT = "KEY_CENTER_BTN_TEXT"
        private const val KEY_END_BTN_TEXT = "KEY_END_BTN_TEXT"
        private const val KEY_END_BTN_TEXT_COLOR = "KEY_END_BTN_TEXT_COLOR"

        /**
         * Creates a new instance of PopupDialog with the specified parameters.
         *
         * @param title Optional title text for the dialog
         * @param message The main message text to display
         * @param image Optional image resource ID
         * @param startBtnText Text for the start button
         * @param startListener Callback for when the start button is clicked
         * @param centerBtnText Text for the center button
         * @param centerListener Callback for when the center button is clicked
         * @param endBtnText Text for the end button
         * @param endBtnTextColor Optional color resource ID for the end button text
         * @param endListener Callback for when the end button is clicked
         * @param cancelAction Callback for when the dialog is cancelled
         * @param dismissAction Callback for when the dialog is dismissed
         * @return A new configured PopupDialog instance
         */
        fun newInstance(
            title: String = "",
            message: CharSequence,
            image: Int = -1,
            startBtnText: String = "",
            startListener: (() -> Unit)? = null,
            centerBtnText: String = "",
            centerListener: (() -> Unit)? = null,
            endBtnText: String = "",
            endBtnTextColor: Int = -1,
            endListener: (() -> Unit)? = null,
            cancelAction: (() -> Unit)? = null,
            dismissAction: (() -> Unit)? = null,
        ) = PopupDialog().apply {
            // Only display values go into arguments; the listener parameters are copied onto the
            // instance's fields instead.
            val args = Bundle()
            args.putInt(KEY_IMAGE_RESOURCE, image)
            args.putCharSequence(KEY_TITLE, title)
            args.putCharSequence(KEY_MESSAGE, message)
            args.putString(KEY_START_BTN_TEXT, startBtnText)
            args.putInt(KEY_START_BTN_TEXT_COLOR, -1)
            this.startListener = startListener
            args.putString(KEY_CENTER_BTN_TEXT, centerBtnText)
            this.centerListener = centerListener
            args.putString(KEY_END_BTN_TEXT, endBtnText)
            args.putInt(KEY_END_BTN_TEXT_COLOR, endBtnTextColor)
            this.endListener = endListener
            this.cancelAction = cancelAction
            this.dismissAction = dismissAction
            this.arguments = args
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Asks the dialog window for no title bar; super then inflates fragment_popup, the layout
        // passed to the constructor.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Configure image if provided
        binding.run {
            popupIv.apply {
                // Without arguments imageRes is null, which is not -1, so the image stays visible
                // and the let below sets nothing.
                val imageRes = arguments?.getInt(KEY_IMAGE_RESOURCE, -1)
                if (imageRes == -1) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    imageRes?.let(popupIv::setImageResource)
                }
            }

            // Configure title if provided
            popupTitle.apply {
                val titleText = arguments?.getCharSequence(KEY_TITLE, "")
                // The empty string, which is the default title in newInstance, hides the title
                // view entirely.
                if (titleText == "") {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = titleText
                }
            }

            // Configure main message
            popupTv.apply {
                val messageText = arguments?.getCharSequence(KEY_MESSAGE, "")
                if (messageText == "") {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = messageText
                }
            }

            // Configure start button
            popupStartBtn.apply {
                val startBtnText = arguments?.getString(KEY_START_BTN_TEXT, "")

                // The elvis fallback makes missing arguments behave like "no color".
                val startBtnTextColor = arguments?.getInt(KEY_START_BTN_TEXT_COLOR, -1) ?: -1

                if (startBtnTextColor != -1) {
                    // The stored value must be a color resource id, not a raw ARGB value, because
                    // it is resolved with getColor.
                    setTextColor(requireContext().getColor(startBtnTextColor))
                }

                // The color is applied before the visibility check, so it is set even when the
                // button ends up hidden.
                if (startBtnText == "") {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = startBtnText
                    // The listener is read at click time, so a startListener assigned after the
                    // view is created is still used.
                    setOnClickListener { startListener?.invoke() }
                }
            }

            // Configure center button; the vertical view shows only without it
            popupCenterBtn.apply {
                val centerBtnText = arguments?.getString(KEY_CENTER_BTN_TEXT, "")
                // For example, a dialog with only start and end texts hides the center button and
                // shows verticalV between them.
                if (centerBtnText == "") {
                    visibility = View.GONE
                    verticalV.visibility = View.VISIBLE
                } else {
                    visibility = View.VISIBLE
                    verticalV.visibility = View.GONE
                    text = centerBtnText
                    setOnClickListener { centerListener?.invoke() }
                }
            }

            // Configure end button
            popupEndBtn.apply {
                val endBtnText = arguments?.getString(KEY_END_BTN_TEXT, "")
                val endBtnTextColor = arguments?.getInt(KEY_END_BTN_TEXT_COLOR, -1) ?: -1

                // Same -1 sentinel as the start button, but this value comes from the
                // endBtnTextColor parameter of newInstance.
                if (endBtnTextColor != -1) {
                    setTextColor(requireContext().getColor(endBtnTextColor))
                }

                if (endBtnText == "") {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = endBtnText
                    setOnClickListener { endListener?.invoke() }
                }
            }

            // Makes the window background transparent so only the inflated layout is drawn,
            // without the default dialog frame behind it.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // A cancel on a Dialog is followed by a dismiss, so in that case cancelAction runs
    // first and dismissAction then runs as well.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelAction?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }
}
