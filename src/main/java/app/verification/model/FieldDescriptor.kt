package app.verification.model

/**
 * One input field of a KYC form, built from a requirement's detailed field: its server code, name
 * and description, the placeholder shown while empty, whether it holds a date, and what the user
 * has typed so far.
 */
data class FieldDescriptor(
    val code: String,
    val name: String,
    val description: String?,
    val placeholder: String,
    val isDate: Boolean = false,
    val value: String = ""
)
