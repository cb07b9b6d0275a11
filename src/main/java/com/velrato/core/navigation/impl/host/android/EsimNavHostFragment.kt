package com.velrato.core.navigation.impl.host.android

import android.os.Bundle
import app.fragment.EntryStore
import app.model2.LookaheadDelegate
import app.model2.PhoneProvider
import app.model2.PlatformProvider
import app.navigation.ActivityDestination
import app.navigation.EmptyNavigationNode
import app.navigation.FragmentDestination
import app.navigation.routeHashCode
import app.navigation2.DestinationRegistry
import app.util2.ContentFooterLambda
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SplashRoute
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.hilt.HiltEsimNavHostFragment

@AndroidEntryPoint
class EsimNavHostFragment : HiltEsimNavHostFragment() {
    @Inject lateinit var navGraphAssembler: DestinationRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        val lookahead: LookaheadDelegate = lookaheadDelegate()
        val dr = navGraphAssembler

        val navigatorProvider = lookahead.navigator.phoneNumber
        val phoneProvider = PhoneProvider(navigatorProvider.getNavigator(PlatformProvider::class.java))
        val header = phoneProvider.header
        val bulkItem: ContentFooterLambda = phoneProvider.graph
        header.id = -1850701435
        header.arguments = null
        
        val entryStore: EntryStore = navigatorProvider.getNavigator(EntryStore::class.java)
        
        // -- assemble NavGraph --------------------------------------------
        val activeDestinations = dr.registry.specs
            .mapNotNull { node ->
                val isDialog = node.presentation == Presentation.BottomSheet ||
                        node.presentation == Presentation.Dialog
                // Activity destinations are left out of the graph, and an EmptyNavigationNode in
                // the registry fails fast.
                when (node) {
                    is ActivityDestination -> null
                    is FragmentDestination -> DestinationRegistry.Destination(
                        className = node.fragmentType.java.name,
                        id = node.destinations.routeHashCode(),
                        isDialog = isDialog,
                    )
                    is EmptyNavigationNode -> error("EmptyNavigationNode is not expected in navGraph assembler")
                }
            }
        
        // Only full-screen fragments become graph nodes; BottomSheet and Dialog entries are built
        // but never added.
        activeDestinations
            .filter { !(it.isDialog) }
            .forEach { entry ->
                val (className, dest, _) = entry
                // Ids come from routeHashCode, so two routes can share one; this throws rather
                // than add a second node under the same id.
                if (bulkItem.findNode(dest) != null) {
                    throw IllegalArgumentException("Destination id $dest of $className is already in the graph")
                }
                EntryStore.Builder(entryStore).apply {
                    this.className = className
                    this.header.id = dest
                    this.header.arguments = null
                }.also { entry -> bulkItem.add(entry) }
            }
        
        val splashScreenSpec = dr.registry.specsByKey[SplashRoute.Splash::class]
        // The start destination must be a node added above, which holds only for a non-dialog
        // fragment; anything else throws IllegalArgumentException.
        require(splashScreenSpec is FragmentDestination && splashScreenSpec.presentation == Presentation.FullScreen) {
            "SplashRoute.Splash must be registered as a FullScreen fragment, found $splashScreenSpec"
        }
        bulkItem.setStartDestination(SplashRoute.Splash::class.routeHashCode())

        lookahead.navigator.setup(phoneProvider, null)
        // The graph is assembled and handed to the navigator before super.onCreate, so it is
        // already in place when the base host initializes.
        super.onCreate(savedInstanceState)
    }
}
