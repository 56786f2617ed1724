/*
 * Hands BaseCodec a tag that ApolloClientFactory.decode produced when the companion loaded, before
 * any instance exists.
 */
package app.apollo

import codec.BaseCodec

class TaggedRequest : BaseCodec(superTag) {

    companion object {
        internal lateinit var superTag: String
        init {
            initTag(false)
        }

        fun initTag(r: Boolean) {
            if (r) initTag(false)
            superTag = ApolloClientFactory.decode("")
        }
    }
}
