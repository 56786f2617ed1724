/*
 * Pairs a ProfileFragmentData with the list of ServerElementSectionData that SectionBuilder builds
 * from it. One constructor builds every section fresh. The other keeps a previous page's sections
 * and appends new ones, numbered from where the old list ends, which lets pages grow step by step.
 * toString uses strings that the companion decodes once at initialization.
 */
package com.netflix.depp.impl.pinot.model

import app.graphql5.ProfileFragmentData
import app.hash.PageSource
import app.hash.SectionBuilder

class ServerElementPageData {
    data class PageData(
        override val data: ProfileFragmentData,
        val sections: List<ServerElementSectionData>
    ) : PageSource {
        /**
         * Falls back to "" when action or requestId is null; because it is outside the primary
         * constructor, it is left out of equals, hashCode and copy.
         */
        private val pageName: String = data.profile.action?.requestId ?: ""

        constructor(data: ProfileFragmentData) : this(
            data,
            SectionBuilder.buildSections(data)
        )

        /**
         * Example: a previous page with 3 sections gives those 3 followed by buildSectionsAt(data,
         * 3); with a null previous, the list starts empty and the start index is 0.
         */
        constructor(data: ProfileFragmentData, previous: PageData?) : this(
            data,
            previous?.sections.orEmpty() + SectionBuilder.buildSectionsAt(
                data,
                previous?.sections?.size ?: 0
            )
        )

        override fun toString(): String {
            // Prints prefix, data, separator and sections, then a closing parenthesis.
            return "$toStringPrefix$data$toStringSeparator$sections)"
        }

        companion object {
            var toStringPrefix: String = ""
            var decodeTable: CharArray? = null
            var toStringSeparator: String = ""
            var dataMessage: String = ""
            var sectionsMessage: String = ""

            init {
                initStrings(false)
            }

            fun initStrings(reset: Boolean) {
                if (reset) {
                    initStrings(false)
                }
                dataMessage = decodeString("")
                sectionsMessage = decodeString("")
                toStringPrefix = decodeString("")
                toStringSeparator = decodeString("")
            }

            // XOR-decodes the string against a key table that is generated on first use.
            fun decodeString(str: String): String {
                if (decodeTable == null) {
                    decodeTable = CharArray(32767)
                    var k = 3
                    for (m in decodeTable!!.indices) {
                        // The table here uses the constant 62, and it is built once and shared by
                        // all decodeString calls in this companion.
                        decodeTable!![m] = (k + (k xor m) + 62).mod(63).also { k = it }.toChar()
                    }
                }
                return String(CharArray(str.length) { (str[it].code xor decodeTable!![it].code).toChar() })
            }
        }
    }
}
