/*
 * Shows a themed dialog listing knowledge base languages and reports the one the user taps. The
 * dialog inflates its layout in onCreateView, then in onViewCreated colours the card from
 * ThemeController, fills a KbLocalePickerAdapter with the languages and marks the current locale.
 * A tap in the adapter reaches DialogLocaleListener, which calls the dialog's onLocaleSelected
 * callback and dismisses the dialog. The cancel button, an empty language list and any pause also
 * dismiss it.
 */
package com.synevik.library.utils.locale_picker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.synevik.library.databinding.DialogHcLocalePickerBinding
import com.synevik.library.ui.models.knowledge_base.KbConfigData
import com.synevik.library.utils.locale_picker.adapters.KbLocalePickerAdapter
import com.synevik.library.utils.theme_controller.ThemeController

internal class KbLocalePickerDialog(
    private val themeController: ThemeController,
    private val languages: List<KbConfigData.Language>,
    private val selectedLocale: String?,
    internal val onLocaleSelected: ((String) -> Unit)?,
) : DialogFragment(), ThemeController.Listener {

    /**
     * Assigned in onCreateView and read with !! in onViewCreated, which the fragment lifecycle
     * always calls after onCreateView.
     */
    private var binding: DialogHcLocalePickerBinding? = null

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app going to the background, closes the picker, so it never
        // reappears after a resume.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            card.setCardBackgroundColor(this@KbLocalePickerDialog.themeController.getColor("systemAlerts.backgroundColor"))
            message.setTextColor(this@KbLocalePickerDialog.themeController.getColor("systemAlerts.messageTextColor"))
            cancelButton.setTextColor(this@KbLocalePickerDialog.themeController.getColor("systemAlerts.cancelTextColor"))
        }

        // With no languages there is nothing to pick, so the dialog closes right after being
        // themed and the list is never built.
        if (languages.isEmpty()) {
            dismiss()
            return
        }

        binding!!.localeRv.apply {
            layoutManager = LinearLayoutManager(context)
            // The apply block runs before the adapter is assigned, so the selection is set before
            // any row binds and needs no notify call.
            adapter = KbLocalePickerAdapter(
                themeController = this@KbLocalePickerDialog.themeController,
                listener = DialogLocaleListener(this@KbLocalePickerDialog),
            ).apply {
                addElements(this@KbLocalePickerDialog.languages)
                this@KbLocalePickerDialog.selectedLocale?.let {
                    setSelectedLocale(it)
                }
            }
        }

        binding!!.cancelButton.setOnClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Removing the title and clearing the window background leaves only the themed card
        // visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogHcLocalePickerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    companion object
}
