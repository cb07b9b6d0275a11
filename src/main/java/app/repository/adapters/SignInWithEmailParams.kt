package app.repository.adapters

/** The email sign-in's input (PlanListLoader). */
data class SignInWithEmailParams(val email: String, val password: String)
