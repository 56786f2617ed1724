package app.graphql4

// An A/B test and the cell the player is allocated to.
data class TestCell(
    val testId: Int,
    val cell: Int,
)
