/*
 * Collects navigator results keyed "common_add_menu" while the fragment's view is started, and
 * passes them through three chained collectors to AddMenuOptionCollector.
 */
package com.velrato.app.tabs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.AddMenuOptionCollector
import com.velrato.core.navigation.CommonRoute

internal suspend fun `MainTabsFragment`.observeAddMenu() {
    // Collection is cancelled when the view falls below STARTED and restarted on the next start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // One navigator instance serves both the observed result flow and the option collector.
        val navigator = navigator
        `CommonRoute`.`AddMenu`()
        // Result values are unwrapped and only AddMenuOptionArgs reach the option collector
        navigator.observeResult("common_add_menu")
            .collect(
                `AddMenuResultValueFilterCollector`(
                    `AddMenuResultUnwrapCollector`(
                        `AddMenuOptionFilterCollector`(
                            AddMenuOptionCollector<Any?>(navigator)
                        )
                    )
                )
            )
    }
}
