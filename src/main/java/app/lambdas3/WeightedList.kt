/*
 * Stores items alongside a parallel weight array that uses the same index.
 */
package app.lambdas3

class WeightedList<T> {
	val items = ArrayList<T>()
	var weights = FloatArray(5) { Float.NaN }

	fun add(item: T, weight: Float) {
		items.add(item)
		if (weights.size < items.size)
			// Slots added by copyOf hold 0, unlike the initial NaN slots.
			weights = weights.copyOf(items.size + 2)
		weights[items.size-1] = weight
	}
}
