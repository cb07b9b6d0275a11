package com.velrato.lib_android_base.mvi

/** Marks the actions that a BaseViewModel reduces into a new state. */
interface MviAction
