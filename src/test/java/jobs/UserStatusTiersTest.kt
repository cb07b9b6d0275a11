/*
 * Checks tier lookup in the dynamic status repository: its built-in tiers before anything is
 * saved, then how saved tiers replace, order and chain.
 */
package jobs

import com.velrato.rep_user.data.UserDynamicStatusRepositoryImpl
import com.velrato.rep_user.domain.entity.UserStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** User status tiers: the tier for a count of numbers bought, and the tier after it. */
class UserStatusTiersTest {

    /**
     * JUnit builds a new instance for each test, so the second test's save never reaches the
     * first.
     */
    private val repository = UserDynamicStatusRepositoryImpl()

    @Test
    fun countFallsInTheTierWhoseInclusiveRangeHoldsIt() {
        // 5 and 6 fall in different tiers, so basic ends at 5 inclusive; a negative count matches
        // no tier.
        assertEquals("basic", repository.getStatusByNumbers(5)?.type)
        assertEquals("start_up", repository.getStatusByNumbers(6)?.type)
        assertEquals("vip", repository.getStatusByNumbers(100)?.type)
        assertNull(repository.getStatusByNumbers(-1))
    }

    @Test
    fun savedTiersAreOrderedByTheirFirstCountAndTheLastHasNoNext() {
        val gold = UserStatus("gold", "Gold", 15, 10, 19, "#FFD700")
        val silver = UserStatus("silver", "Silver", 5, 0, 9, "#C0C0C0")
        repository.saveStatuses(listOf(gold, silver))

        assertEquals(listOf(silver, gold), repository.getStatuses())
        assertEquals(gold, repository.getNextStatus(silver))
        assertNull(repository.getNextStatus(gold))
        // A tier that was never saved has no next tier, even though its counts lie past gold's.
        assertNull(repository.getNextStatus(UserStatus("x", "X", 0, 50, 60, "#000000")))
    }
}
