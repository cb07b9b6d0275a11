package com.renbero.msdk.core.mappers

/** Turns a value of one model into the matching value of another. */
interface Mapper<F, T> {
    fun transform(from: F): T
}
