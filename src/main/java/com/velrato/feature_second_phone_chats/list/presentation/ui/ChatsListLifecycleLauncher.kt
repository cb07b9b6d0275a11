package com.velrato.feature_second_phone_chats.list.presentation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel

// Collects the view model's effects only while the owner is at least started.
internal suspend fun ChatsListLifecycleLauncher(
    lifecycleOwner: LifecycleOwner,
    viewModel: ChatsListViewModel,
    onShowError: (String) -> Unit
) {
    // Collection is cancelled when the owner drops below STARTED and restarts on return, so no
    // error is shown while stopped. Returns only once the lifecycle is destroyed.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ChatsListEffectsCollector(
            viewModel = viewModel,
            onShowError = onShowError
        )
    }
}
