/*
 * Builds this host's navigation graph in code from the injected registry before the base
 * fragment's onCreate runs. Each fragment spec becomes a destination keyed by the route hash of
 * its destinations. Activity specs are dropped, dialog and bottom-sheet specs stay out of the
 * graph, and any other node type fails fast. The splash route must be a full-screen fragment and
 * becomes the start destination.
 */
package com.velrato.core.navigation.impl.host.android

import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.navigation.ActivityDestination
import app.navigation.EmptyNavigationNode
import app.navigation.FragmentDestination
import app.navigation.routeHashCode
import app.navigation2.DestinationRegistry
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SplashRoute
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.hilt.HiltEsimNavHostFragment

@AndroidEntryPoint
class EsimNavHostFragment : HiltEsimNavHostFragment() {
    @Inject lateinit var navGraphAssembler: DestinationRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading navController creates the host's NavHostController (and restores its saved
        // state), so the graph below is set on it before the base host looks for one.
        val navController = navController
        val dr = navGraphAssembler

        val navigatorProvider = navController.navigatorProvider
        val graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.id = -1850701435

        val fragmentNavigator: FragmentNavigator = navigatorProvider.getNavigator(FragmentNavigator::class.java)

        // -- assemble NavGraph --------------------------------------------
        val activeDestinations = dr.registry.specs
            .mapNotNull { node ->
                val isDialog = node.presentation == Presentation.BottomSheet ||
                        node.presentation == Presentation.Dialog
                // Activity specs map to null, so mapNotNull drops them. An empty node or an
                // unrecognized type throws IllegalStateException through error, which stops
                // fragment creation.
                when (node) {
                    is ActivityDestination -> null
                    is FragmentDestination -> DestinationRegistry.Destination(
                        className = node.fragment.java.name,
                        id = node.destinations.routeHashCode(),
                        isDialog = isDialog,
                    )
                    is EmptyNavigationNode -> error("EmptyNavigationNode is not expected in navGraph assembler")
                    else -> error("Unknown navigation node $node")
                }
            }
        
        // Only non-dialog entries get a graph node. A spec presented as Dialog or BottomSheet
        // stays in the list above but is not added here.
        activeDestinations
            .filter { !(it.isDialog) }
            .forEach { entry ->
                val (dest, className, _) = entry
                // NavGraph.addDestination would replace a node with the same id, so a hash
                // collision throws here instead of silently hiding the earlier spec.
                if (graph.findNode(dest) != null) {
                    throw IllegalArgumentException("Destination id $dest of $className is already in the graph")
                }
                FragmentNavigator.Destination(fragmentNavigator).apply {
                    setClassName(className)
                    id = dest
                }.also { entry -> graph.addDestination(entry) }
            }
        
        val splashScreenSpec = dr.registry.specsByKey[SplashRoute.Splash::class]
        // A missing splash spec is null and fails the is check, so it also throws
        // IllegalArgumentException.
        require(splashScreenSpec is FragmentDestination && splashScreenSpec.presentation == Presentation.FullScreen) {
            "SplashRoute.Splash must be registered as a FullScreen fragment, found $splashScreenSpec"
        }
        graph.setStartDestination(SplashRoute.Splash::class.routeHashCode())

        // The graph goes on the controller before super.onCreate, with no start arguments.
        navController.setGraph(graph, null)
        super.onCreate(savedInstanceState)
    }
}
