/*
 * Base fragment that resolves its dependencies from the library's own Koin instance and runs a
 * fixed setup order once its view exists: onPreInit, initViews, then setupListeners. Its
 * back-press callback pops the back stack while more than one entry remains. Otherwise it disables
 * itself and hands the press to the main activity or to the activity's dispatcher. The theme
 * controller is resolved once, on first use, and then reused.
 */
package com.synevik.library.base

import fragmentcallbacks.PopToRootRunnable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.hcKoin
import com.synevik.library.utils.theme_controller.ThemeController
import kotlin.LazyThreadSafetyMode
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

abstract class BaseFragment : Fragment(), KoinComponent {

    final override fun getKoin(): Koin {
        return hcKoin()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Runs only after the view exists, so all three hooks may touch views; onPreInit always
        // comes before initViews.
        onPreInit()
        initViews()
        setupListeners()
    }

    /**
     * True with two or more entries; with one left, this fragment is the last on the stack and
     * back belongs to the activity.
     */
    open val canGoBack: Boolean get() = parentFragmentManager.backStackEntryCount > 1

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                canGoBack -> popToRoot()
                else -> {
                    // Disabling first keeps the dispatcher's onBackPressed from calling this same
                    // callback again and looping.
                    isEnabled = false
                    (activity as? SyneVikMainActivity)?.handleBackPress()
                        ?: activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    /**
     * Resolved once under a lock, from the fragment's Koin scope if it is a KoinScopeComponent,
     * otherwise from the library's Koin.
     */
    private val themeControllerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (this is KoinScopeComponent) {
            scope.get<ThemeController>()
        } else {
            hcKoin().get<ThemeController>()
        }
    }

    open fun onPreInit() {}
    abstract fun initViews()
    abstract fun setupListeners()

    fun getThemeController(): ThemeController {
        return themeControllerLazy.value
    }

    fun enableBackPressedCallback(enabled: Boolean) {
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed; this must be called while a view exists.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)

        backPressedCallback.isEnabled = enabled
    }

    open fun popToRoot() {
        // Pops one entry at once, then posts PopToRootRunnable with this fragment and 1 to the
        // main looper, so it runs on a later pass rather than inside the current back handling.
        parentFragmentManager.popBackStackImmediate()

        Handler(Looper.getMainLooper()).post(PopToRootRunnable(this, 1))
    }

    open fun onRestoreLastFragmentTag(lastFragmentTag: String) {}

    interface Listener {
        fun onEvent() = Unit
    }
}
