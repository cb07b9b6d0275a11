/*
 * Gates navigation commands by time taken from the injected clock, keeping one timestamp per kind;
 * a command of the other kind clears that window, and BackToCommand always passes and clears both.
 */
package navigation.command

// Drops a navigate or back command that follows the previous one of the same kind within 400 ms.
internal class NavigationThrottle(
    private val clock: Clock
) {

    private var lastNavigateTime: Long? = null
    private var lastBackTime: Long? = null

    /**
     * Synchronized so concurrent callers read and update both timestamps as one step.
     */
    @Synchronized
    fun allow(command: NavigationCommand): Boolean {
        val now = clock.now()
        return when (command) {
            is NavigationCommand.NavigateCommand -> {
                val lastNavigate = lastNavigateTime
                // For example, navigates at 1000 then 1300 drop the second (300 < 400), and a
                // dropped command leaves the timestamp at 1000, so a navigate at 1400 passes (gap
                // 400 is not below 400).
                if (lastNavigate != null && now - lastNavigate < 400L) return false
                lastNavigateTime = now
                // Clearing the back time lets a back right after a navigate pass at once.
                lastBackTime = null
                true
            }
            NavigationCommand.BackCommand -> {
                val lastBack = lastBackTime
                if (lastBack != null && now - lastBack < 400L) return false
                lastBackTime = now
                lastNavigateTime = null
                true
            }
            is NavigationCommand.BackToCommand -> {
                lastBackTime = null
                lastNavigateTime = null
                true
            }
        }
    }
}
