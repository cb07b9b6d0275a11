/*
 * Bundles three callback bodies into one Function2, picked by mode: drawing the held drawable
 * inside a composable group, passing a VerificationFilterEntry built from p2 to the held callback,
 * or rendering screenContent with the held modifier.
 */
package app.ui.compose8

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.ChangedFlags
import app.ui.compose5.DrawableImagesKt
import app.ui.screen.ScreenComposablesKt
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry

class ActionLambda(
    @JvmField val content: Any?,
    @JvmField val mode: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?): Unit =
        when (mode) {
            0 -> {
                val drawable = content as Drawable?
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, false is passed as the first argument;
                // if shouldExecute returns false, the drawable is not drawn and the group is
                // skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    DrawableImagesKt.drawDrawableImage(drawable, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                (content as Function1<VerificationFilterEntry, Unit>)
                    .invoke(
                        VerificationFilterEntry.valueOf(
                            value = p2 as String
                        ) as VerificationFilterEntry
                    )
            }
            else -> {
                val modifier = content as Modifier?
                ScreenComposablesKt.screenContent(
                    ChangedFlags.updateChangedFlags(7),
                    p1 as Composer,
                    modifier
                )
            }
        }

    /**
     * Ignores i and always selects mode 2, so this constructor only reaches the screenContent
     * branch.
     */
    constructor(modifier: Modifier?, i: Int) : this(modifier as Any?, 2)

}
