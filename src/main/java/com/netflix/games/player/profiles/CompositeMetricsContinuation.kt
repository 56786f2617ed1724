/*
 * Continuation frame for a suspending outer.set call; when resumed, it stores the result, flags
 * label and passes itself back into outer.set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.games.player.profiles

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CompositeMetricsContinuation(
    private val outer: equals,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var spilledObject: Any? = null
    var result: Any? = null
    var spilledLong: Long = 0
    var spilledInt: Int = 0
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit marks the label while keeping its lower bits intact.
        this.label = this.label or Int.MIN_VALUE
        return outer.set(this)
    }
}
