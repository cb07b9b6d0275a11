package app.model3

/**
 * Marker for the app's domain entries (entry, result and config types).
 */
interface Model
