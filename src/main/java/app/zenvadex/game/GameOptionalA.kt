package app.zenvadex.game

/** The slot repository a cloud save operation runs against, under the name the sync holds it by. */
typealias GameOptionalA = app.alrenex.ZenvaDexRepository
