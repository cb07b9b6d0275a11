/*
 * Maps the route's day values into picker state, with each Int becoming an item keyed and labelled
 * by itself. For example, [1, 2, 3] with key 2 selects 2.
 */
package app.daypicker

import app.indicator.WheelPickerItem

class ItemsMapper(val items: List<Int>, val viewModel: DaysPickerViewModel, val key: Int) :
    (PickerState) -> PickerState {
    override fun invoke(state: PickerState): PickerState =
        state.copy(
            unitLabel = viewModel.resources.getQuantityString(R.plurals.dayPluralForm, key),
            items = items.map { WheelPickerItem(it, it.toString(), "") },
            selectedKey = key
        )
}
