package app.graphql4

import app.graphql5.DataPair

// The recurring state of a leaderboard: its type name and its entries.
data class RecurringState(
    val typename: String,
    val recurringStateEntries: DataPair,
)
