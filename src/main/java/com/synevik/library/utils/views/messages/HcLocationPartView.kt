/*
 * Shows a location part of a message with a fixed location icon. Click and long-click listeners
 * are forwarded to the inner content layout instead of the root. The remove button appears only
 * after a remove action is supplied.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcLocationBinding
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

internal class HcLocationPartView(context: Context) : ConstraintLayout(context, null), ThemeController.Listener, ProgressListener {
    private val binding = LayoutHcLocationBinding.inflate(LayoutInflater.from(context), this, true)

    var author: Boolean = false
    var isPrivate: Boolean = false

    init {
        binding.hcIconContainer.setImageResource(R.drawable.ic_hc_location)
        // An empty listener makes the root clickable, so taps outside the content area are
        // consumed here.
        binding.root.setOnClickListener { }
    }

    fun setLocation(location: MessageModel.Location) {

    }

    override fun setLoading(isLoading: Boolean) {
        binding.hcIconContainer.setLoading(isLoading)
    }

    /**
     * Forwarded so that callers' listeners fire only for the content area.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.contentLayout.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        binding.contentLayout.setOnLongClickListener(l)
    }

    /**
     * Reveals the remove button and passes this part view to the action when it is tapped.
     */
    fun setOnRemoveListener(action: (View) -> Unit) {
        binding.removeButton.apply {
            isVisible = true
            setOnClickListener { action(this@HcLocationPartView) }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
