/*
 * Hosts the chats list as a child fragment and passes its events up to a host. On attach it takes
 * a Listener from the host activity or parent fragment. Close, open-chat and visibility events are
 * forwarded to that listener, so this fragment keeps no chat state of its own. The list is added
 * to the container once, when the views are set up.
 */
package com.synevik.library.ui.screens.chat.base

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.HcFragmentChatsBinding
import com.synevik.library.ui.screens.chat.chat.HcChatFragment
import com.synevik.library.ui.screens.chats_list.HcChatsListFragment
import com.synevik.library.utils.extensions.findFragment
import com.synevik.library.utils.extensions.replaceFragment

class HcBaseChatsFragment : BaseFragment(),
    HcChatsListFragment.Listener,
    HcChatFragment.Listener {

    interface Listener : HcChatsListFragment.Listener {
        fun onChatsVisibilityChanged(visible: Boolean)
    }

    private var listener: Listener? = null

    override fun initViews() {
        // The tag check stops the list from being added a second time when the fragment manager
        // has already restored it after recreation.
        if (childFragmentManager.findFragment("HCChatsListFragment") == null) {
            childFragmentManager.replaceFragment(
                R.id.container,
                HcChatsListFragment(),
                "HCChatsListFragment",
                R.anim.hc_slide_in_left,
                R.anim.hc_slide_out_image_exit
            )
        }
    }

    override fun setupListeners() {

    }

    override fun goBack() {
        // Going through the activity's dispatcher lets registered back callbacks handle the press
        // before the activity's default behaviour.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }

        // This check runs after the activity check, so a parent fragment that is a Listener takes
        // the place of the activity.
        parentFragment?.let {
            if (it is Listener) {
                listener = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return HcFragmentChatsBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClose() {
        // If onAttach found no Listener, this event and the forwarded ones below are dropped
        // without notice.
        listener?.onClose()
    }

    override fun openChat(
        chatId: Int?,
        operatorsIds: Set<Int>?,
        isChatInitialized: Boolean,
        isGroup: Boolean,
        isProactive: Boolean,
        isGreeting: Boolean,
        isNps: Boolean,
        approachType: Uri?,
        approachTypeText: String?,
        isChatInputHint: Boolean,
        greetingIndex: Int
    ) {
        // All arguments are passed through to the listener as received
        listener?.openChat(
            chatId,
            operatorsIds,
            isChatInitialized,
            isGroup,
            isProactive,
            isGreeting,
            isNps,
            approachType,
            approachTypeText,
            isChatInputHint,
            greetingIndex
        )
    }

    override fun onChatsVisibilityChanged(visible: Boolean) {
        listener?.onChatsVisibilityChanged(visible)
    }

    companion object
}
