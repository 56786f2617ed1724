/*
 * Wraps an ItemSummaryData, its section metadata and its rank in one of three data classes under a
 * sealed interface, which also serves as SectionData and TrackingSource. Each variant lazily
 * builds a StatTrackingInfo from a different branch of the item: hero, author or cover. It adds
 * the section's title, row and tracking id, and yields null when that branch is missing. Each
 * variant has its own companion, which fills the toString strings at initialization through a
 * decodeString whose key table differs only by its added constant. createEntityData chooses the
 * variant from the item's typename.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo
import app.graphql5.ItemSummaryData
import app.hash.EndCursorSource
import app.hash.TrackingSource
import tracking.StatTrackingInfo
import app.util.SectionData

/**
 * Because the interface is sealed, its direct implementations are limited to this package and
 * module; three are declared here.
 */
sealed interface ServerElementEntityData : SectionData, TrackingSource {
    data class FirstEntityData(
        override val data: ItemSummaryData,
        val sectionMetadata: EndCursorSource,
        val rank: Int,
    ) : ServerElementEntityData {
        /**
         * Computed on first read and then cached, including a null result; a null section title
         * becomes an empty string, and the image is the basicImage's first value, or null if
         * anything along that chain is null.
         */
        override val trackingInfo: TrackingInfo? by lazy {
            val gameItem = data.hero
            if (gameItem != null) {
                val game = gameItem.firstPart?.onGame
                if (game != null) {
                    return@lazy StatTrackingInfo(
                        game.gameId,
                        game.unifiedEntityId,
                        sectionMetadata.sectionTitle.orEmpty(),
                        rank,
                        sectionMetadata.row,
                        sectionMetadata.trackingId,
                        gameItem.thirdPart?.icon?.basicImage?.first
                    )
                }
            }
            // Reached when data.hero is null or its firstPart has no onGame.
            null
        }

        /**
         * Prints prefix, data, dataSeparator, sectionMetadata, rankSeparator and rank, then a
         * closing parenthesis.
         */
        override fun toString(): String = "$toStringPrefix$data$dataSeparator$sectionMetadata$rankSeparator$rank)"

        companion object {
            /**
             * Each variant's companion keeps its own table, so building one variant's table does
             * not fill another's.
             */
            var decodeTable: CharArray? = null
            var sectionMetadataMessage: String = ""
            var dataMessage: String = ""
            var dataSeparator: String = ""
            var rankSeparator: String = ""
            var toStringPrefix: String = ""

            init {
                initStrings(false)
            }

            fun initStrings(reset: Boolean) {
                if (reset) {
                    initStrings(false)
                }
                sectionMetadataMessage = decodeString("")
                dataMessage = decodeString("")
                dataSeparator = decodeString("")
                rankSeparator = decodeString("")
                toStringPrefix = decodeString("")
            }

            // XOR-decodes the string against a key table that is generated on first use.
            fun decodeString(str: String): String {
                if (decodeTable == null) {
                    decodeTable = CharArray(32767)
                    var k = 3
                    for (m in decodeTable!!.indices) {
                        // The constant 14 is different in every variant, so the same input string
                        // decodes to different text in each class.
                        decodeTable!![m] = (k + (k xor m) + 14).mod(63).also { k = it }.toChar()
                    }
                }
                return String(CharArray(str.length) { (str[it].code xor decodeTable!![it].code).toChar() })
            }
        }
    }

    data class SecondEntityData(
        override val data: ItemSummaryData,
        val sectionMetadata: EndCursorSource,
        val rank: Int,
    ) : ServerElementEntityData {
        /**
         * Follows the author branch instead of hero; the fragment's count and key take the two
         * leading positions that gameId and unifiedEntityId fill in FirstEntityData.
         */
        override val trackingInfo: TrackingInfo? by lazy {
            val videoItem = data.author
            if (videoItem != null) {
                val video = videoItem.primary?.movieOrShowEntity?.fragment
                if (video != null) {
                    return@lazy StatTrackingInfo(
                        video.count,
                        video.key,
                        sectionMetadata.sectionTitle.orEmpty(),
                        rank,
                        sectionMetadata.row,
                        sectionMetadata.trackingId,
                        videoItem.secondary?.verticalArtwork?.basicImage?.first
                    )
                }
            }
            // Reached when data.author is null or primary has no movieOrShowEntity fragment.
            null
        }

        override fun toString(): String {
            return "$toStringPrefix$data$dataSeparator$sectionMetadata$rankSeparator$rank)"
        }

        companion object {
            var decodeTable: CharArray? = null
            var toStringPrefix: String = ""
            var dataSeparator: String = ""
            var dataMessage: String = ""
            var sectionMetadataMessage: String = ""
            var rankSeparator: String = ""

            init {
                initStrings(false)
            }

            fun initStrings(reset: Boolean) {
                if (reset) {
                    initStrings(false)
                }
                toStringPrefix = decodeString("")
                dataSeparator = decodeString("")
                rankSeparator = decodeString("")
                dataMessage = decodeString("")
                sectionMetadataMessage = decodeString("")
            }

            // XOR-decodes the string against a key table that is generated on first use.
            fun decodeString(str: String): String {
                if (decodeTable == null) {
                    decodeTable = CharArray(32767)
                    var k = 3
                    for (m in decodeTable!!.indices) {
                        // The table here uses the constant 60.
                        decodeTable!![m] = (k + (k xor m) + 60).mod(63).also { k = it }.toChar()
                    }
                }
                return String(CharArray(str.length) { (str[it].code xor decodeTable!![it].code).toChar() })
            }
        }
    }

    data class ThirdEntityData(
        override val data: ItemSummaryData,
        val sectionMetadata: EndCursorSource,
        val rank: Int,
    ) : ServerElementEntityData {
        override val trackingInfo: TrackingInfo? by lazy {
            // Follows the cover branch and reads primary.entity.fragment, but otherwise builds the
            // same StatTrackingInfo as SecondEntityData.
            val videoItem = data.cover
            if (videoItem != null) {
                val video = videoItem.primary?.entity?.fragment
                if (video != null) {
                    return@lazy StatTrackingInfo(
                        video.count,
                        video.key,
                        sectionMetadata.sectionTitle.orEmpty(),
                        rank,
                        sectionMetadata.row,
                        sectionMetadata.trackingId,
                        videoItem.secondary?.verticalArtwork?.basicImage?.first
                    )
                }
            }
            // Reached when data.cover is null or primary has no entity fragment.
            null
        }

        override fun toString(): String {
            return "$toStringPrefix$data$dataSeparator$sectionMetadata$rankSeparator$rank)"
        }

        companion object {
            var decodeTable: CharArray? = null
            var dataSeparator: String = ""
            var sectionMetadataMessage: String = ""
            var rankSeparator: String = ""
            var toStringPrefix: String = ""
            var dataMessage: String = ""

            init {
                initStrings(false)
            }

            fun initStrings(reset: Boolean) {
                if (reset) {
                    initStrings(false)
                }
                dataSeparator = decodeString("")
                sectionMetadataMessage = decodeString("")
                rankSeparator = decodeString("")
                toStringPrefix = decodeString("")
                dataMessage = decodeString("")
            }

            // XOR-decodes the string against a key table that is generated on first use.
            fun decodeString(str: String): String {
                if (decodeTable == null) {
                    decodeTable = CharArray(32767)
                    var k = 3
                    for (m in decodeTable!!.indices) {
                        // The table here uses the constant 30.
                        decodeTable!![m] = (k + (k xor m) + 30).mod(63).also { k = it }.toChar()
                    }
                }
                return String(CharArray(str.length) { (str[it].code xor decodeTable!![it].code).toChar() })
            }
        }
    }
}
