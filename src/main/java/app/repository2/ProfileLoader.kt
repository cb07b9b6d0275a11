/*
 * Loads duration discount entries through one suspending call wrapped in Result2.
 */
package app.repository2

import app.model3.DurationDiscountEntry
import app.model3.Result2

interface ProfileLoader {
    suspend fun fetchDurationDiscounts(): Result2<List<DurationDiscountEntry>>
}
