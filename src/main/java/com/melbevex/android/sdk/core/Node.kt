/*
 * Thirteen node choices; each ConnectOptions requires one, and it can be changed later.
 */
package com.melbevex.android.sdk.core

enum class Node {
    Node1,
    Node2,
    Node3,
    Node4,
    Node5,
    Node6,
    Node7,
    Node8,
    Node9,
    Node10,
    Node11,
    Node12,
    Node13
}
