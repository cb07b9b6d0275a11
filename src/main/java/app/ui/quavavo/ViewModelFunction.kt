/*
 * Packs two behaviors into one Function1, chosen by classId. Id 0 maps the captured entry with the
 * view model's resources into unlimitedInfo. Any other id hands the captured list and the given
 * connection to the DAO's insertAdapter.
 */
package app.ui.quavavo

import app.model3.UnlimitedPlanEntry
import app.profile.ProfileDaoImpl
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import data.sqlite.b_2

class ViewModelFunction(val classId: Int, val value: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        if (classId != 0) {
            val dao = value as ProfileDaoImpl
            val entities = second as ArrayList<*>
            val connection = obj as b_2
            dao.insertAdapter.c(connection, entities)
            return Unit
        }
        val entry = value as UnlimitedPlanEntry
        val viewModel = second as QuavaVoViewModel
        val it = obj as UiState
        return it.copy(unlimitedInfo = entry.mapToItem(viewModel.resources))
    }
}
