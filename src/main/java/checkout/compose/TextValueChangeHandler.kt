package checkout.compose

import l0.l0_2
import q1.C_2

/**
 * Сохраняет новое значение в [valueState]; если текст изменился,
 * добавляет его в историю и вызывает [onHistoryAdded].
 */
class TextValueChangeHandler(
    val history: ValueHistory,
    val onHistoryAdded: (String) -> Unit,
    val valueState: l0_2<C_2>
) : Function1<C_2, Unit> {
    /**
     * Must be read before the state is overwritten on the next line.
     */
    override fun invoke(value: C_2) {
        val oldValue = valueState.value.a.b
        valueState.value = value
        val newValue = value.a.b
        // Equal text adds no history entry.
        if (newValue != oldValue) {
            history.history.addLast(newValue)
            onHistoryAdded(newValue)
        }
    }
}
