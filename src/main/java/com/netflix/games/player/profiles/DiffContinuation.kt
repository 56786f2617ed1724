/*
 * Continuation frame for the two-argument outer.set call; when resumed, it stores the result, sets
 * the sign bit of label and re-enters outer.set with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.games.player.profiles

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DiffContinuation(
    private val outer: equals,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var spilled0: Any? = null
    var spilled1: Any? = null
    var spilled2: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.set(null, this)
    }
}
