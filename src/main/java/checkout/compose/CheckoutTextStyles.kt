package checkout.compose

import androidx.compose.ui.text.TextStyle

/**
 * The text styles of the checkout screen, built once per density and typography by the screen
 * and passed down to its parts; the parameters are in the order the screen builds them.
 */
class CheckoutTextStyles(
    val caption: TextStyle,
    val label: TextStyle,
    val body: TextStyle,
    val bodyTrimmed: TextStyle,
    /** Text typed into a form field. */
    val input: TextStyle,
    /** Field hints and the labels of the summary rows. */
    val inputLabel: TextStyle,
    /** The chosen country in the country selector. */
    val selector: TextStyle,
    val hint: TextStyle,
    val hintTrimmed: TextStyle,
    val subtitle: TextStyle,
    val title: TextStyle,
    /** The pay button and the total row. */
    val button: TextStyle,
    /** Prices and item names (left-to-right, so amounts keep their order in RTL layouts). */
    val amount: TextStyle,
    /** The note under a number purchase. */
    val note: TextStyle,
    val header: TextStyle,
    val subtitleTrimmed: TextStyle,
    /** Upper-case section and group titles. */
    val sectionTitle: TextStyle,
    /** The discount percent badge. */
    val badge: TextStyle,
)
