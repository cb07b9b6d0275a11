package com.velrato.lib_android_base.mvi

/** Marks the immutable state class of a BaseViewModel. */
interface MviViewState
