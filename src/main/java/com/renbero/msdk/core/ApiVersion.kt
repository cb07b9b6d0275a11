package com.renbero.msdk.core

/** The version of the payment API; its lowercased name is the first segment of every path. */
enum class ApiVersion {
    V1
}
