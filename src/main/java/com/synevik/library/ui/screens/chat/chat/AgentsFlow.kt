/*
 * Collects lists of available agents and updates the chat toolbar. It shows the agents container
 * and info text, hides the title, and hands the list to agentsView. It then copies the names
 * agentsView reports into both the info text and toolbarView.agentsNames.
 */
package com.synevik.library.ui.screens.chat.chat

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun HcChatFragment.collectAgents(
    owner: LifecycleOwner, flow: Flow<List<AdaptiveUserModel?>?>
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { availableAgents ->
            val toolbarView = binding!!.toolbarView
            val toolbarBinding = toolbarView.binding
            with(toolbarBinding) {
                agentsContainer.visibility = View.VISIBLE
                infoText.visibility = View.VISIBLE
                toolbarTitle.visibility = View.GONE
                // A null list keeps agentsView's previous agents, but the layout is still switched
                // and the names are still read.
                availableAgents?.let {
                    agentsView.setAgents(it)
                }
                agentsView.getAgentsNames().also { agentsNames ->
                    infoText.text = agentsNames
                    toolbarView.agentsNames = agentsNames
                }
            }
        }
    }
}
