package esim.setup.state

/**
 * Which action buttons the plan settings sheet shows. Defaults show nothing until a profile is
 * bound (PlanSettingsViewModel builds it from the profile).
 */
data class ComposeSurfaceHolder(
    val highlightQrCode: Boolean = false,
    val showControls: Boolean = false,
    val showInfo: Boolean = false,
    val showReactivate: Boolean = false
)
