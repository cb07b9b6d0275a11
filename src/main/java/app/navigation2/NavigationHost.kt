/*
 * Queues navigation commands and runs them only while both the activity host and the fragment host
 * are created and not state-saved. Each command becomes a route dispatch, a back step or a pop to
 * a given route. dispatch looks up the route's node and sends it down one of several paths:
 * activity destination, overlay, main tabs, or full screen, pushing a missing parent screen first.
 * navigate turns mode and presentation into a NavTransition for the stack host. The route's result
 * is reset before every dispatch and cleared when navigation fails, and TabsState follows every
 * main tabs navigation.
 */
package app.navigation2

import app.navigation.ActivityDestination
import app.navigation.DestinationResolver
import app.navigation.NavigationNode
import app.navigation.routeHashCode
import androidx.lifecycle.Lifecycle
import com.velrato.app.R
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.impl.engine.RouteResultStore
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.update
import navigation.command.NavigationCommand
import navigation.command.ScreenRegistry
import navigation.hilt.AppNavigator
import navigation.hilt.FragmentHost
import timber.log.Timber

class NavigationHost(
    private val registry: ScreenRegistry,
    private val results: RouteResultStore,
    private val tabsState: TabsState
) {
    /** Pending commands, run in order once both hosts can take them */
    private val commands: ArrayDeque<NavigationCommand> = ArrayDeque()
    private val routesById: Map<Int, NavigationNode> =
        registry.specs.associateBy { spec -> spec.destinations.routeHashCode() }
    /**
     * Id of the main tabs route. navigate compares the screen being left (or the popUpTo target)
     * with it to choose the tab animations.
     */
    private val mainTabId: Int = MainTabsRoute::class.routeHashCode()

    /**
     * Commands only run while this and fragmentHost are both set; while either is null, they stay
     * queued.
     */
    var activeHost: AppNavigator? = null

    var fragmentHost: FragmentHost? = null
    /**
     * Re-entrancy guard. A command enqueued while a command is running is only appended, and the
     * outer loop runs it next, so commands keep their order.
     */
    private var processing = false
    var storedId: Int? = null

    /**
     * Runs queued commands from the head until the queue is empty or a host can't take them.
     * Returning from inside try still reaches finally, so processing is always reset.
     */
    fun drainCommands() {
        if (processing) return
        processing = true
        try {
            while (commands.isNotEmpty()) {
                val host = activeHost ?: return
                val fragments = fragmentHost ?: return
                // A null currentBackStackEntry means the navigator has no screen yet, so the
                // activity host counts as not ready.
                val activityAlive = host.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && !host.activity.supportFragmentManager.isStateSaved && host.navigator.currentBackStackEntry != null
                val fragmentHostAlive = fragments.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && !fragments.fragmentManager.isStateSaved
                // The command is removed only after these checks pass, so a blocked command stays
                // at the head and a later drainCommands call resumes with it.
                if (!activityAlive || !fragmentHostAlive) return
                executeCommand(commands.removeFirst(), host, fragments)
            }
        } finally {
            processing = false
        }
    }

    /**
     * Drains right away if the hosts are ready. Called from inside a running drain, it only
     * appends.
     */
    fun enqueue(command: NavigationCommand) {
        commands.addLast(command)
        drainCommands()
    }

    /**
     * Picks a path from the route's node and records whether it succeeded. Each branch sets
     * success and leaves the run block through return@run, and a false outcome clears the route's
     * result at the end.
     */
    fun dispatch(route: Route, mode: NavMode, popUpTo: KClass<out Route>?, host: StackNavigator, fragments: OverlayHost) {
        val node = DestinationResolver.findDestination(registry.specs, route)
        // Opening a full screen route drops the pending results of every overlay currently shown,
        // and closes them: the new screen opens below them in the activity.
        if (node != null && node !is ActivityDestination && !isOverlay(node.presentation)) {
            for (staleRoute in fragments.overlayRoutes()) {
                results.clearResult(staleRoute)
            }
            fragments.closeOverlays()
        }
        // Marks the route's request key as not consumed and drops any earlier value from
        // resultsFlow, so the new screen starts with no result.
        synchronized(results) {
            results.consumed[route.requestKey] = false
            results.resultsFlow.value = results.resultsFlow.value - route.requestKey
        }
        var success = false
        run {
            // An unregistered route opens nothing: success stays false and its result is cleared
            // below.
            if (node == null) {
                Timber.i("MainActivityHost: no ScreenSpec for " + route::class.qualifiedName + ", dropping $route")
                return@run
            }
            if (node is ActivityDestination) {
                host.navigate(node, route)
                success = true
                return@run
            }
            if (isOverlay(node.presentation)) {
                // Success here comes from showOverlay's own return value.
                success = fragments.showOverlay(route, node)
                return@run
            }
            if (route is MainTabsRoute) {
                // Incremented on every main tabs navigation, even when the tabs screen is already
                // shown.
                tabsState.reselectCounter.update { it + 1 }
                val tabsId = node.destinations.routeHashCode()
                // If the tabs screen isn't in the history, it becomes the new root. If it is on
                // top, or popping back to it works, only the tab changes. If the pop fails,
                // success stays false.
                if (tabsId !in host.history) {
                    success = navigate(route, node, NavMode.NewRoot, host)
                } else if (host.currentId == tabsId || host.popTo(tabsId, false)) {
                    tabsState.selectTab(route.tab, withSearch = route.startWithCountries)
                    success = true
                }
                return@run
            }
            val isRootRoute = node.parent == null && node.isTopLevel
            // Pushing a top-level root route while it is already on top replaces it without
            // animation instead of stacking a duplicate.
            if (isRootRoute && mode == NavMode.Push) {
                if (host.currentId == node.destinations.routeHashCode()) {
                    success = navigate(route, node, NavMode.Replace, host, animated = false)
                    return@run
                }
            }
            val parent = node.parent
            if (parent == null) {
                success = navigate(route, node, mode, host, popUpTo = popUpTo)
                return@run
            }
            val parentNode = DestinationResolver.findDestination(registry.specs, parent)
            // A parent that is unknown, an activity or an overlay can't sit under the child in
            // this stack, so only the child is opened.
            if (parentNode == null || parentNode is ActivityDestination || isOverlay(parentNode.presentation)) {
                Timber.i(
                    "MainActivityHost: parent " + parent + " of " +
                        route::class.qualifiedName + " is not a full screen route, " +
                        "opening without it"
                )
                success = navigate(route, node, mode, host, popUpTo = popUpTo)
                return@run
            }
            val effectiveBackStack = when (mode) {
                NavMode.Push -> host.history
                // Replace pops the current screen, so it does not count as a parent below the child.
                NavMode.Replace -> host.history.toMutableList().apply { removeLastOrNull() }
                NavMode.NewRoot -> emptyList()
            }
            val parentId = parentNode.destinations.routeHashCode()
            // The parent already sits below the child, so only the child needs navigating.
            if (parentId in effectiveBackStack) {
                success = navigate(route, node, mode, host, popUpTo = popUpTo)
                return@run
            }
            if (popUpTo != null) {
                Timber.i(
                    "MainActivityHost: popUpTo " + popUpTo.qualifiedName + " is dropped " +
                        "because parent " + parent + " of " + route::class.qualifiedName +
                        " is pushed first"
                )
            }
            // The parent takes the requested mode, and the child is always pushed on top. For
            // example, NewRoot of child C with parent P on stack [A, B]: the effective stack is
            // empty, so P goes in as NewRoot and then C is pushed. If the parent navigation fails,
            // the child isn't opened.
            val parentPushed = navigate(parent, parentNode, mode, host)
            if (parentPushed) {
                success = navigate(route, node, NavMode.Push, host)
            }
        }
        if (!success) {
            results.clearResult(route)
        }
    }

    /**
     * Builds the transition and asks the host to navigate. It returns false when the host refuses.
     * By default, animation is on only when the node handles back.
     */
    private fun navigate(route: Route, node: NavigationNode, mode: NavMode, host: StackNavigator, popUpTo: KClass<out Route>? = null, animated: Boolean = node.isBackHandled): Boolean {
        // A popUpTo target counts only for Push and only when it is already in the history;
        // otherwise it is ignored.
        val popUpToId = if (popUpTo != null && mode == NavMode.Push && popUpTo.routeHashCode() in host.history) popUpTo.routeHashCode() else null
        val isMainTabs = route is MainTabsRoute
        val transition = when {
            // Main tabs as a new root gets the same pop values as the NewRoot rule below, but
            // never any animation.
            isMainTabs && mode == NavMode.NewRoot -> NavTransition(
                enter = 0,
                exit = 0,
                popEnter = 0,
                popExit = 0,
                popUpToDestinationId = host.size,
                popUpToInclusive = true
            )
            else -> {
                val presentation = node.presentation
                val startDestinationId = host.currentId
                val historySize = host.size
                // The screen being left: the popUpTo target if there is one, else the current
                // screen for Push or Replace, and none for NewRoot.
                val effectiveId = popUpToId ?: when (mode) {
                    NavMode.Push, NavMode.Replace -> host.currentId
                    NavMode.NewRoot -> null
                }
                val targetIsTabs = effectiveId == mainTabId
                // The mode's own pop rule: Push pops nothing, Replace pops the current screen
                // inclusively, and NewRoot passes the history size, also inclusive.
                val popUpToDestinationId = when (mode) {
                    NavMode.Push -> null
                    NavMode.Replace -> startDestinationId
                    NavMode.NewRoot -> historySize
                }
                when {
                    !animated -> NavTransition(
                        enter = 0,
                        exit = 0,
                        popEnter = 0,
                        popExit = 0,
                        popUpToDestinationId = popUpToDestinationId,
                        popUpToInclusive = popUpToDestinationId != null
                    )
                    else -> when (presentation) {
                        // Full screens and cards get the tab animations when leaving the tabs
                        // screen, and the spread/collapse set otherwise.
                        Presentation.FullScreen, Presentation.Card -> if (targetIsTabs) NavTransition(
                            enter = R.anim.enter_tabs,
                            exit = R.anim.exit_tabs,
                            popEnter = R.anim.enter_tabs_inverted,
                            popExit = R.anim.exit_tabs_inverted,
                            popUpToDestinationId = popUpToDestinationId,
                            popUpToInclusive = popUpToDestinationId != null
                        ) else NavTransition(
                            enter = R.anim.enter_spread,
                            exit = R.anim.exit_spread,
                            popEnter = R.anim.enter_collapse,
                            popExit = R.anim.exit_collapse,
                            popUpToDestinationId = popUpToDestinationId,
                            popUpToInclusive = popUpToDestinationId != null
                        )
                        // Dialog and bottom sheet presentations get no animations here.
                        Presentation.Dialog, Presentation.BottomSheet -> NavTransition(
                            enter = 0,
                            exit = 0,
                            popEnter = 0,
                            popExit = 0,
                            popUpToDestinationId = popUpToDestinationId,
                            popUpToInclusive = popUpToDestinationId != null
                        )
                    }
                }
            }
        }
        // A popUpTo target found in the back stack overrides the mode's own pop rule
        val effectiveTransition = when {
            popUpToId == null -> transition
            else -> NavTransition(
                enter = transition.enter,
                exit = transition.exit,
                popEnter = transition.popEnter,
                popExit = transition.popExit,
                popUpToDestinationId = popUpToId,
                popUpToInclusive = false
            )
        }
        // The tab is selected only after the host accepts the navigation, so a refused main tabs
        // navigation leaves TabsState unchanged.
        val pushed = host.navigateTo(node.destinations.routeHashCode(), route, effectiveTransition)
        if (!pushed) return false
        if (isMainTabs) {
            val tabRoute = route as MainTabsRoute
            tabsState.selectTab(tabRoute.tab, withSearch = tabRoute.startWithCountries)
        }
        return true
    }

    private fun executeCommand(command: NavigationCommand, host: AppNavigator, fragments: FragmentHost) {
        when (command) {
            is NavigationCommand.NavigateCommand -> {
                // skipIfOnTop compares the current screen id with the hash of the route's class,
                // so a route of the same class already on top is not opened again.
                val skip = command.skipIfOnTop && host.currentId == command.route::class.routeHashCode()
                if (!skip) dispatch(command.route, command.mode, command.popUpTo, host, fragments)
            }
            NavigationCommand.BackCommand -> {
                // The topmost overlay not yet popped is closed, and recorded in removed before
                // dismiss() is called.
                val screen = fragments.fragments.lastOrNull { fragment -> !fragments.isPopped(fragment) && FragmentHost.routeOf(fragment) != null }
                val route = screen?.let { fragment -> FragmentHost.routeOf(fragment) }
                if (screen != null) {
                    fragments.removed.add(screen)
                    screen.dismiss()
                }
                // With no overlay closed, the nav back stack is popped if it has a previous entry.
                // If not, or if the pop fails, the activity finishes. A closed overlay's result is
                // cleared later, on the fragment host's handler, not during this command.
                when (route) {
                    null -> {
                        if (host.navigator.previousBackStackEntry != null && host.navigator.popBackStack()) return
                        host.activity.finish()
                    }
                    else -> fragments.handler.post { results.clearResult(route) }
                }
            }
            is NavigationCommand.BackToCommand -> {
                // If the target route isn't in the history, the fallback route is pushed if there
                // is one, or else the command is logged and ignored. Otherwise the stack pops to
                // the target, removing it too when inclusive is set.
                val key = command.type.routeHashCode()
                when {
                    key !in host.history -> {
                        command.fallback?.let { fallback ->
                            dispatch(fallback, NavMode.Push, null, host, fragments)
                        } ?: Timber.i(
                            "MainActivityHost: ${command.type.qualifiedName} is not in the back stack, ignoring BackTo"
                        )
                    }
                    else -> host.popTo(key, command.inclusive)
                }
            }
        }
    }

    companion object {
        /**
         * Only bottom sheets and dialogs count as overlays; full screens and cards go through the
         * stack host.
         */
        private fun isOverlay(presentation: Presentation) = presentation == Presentation.BottomSheet || presentation == Presentation.Dialog
    }
}
