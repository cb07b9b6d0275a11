/*
 * Collects the view model's effects, passing each one through EffectCollector until collection
 * ends.
 */
package com.velrato.feature_second_phone_chats.list.presentation.ui

import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel

internal suspend fun ChatsListEffectsCollector(
    viewModel: ChatsListViewModel,
    onShowError: (String) -> Unit
) {
    viewModel.effects.collect(EffectCollector(onShowError))
}
