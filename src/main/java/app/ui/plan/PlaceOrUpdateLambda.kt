/*
 * Serves two unrelated callbacks, chosen by kind. Kind 0 is a placement block that lays two
 * placeables side by side. Every other kind is a reducer that applies a first-name change from an
 * edit-contact action to a UiState.
 */
package app.ui.plan

import androidx.compose.ui.layout.Placeable
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel
import contact.fragment.UiState

class PlaceOrUpdateLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val firstPlaceable = first as Placeable
                val secondPlaceable = second as Placeable
                val scope = p1 as Placeable.PlacementScope
                // placeRelative mirrors positions in right-to-left layouts, so "after" means the
                // reading direction.
                with(scope) { firstPlaceable.placeRelative(0, 0) }
                // Second starts right after first's width plus rowGap converted to pixels by scope.
                with(scope) { secondPlaceable.placeRelative(PlanComponents.rowGap.roundToPx() + firstPlaceable.width, 0, 0.0f) }
                return Unit
            }
            else -> {
                val action = first as EditContactAction
                val viewModel = second as EditContactViewModel
                val state = p1 as UiState
                // The cast expects a FirstNameChanged action, and any other action type fails
                // here. The last name comes from the current state, so only the first name and the
                // initials change.
                val firstName = (action as EditContactAction.FirstNameChanged).firstName
                val lastName = state.lastName
                // New first name, initials recomputed from it and the current last name.
                return UiState.copy(state, null, firstName, null, EditContactViewModel.initials(firstName, lastName), null, 53)
            }
        }
    }

}
