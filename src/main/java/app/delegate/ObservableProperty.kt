package app.delegate

import reflect.PropertyRef

/** Base class for [PropertyDelegate] delegates that store their value in memory and observe its changes.
 *
 * The delegate can be constructed as an object that extends [ObservableProperty] to override its methods. */
abstract class ObservableProperty<V> : PropertyDelegate<Any?, V> {
    @JvmField
    var value: V? = null

    constructor()

    /**
     * The Int argument is ignored; this acts like the no-argument constructor.
     */
    constructor(ignored: Int)

    @Suppress("UNCHECKED_CAST")
    final override fun getValue(thisRef: Any?, property: PropertyRef<*>): V = value as V

    final override fun setValue(thisRef: Any?, property: PropertyRef<*>, value: V) {
        // Runs before the new value is stored, so an override still sees the old value.
        beforeChange(property)
        this.value = value
    }

    open fun beforeChange(property: PropertyRef<*>) {}

    final override fun toString(): String = "ObservableProperty(value=$value)"
}
