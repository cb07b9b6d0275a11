/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package com.velrato.core_resources.widgets.toast

interface ToastDisplayObserver
