package app.ui.quavavo

import app.dataplan.DataPlanUiState

/**
 * classId 0 sets the bundle page on UiState; any other value selects a page on DataPlanUiState.
 */
class MappingFunction(val value: Int, val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        if (classId != 0) {
            val planState = obj as DataPlanUiState
            // Tab 2 has no search: it is switched off there
            return planState.copy(
                selectedPage = value,
                isSearchActive = if (value == 2) false else planState.isSearchActive,
                isSearchAvailable = value != 2
            )
        }
        return (obj as UiState).copy(selectedBundlePos = value)
    }
}
