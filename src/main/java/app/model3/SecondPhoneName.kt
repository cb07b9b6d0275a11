package app.model3

/**
 * Unlike SecondPhone.name, name here is never null.
 */
data class SecondPhoneName(
    val phone: String,
    val name: String,
): Model
