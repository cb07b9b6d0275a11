/*
 * Returns the view model's onAction as a plain function that takes ChatsListEvent values.
 */
package com.velrato.feature_second_phone_chats.list.presentation.ui

import com.velrato.feature_second_phone_chats.list.presentation.ChatsListEvent
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel

internal fun ChatsListScreenOnAction(viewModel: ChatsListViewModel): (ChatsListEvent) -> Unit = viewModel::onAction
