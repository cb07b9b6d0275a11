/*
 * Defines the contract for combining a list of Data inputs into a single Data.
 */
package app.work

import androidx.work.Data

abstract class InputMerger {
    abstract fun merge(inputs: ArrayList<Data>): Data
}
