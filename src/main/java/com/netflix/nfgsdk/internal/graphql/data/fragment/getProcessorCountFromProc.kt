/*
 * Holds one page of leaderboard entries: a paging wrapper and a list of edges, each edge carrying
 * a node that pairs a __typename with a LeaderboardEntry. Every level compares, hashes and prints
 * its fields by value, so two pages are equal only when their paging data and every edge, in
 * order, match.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Page of leaderboard entries together with its paging info.
 */
class getProcessorCountFromProc(
        private val pageInfo: PageInfo,
        private val edges: List<Edge>
) : Fragment.Data {

    fun pageInfo(): PageInfo = pageInfo

    fun edges(): List<Edge> = edges

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is getProcessorCountFromProc) return false

        if (pageInfo != other.pageInfo) return false
        // List equality compares edges element by element in order, so the same edges in a
        // different order make the pages unequal.
        if (edges != other.edges) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageInfo.hashCode()
        // The list hash folds in every Edge hash, so any change to Edge.hashCode also changes this
        // result.
        result = 31 * result + edges.hashCode()
        return result
    }

    override fun toString(): String = "LeaderboardEntries(pageInfo=$pageInfo, edges=$edges)"

    /**
     * This nested class shares its name with the fragment PageInfo in the same package, which is
     * why the wrapped type is written with its full package path.
     */
    class PageInfo(
            private val typename: String,
            private val pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo
    ) {
        fun typename(): String = typename

        fun pageInfo(): com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo = pageInfo

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is getProcessorCountFromProc.PageInfo) return false

            if (typename != other.typename) return false
            if (pageInfo != other.pageInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + pageInfo.hashCode()
            return result
        }

        override fun toString(): String = "PageInfo(__typename=$typename, pageInfo=$pageInfo)"
    }

    class Edge(private val node: Node) {
        fun node(): Node = node

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is getProcessorCountFromProc.Edge) return false

            if (node != other.node) return false

            return true
        }

        /**
         * An edge hashes exactly like its node, since the node is its only field.
         */
        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "Edge(node=$node)"
    }

    class Node(
            private val typename: String,
            private val leaderboardEntry: LeaderboardEntry
    ) {
        fun typename(): String = typename

        fun leaderboardEntry(): LeaderboardEntry = leaderboardEntry

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is getProcessorCountFromProc.Node) return false

            if (typename != other.typename) return false
            if (leaderboardEntry != other.leaderboardEntry) return false

            return true
        }

        /**
         * With typename "A" (hash 65) and an entry hash of 7, the result is 31 * 65 + 7 = 2022.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + leaderboardEntry.hashCode()
            return result
        }

        override fun toString(): String = "Node(__typename=$typename, leaderboardEntry=$leaderboardEntry)"
    }
}
