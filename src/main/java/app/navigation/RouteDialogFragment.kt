/*
 * Base dialog fragment that applies WindowDecorator to the dialog window when one exists and, on
 * cancel, clears the route's stored result through resultReporter.
 */
package app.navigation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.nav.result.RouteResultStore
import com.velrato.core.navigation.Route

internal abstract class RouteDialogFragment : DialogFragment() {
    lateinit var resultReporter: RouteResultStore

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let(WindowDecorator::apply)
        return dialog
    }

    /**
     * Final, so subclasses cannot skip the clearing; throws if the route argument is missing or
     * resultReporter was never set.
     */
    final override fun onCancel(dialog: DialogInterface) {
        val route = requireRouteFromFragment<Route>()
        resultReporter.clearResult(route)
    }
}
