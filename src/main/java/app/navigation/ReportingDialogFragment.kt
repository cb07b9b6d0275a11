/*
 * Base bottom-sheet dialog that clears its route's stored result when cancelled; the route must be
 * in the arguments and resultReporter must be set first, or onCancel throws.
 */
package app.navigation

import android.content.DialogInterface
import app.nav.result.RouteResultStore
import app.ui3.ComposeBottomSheetDialogFragment
import com.velrato.core.navigation.Route

internal abstract class ReportingDialogFragment : ComposeBottomSheetDialogFragment() {
    lateinit var resultReporter: RouteResultStore

    final override fun onCancel(dialog: DialogInterface) {
        val route = requireRouteFromFragment<Route>()
        resultReporter.clearResult(route)
    }
}
