/*
 * Holds a contact's id, name and phones, and derives the first name, last name and initials by
 * splitting the name on single spaces, with the catch blocks supplying a default.
 */
package app.model3

data class SpContact(
    val id: String,
    val name: String,
    val phones: List<String>,
    val isAppContact: Boolean
): Model {
    fun getFirstName(): String {
        return try { name.split(" ")[0] } catch (e: Exception) { "" }
    }

    fun getInitials(): String {
        return try {
            // "Ann Lee" gives "AL" and "Ann" gives "A"; a blank name leaves one empty part, so
            // indexing it throws and the result is "-".
            val parts = name.trim().split(" ")
            when {
                (parts.size >= 2) -> "${parts[0][0]}${parts[1][0]}"
                parts.isNotEmpty() -> "${parts[0][0]}"
                else -> "-"
            }
        } catch (e: Exception) { "-" }
    }

    fun getLastName(): String {
        // A name with no space has no second part, so the catch returns "".
        return try { name.split(" ")[1] } catch (e: Exception) { "" }
    }
}
