package app.usecase

// Runs a use case that takes no parameters.
operator fun<Result> UseCase2<Unit, Result>.invoke() = invoke(Unit)
