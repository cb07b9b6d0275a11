/*
 * Dispatches a no-argument call to one of nine behaviours chosen by the integer kind, casting the
 * held receiver to the type that branch expects. The branches share no state with each other;
 * everything they touch lives on the receiver. Most branches return Unit, while kind 1 returns a
 * newly built navigation controller, kind 5 returns the receiver list itself and kind 7 returns a
 * File.
 */
package app.settings.ui

import android.os.Bundle
import androidx.datastore.core.MultiProcessCoordinator
import app.locale.KeyboardUtils
import app.navhost.BaseFragment
import app.navhost.DialogFragmentNavigator
import app.navhost.FragmentNavigator
import app.navigation.NavHostController
import zalvimex.VideoPlayerScreen
import app.secondphone.choose.ChooseByAction
import app.ui.border.ButtonBorder
import app.ui.callbacks4.MultiTaskCallback
import app.ui.result.ScreenStateResult
import app.ui.state.AuthResult2
import app.ui.state.ScreenStateHolder
import app.ui.state.ScreenStateLocals
import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsFragment
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment
import com.velrato.feature_settings.presentation.SettingsEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.Unit
import java.io.File

/**
 * No-argument callback selected by [kind]; most branches forward to the held [receiver],
 * branch 1 builds the navigation controller of a fragment and branch 7 prepares a lock file.
 */
class LazyActionSupplier(val receiver: Any?, val kind: Int) :
    Function0<Any?> {

    /**
     * A receiver of the wrong type for the chosen kind fails at its cast with a
     * ClassCastException, and any kind outside 0 to 7 falls into the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (receiver as Function1<SettingsEvent, Unit>).invoke(SettingsEvent.OnCopyUserIdClick)
        1 -> {
        val fragment = receiver as BaseFragment
        // Throws IllegalStateException while the fragment is detached, so this branch can only run
        // after attachment.
        val context = fragment.context ?: error("NavController cannot be created before the fragment is attached")
        val navController = NavHostController(context)
        navController.setLifecycleOwner(fragment)
        navController.setViewModelStore(fragment.viewModelStore)
        // Both navigators use the fragment's child fragment manager, so destinations are added as
        // children of this fragment.
        navController.getNavigatorProvider().addNavigator(DialogFragmentNavigator(fragment.requireContext(), fragment.getChildFragmentManager()))
        // A fragment without a usable id falls back to the default container id.
        val fragmentId = fragment.getId()
        val containerId = if (fragmentId == 0 || fragmentId == -1) 2131362283 else fragmentId
        navController.getNavigatorProvider().addNavigator(FragmentNavigator(fragment.requireContext(), fragment.getChildFragmentManager(), containerId))
        // Restored controller state is consumed before a provider is registered under the same
        // key; the registry rejects a second provider for one key, so this branch can run at most
        // once per fragment instance.
        val navControllerState = fragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
        if (navControllerState != null) {
            navController.restoreState(navControllerState)
        }
        fragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:navControllerState") { navController.saveState() }
        // A restored graph id replaces the fragment's current one before the graph is chosen
        // below, and the provider registered next saves whatever id the fragment holds at save
        // time.
        val graphId: Bundle? = fragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId")
        if (graphId != null) {
            fragment.setGraphId(graphId.getInt("android-support-nav:fragment:graphId"))
        }
        fragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:graphId") { Bundle().apply {
            putInt("android-support-nav:fragment:graphId", fragment.getGraphId())
        } }
        // A nonzero graph id on the fragment wins; otherwise the id and start-destination
        // arguments come from the fragment arguments, and if both are zero or missing the
        // controller is returned without a graph. Example: fragment id 0 with arguments holding id
        // 5 inflates graph 5 using the stored start arguments.
        if (fragment.getGraphId() != 0) {
            navController.setGraph(navController.getNavInflater().inflate(fragment.getGraphId()), null)
        } else {
            val args = fragment.getArguments()
            val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
            var startDestinationArgs: Bundle? = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
            if (graphId != 0) {
                navController.setGraph(navController.getNavInflater().inflate(graphId), startDestinationArgs)
            }
        }
        navController
        }
        2 -> {
        (receiver as Function0<Unit?>).invoke()
        Unit
        }
        3 -> {
        val holder = receiver as ScreenStateHolder
        // A null lookup cancels and clears any pending auth. A non-null lookup starts a new auth
        // only when none is pending, so calling again while one is pending changes nothing.
        val okResult = ButtonBorder.lookup(holder, ScreenStateLocals.LocalConfig)
        if (okResult == null) {
            holder.pendingAuth?.let(holder::cancelAuth)
            holder.pendingAuth = null
        } else if (holder.pendingAuth == null) {
            val auth = AuthResult2(holder)
            val result = ScreenStateResult(holder.interactionSource, holder.isPressed, holder.elevation, auth, MultiTaskCallback(holder, 2))
            holder.startAuth(result)
            holder.pendingAuth = result
        }
        Unit
        }
        4 -> {
        // If the screen has no activity, the back press is skipped without error.
        val onBackPressedDispatcher = (receiver as VideoPlayerScreen).activity()?.getOnBackPressedDispatcher()
        onBackPressedDispatcher?.onBackPressed()
        Unit
        }
        5 -> (receiver as List<*>)
        6 -> {
        val fragment = receiver as SecondPhoneChooseByFragment
        // The keyboard is hidden before the back action reaches the view model; requireActivity
        // throws if the fragment is not attached.
        KeyboardUtils.hideKeyboard(fragment.requireActivity())
        fragment.getChooseByViewModel().onAction(ChooseByAction.OnBackClick)
        Unit
        }
        7 -> {
        (receiver as MultiProcessCoordinator).let { it ->
        val name = it.e
        // The path joins b's absolute path and e by plain string concatenation with no separator,
        // and the same File passed to f is the value returned.
        val parent = File(it.b.absolutePath + name)
        MultiProcessCoordinator.f(parent)
        parent
        }
        }
        else -> {
        (receiver as PlanDetailsFragment).getViewModel().onAction(PlanDetailsAction.OnCountriesLabelClick)
        Unit
        }
    }
}
