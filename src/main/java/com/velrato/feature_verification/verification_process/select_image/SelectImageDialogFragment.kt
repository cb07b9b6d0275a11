/*
 * Shows the image-source picker as a Compose dialog pinned to the bottom of the screen.
 * onCreateView draws the themed security section and hands each click to a
 * SelectImageActionHandler bound to this fragment. That handler reads route, store and flag from
 * viewModel. onStart then styles the dialog window.
 */
package com.velrato.feature_verification.verification_process.select_image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.camera.events.SecuritySection
import app.dialog.SelectImageViewModel
import app.esim.theme.ThemeHost
import app.ui3.ComposeViews
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectImageDialogFragment : Hilt_SelectImageDialogFragment() {

    /**
     * This is public because the action handler reads it, and it is scoped to this fragment so its
     * handled flag outlives view recreation.
     */
    val viewModel: SelectImageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViews.createComposeView(inflater.context) {
            ThemeHost.ThemedContent(true) {
                SecuritySection(onAction = SelectImageActionHandler(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is built, so sizing happens here. The null-safe
        // chain skips it when there is no dialog.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
