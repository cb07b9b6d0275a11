package app.indicator

import android.content.Context
import androidx.compose.runtime.State

internal class SwitchViewFactory(
    private val onCheckChangeListener: State<() -> Unit>,
    private val enabled: Boolean
) : (Context) -> ToggleSwitchView {

    override operator fun invoke(context: Context): ToggleSwitchView = ToggleSwitchView(
        context,
        onCheckChangeListener
    ).apply {
            setThumbResource(R.drawable.switch_thumb_resource)
            setTrackResource(R.drawable.switch_track_resource)
            showText = false
            // The padding is 10 dp converted to whole pixels; at density 2.0 that is 20 px.
            thumbTextPadding = (10 * resources.displayMetrics.density).toInt()
            setSwitchTextAppearance(context, R.style.bundle_details_switch)
            // Clickability starts from the enabled flag here; the updater sets it again on every
            // update, so a later change of the flag reaches the view.
            isClickable = enabled
        }
}
