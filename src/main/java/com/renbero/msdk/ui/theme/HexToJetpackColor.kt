/*
 * Declares a singleton object that has no members, so it holds no state and no behavior.
 */
package com.renbero.msdk.ui.theme

object HexToJetpackColor {
}
