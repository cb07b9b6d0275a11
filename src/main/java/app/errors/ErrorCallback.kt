package app.errors

/** Told of an error that its source handles no further (app/ui/compose5/CenterAlignment implements it as a no-op). */
interface ErrorCallback {
    fun onError(e: Exception)
}
