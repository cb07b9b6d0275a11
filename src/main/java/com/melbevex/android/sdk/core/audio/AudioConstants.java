/*
 * Empty final class. It declares no fields, constants or methods.
 */
package com.melbevex.android.sdk.core.audio;

public final class AudioConstants {}
