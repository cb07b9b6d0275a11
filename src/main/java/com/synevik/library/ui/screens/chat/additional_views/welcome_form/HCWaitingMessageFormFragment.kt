/*
 * Shows a themed waiting message whose text comes from a string resource and is parsed as agent
 * text, so links in it can be tapped. The view binding exists only from onCreateView to
 * onDestroyView, and initViews and setupListeners dereference it with !!, so they must run inside
 * that window. Every tapped link goes through openWebLink, which LinkMenuListener also calls for
 * its Open action.
 */
package com.synevik.library.ui.screens.chat.additional_views.welcome_form

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.FragmentHcWelcomeFormBinding
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.extensions.callPhone
import com.synevik.library.utils.extensions.getFont
import com.synevik.library.utils.extensions.openUrl
import com.synevik.library.utils.extensions.sendEmail
import com.synevik.library.utils.extensions.setLinkListeners
import com.synevik.library.utils.uri.Link

import org.koin.core.component.inject
import org.koin.core.qualifier.a

internal class HCWaitingMessageFormFragment : BaseFragment() {

    /**
     * Null outside the view's lifetime; clearing it in onDestroyView lets the old view tree be
     * freed.
     */
    private var binding: FragmentHcWelcomeFormBinding? = null
    private val textParser: TextParsingTools by inject(a())

    /**
     * Set only when the host context implements the empty Listener interface, and null otherwise.
     */
    private var listener: Listener? = null

    interface Listener

    override fun initViews() {
        binding!!.apply {
            val textView = waitingView.textView
            textView.typeface = getFont(textView.context, 2131296260)
            // The resource text is parsed as if an agent sent it, then built into the text the
            // view shows.
            textView.text = textParser.parseText(binding!!.root.context.getString(R.string.hc_welcome_form_message_text), MessageModel.From.AGENT).build()
            // Only the first callback acts, routing taps to openWebLink; the other two are empty.
            setLinkListeners(
                    textView,
                    { openWebLink(it) },
                    { },
                    { }
            )
        }

    }

    override fun setupListeners() {
        binding!!.waitingView.setTheme(theme.waitingViewTheme)
    }

    /**
     * Dispatches on the link kind: web opens a URL, email starts a message and phone places a
     * call. Once the fragment has no context, every branch does nothing.
     */
    fun openWebLink(link: Link) {
        when (link) {
            is Link.Web -> context?.openUrl(link.value)
            is Link.Email -> context?.sendEmail(link.value)
            is Link.Phone -> context?.callPhone(link.value)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHcWelcomeFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        private const val initialValue = 0
    }
}
