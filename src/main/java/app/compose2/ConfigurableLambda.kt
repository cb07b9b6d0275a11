/*
 * Acts as a one-argument lambda whose kind selects the work: kind 0 writes a converted size into
 * targetState, and any other kind builds a ContactsUiState. first and second are cast for each
 * kind, so they must match it.
 */
package app.compose2

import app.contacts.ui.ContactUiMapper
import contacts.state.ContactsUiState
import l0.l0_2

class ConfigurableLambda(private val kind: Int, private val first: Any, private val second: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val density = first as z1.d_2
                val targetState = second as l0_2<Any?>
                val targetSize = p1 as z1.i_2
                // Each dimension goes through density.t0 and is truncated to Long before packing.
                val widthPx = density.t0(z1.i_2.b(targetSize.a)).toLong()
                val heightPx = density.t0(z1.i_2.a(targetSize.a)).toLong()
                // Width in the high 32 bits, height in the low 32 bits
                targetState.setValue(z1.n_2((widthPx shl 32) or (heightPx and 0xFFFFFFFFL)))
                return Unit
            }
            else -> {
                val list = first as ArrayList<*>
                val searchQuery = second as String
                val uiModelsList = ContactUiMapper.toUiModels(list)
                // Both flags need an empty list, so at most one is true; e.g. an empty list with
                // query "bo" sets only isListEmptyWithQuery.
                val isListEmptyWithoutQuery = list.isEmpty() && searchQuery.isEmpty()
                val isListEmptyWithQuery = list.isEmpty() && searchQuery.length > 0
                return ContactsUiState(uiModelsList, searchQuery, isListEmptyWithoutQuery, isListEmptyWithQuery)
            }
        }
    }
}
