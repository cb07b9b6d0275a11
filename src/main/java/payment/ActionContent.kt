package payment

import app.ui3.SlideAnimFragment

/** A host activity that styles its system bars for the screen on top (each SlideAnimFragment it shows). */
interface ActionContent {
    fun applyFragmentStyle(fragment: SlideAnimFragment)
}
