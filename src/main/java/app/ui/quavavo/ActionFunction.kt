/*
 * Acts as a single Function1 whose classId picks what a call does, casting the captured value and
 * the argument for that branch. Branches 0, 3 and the default copy a screen state with one field
 * taken from the captured action or event. Branch 1 places a Placeable, and branches 2 and 4 pass
 * the argument on to the captured object and return Unit.
 */
package app.ui.quavavo

import androidx.compose.ui.layout.Placeable
import app.secondphone.choose.ChooseByAction
import app.secondphone.choose.ChooseByUiState
import app.secondphone.state2.NumberScreenUiState
import a1.l_2
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent
import q1.g_2
import R.x0_2
import Z.E_2

class ActionFunction(val value: Any?, val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val action = value as QuavaVoActions.OnPageSelected
                val it = obj as UiState
                // copy changes only selectedBundlePos, so every other UiState field carries over
                // unchanged.
                return it.copy(selectedBundlePos = action.position)
            }
            1 -> {
                val placeable = value as Placeable
                val scope = obj as Placeable.PlacementScope
                // placeRelative mirrors x in right-to-left layouts, so (0, 0) puts the child at
                // the start edge in either direction.
                with(scope) { placeable.placeRelative(0, 0) }
                return Unit
            }
            2 -> {
                val state = value as x0_2
                val coordinates = obj as l_2
                val layoutResult = state.d()
                // When d() returns null, nothing is assigned, and the call still returns Unit.
                if (layoutResult != null) {
                    layoutResult.c = coordinates
                }
                return Unit
            }
            3 -> {
                val action = value as ChooseByAction.OnTabSelected
                val it3 = obj as ChooseByUiState
                return it3.copy(selectedTab = action.tab)
            }
            4 -> {
                (value as E_2).b(obj as g_2)
                return Unit
            }
            else -> {
                val event = value as NumberScreenEvent.OnTypeDraftClick
                val it4 = obj as NumberScreenUiState
                return it4.copy(selectedType = event.type)
            }
        }
    }
}
