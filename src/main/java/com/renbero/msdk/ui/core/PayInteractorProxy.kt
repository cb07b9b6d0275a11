/*
 * Empty marker interface for pay interactor proxies.
 */
package com.renbero.msdk.ui.core

internal interface PayInteractorProxy {

}
