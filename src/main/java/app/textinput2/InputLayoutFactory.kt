/*
 * Builds a TextInputLayout around a TextInputEditText for a given Context, converting every size
 * to pixels with the context's display metrics. The edit text gets its styling and a
 * TextChangeWatcher built over textState. The layout is then styled and given the edit text at a
 * fixed height. The optional layout listener and the hint are added last. Hint, IME action,
 * filters and text are the properties InputLayoutBinder later compares and updates.
 */
package app.textinput2

import app.lambdas.ActionDispatcher
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.compose.runtime.State

internal class InputLayoutFactory(
    private val addLayoutListener: Boolean,
    private val textState: State<(String) -> Unit>,
    private val hint: String
) : (Context) -> TextInputLayout {
    override fun invoke(context: Context): TextInputLayout {
        val currentTextState = textState
        val textChangeWatcher = TextChangeWatcher(ActionDispatcher(currentTextState, 7))
        val dm: DisplayMetrics = context.resources.displayMetrics

        val editText = TextInputEditText(context)
        editText.background = ColorDrawable(0)
        // Unit 1 is dp, and adding 0.5 before toInt rounds to the nearest pixel: 18dp at density
        // 2.625 gives 47.25 + 0.5 = 47.75, which becomes 47 px.
        editText.setPaddingRelative(
            (TypedValue.applyDimension(1, 18f, dm) + 0.5f).toInt(), 0,
            (TypedValue.applyDimension(1, 18f, dm) + 0.5f).toInt(), 0
        )
        editText.setTextColor(context.getColor(R.color.text_primary_color))
        // Unit 2 scales 16sp by the font scale and rounds it the same way. The result is passed
        // with unit 0 as raw pixels, so it is not scaled a second time.
        editText.setTextSize(0, (TypedValue.applyDimension(2, 16f, dm) + 0.5f).toInt().toFloat())
        editText.typeface = ResourcesCompat.getFont(context, R.font.nunitosemibold)
        editText.includeFontPadding = false
        // 5 = TEXT_ALIGNMENT_VIEW_START, 97 = text input with the person-name variation
        editText.textAlignment = 5
        editText.inputType = 97
        // Every edit, including setText calls from InputLayoutBinder, reaches the watcher built
        // above.
        editText.addTextChangedListener(textChangeWatcher)

        val layout = TextInputLayout(context)
        layout.background = context.getDrawable(R.drawable.shape_settings_item)
        // Zero stroke widths hide the box outline in both the idle and focused states.
        layout.setBoxStrokeWidth(0)
        layout.setBoxStrokeWidthFocused(0)
        layout.setHintTextAppearance(R.style.MyInputLabel)
        layout.setHintTextColor(ContextCompat.getColorStateList(context, 2131100649))
        layout.setDefaultHintTextColor(ContextCompat.getColorStateList(context, 2131100647))
        layout.setHintMaxLines(2)
        layout.isErrorEnabled = false
        layout.errorIconDrawable = null
        // Unlike the other sizes this value is truncated without the 0.5 rounding: 6dp at density
        // 2.625 gives 15.75, which becomes 15 px.
        layout.setBoxCollapsedPaddingTop(TypedValue.applyDimension(1, 6f, dm).toInt())

        // 70dp at density 2.625 gives 183.75 + 0.5, which becomes 184 px. A width of -1 makes the
        // edit text match the parent's width.
        val heightPx = (TypedValue.applyDimension(1, 70f, dm) + 0.5f).toInt()
        layout.addView(editText, LinearLayout.LayoutParams(-1, heightPx))

        // The IntroBodyLambda listener is attached only when the constructor flag is set.
        if (addLayoutListener) {
            layout.addOnLayoutChangeListener(IntroBodyLambda())
        }

        layout.hint = hint
        return layout
    }
}
