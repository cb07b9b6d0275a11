/*
 * Wraps a MainActivity as a BottomMenuDialog listener, overriding no members.
 */
package com.velrato

import com.velrato.bottommenu.BottomMenuDialog

class MainActivityBottomMenuListener(val activity: MainActivity) : BottomMenuDialog.Listener {}
