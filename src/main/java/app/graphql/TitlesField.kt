package app.graphql

/** The kinds of rows a page query asks the server for. */
enum class TitlesField {
    SELECTED
}
