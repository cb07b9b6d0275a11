package com.velrato.feature.second_phone.internal.ui.main

import android.os.Parcelable
import com.velrato.core.navigation.args.SecondPhoneOptionArgs
import kotlinx.coroutines.flow.FlowCollector

// Passes on only results that are phone option arguments.
class PhoneOptionValuesOf3Collector<T>(private val downstream: FlowCollector<SecondPhoneOptionArgs>) : FlowCollector<Parcelable> {
    /**
     * Any other type is dropped silently; the smart cast lets matches pass downstream.
     */
    override suspend fun emit(value: Parcelable) { if (value is SecondPhoneOptionArgs) downstream.emit(value) }
}
