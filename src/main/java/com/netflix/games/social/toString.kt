package com.netflix.games.social

object toString {
    /**
     * How a social sheet closes when the game opened it: the flag reported on confirm ([set]), on
     * dismiss ([CompositeMetrics]), and whether cancelling counts as done ([putMetric]).
     */
    interface diff {
        fun set(): Boolean

        fun putMetric(): Boolean

        fun CompositeMetrics(): Boolean
    }
}
