/*
 * Empty internal object that declares no constants or other members.
 */
package com.renbero.msdk.ui.base

internal object Constants
