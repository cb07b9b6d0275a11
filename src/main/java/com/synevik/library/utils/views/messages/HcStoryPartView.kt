/*
 * Shows a story part as a card inflated from LayoutHcKbItemBinding, starting with the default
 * story icon, a non-cancellable icon and the pending title text. setStory only stores the type for
 * getType; nothing here changes the display from it. Click and long-click listeners given to this
 * view land on binding.container, so a later setOnClickListener call replaces the ClickAction set
 * in init.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrato.widget_header.dialog.ClickAction
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcKbItemBinding
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.screens.chats_list.ButtonClickListener
import com.synevik.library.utils.theme_controller.ThemeController

@SuppressLint("ViewConstructor")
internal class HcStoryPartView(context: Context) :
    ConstraintLayout(context, null), ThemeController.Listener, ProgressListener {
    var textListener: HcMessageView.Listener? = null
    var author = false
    var isPrivate = false
    private var type: MessagePart.Story.Type? = null

    /**
     * Created before init runs, as it must be, since init and the listener overrides use it.
     */
    val binding = LayoutHcKbItemBinding.inflate(LayoutInflater.from(context), this)

    fun getType(): MessagePart.Story.Type? = type

    fun setLoading(loading: Boolean) = binding.icon.setLoading(loading)

    override fun setOnClickListener(l: OnClickListener?) =
        binding.container.setOnClickListener(l)

    override fun setOnLongClickListener(l: OnLongClickListener?) =
        binding.container.setOnLongClickListener(l)

    fun setStory(type: MessagePart.Story.Type) {
        this.type = type
    }

    init {
        with(binding.icon) {
            setImageResource(R.drawable.ic_story_default)
            setCancellable(false)
        }
        with(binding.title) {
            setText(R.string.hc_text_part_pending)
        }
        with(binding.container) {
            setOnClickListener(ClickAction(this@HcStoryPartView, 5))
        }
    }

    /**
     * Makes the remove button visible and routes its tap, together with this view, through
     * ButtonClickListener to action.
     */
    fun setOnRemoveListener(action: (View) -> Unit) {
        with(binding.removeButton) {
            visibility = View.VISIBLE
            setOnClickListener(ButtonClickListener(5, action, this@HcStoryPartView))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
