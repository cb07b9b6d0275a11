package comparator

import app.model3.UserStatusEntry

/** Orders user statuses from the lowest purchase threshold (fromCount) up, as the status ladder shows them. */
class UserStatusComparator : Comparator<UserStatusEntry> {
    override fun compare(a: UserStatusEntry, b: UserStatusEntry): Int = a.fromCount.compareTo(b.fromCount)
}
