/*
 * Models a game's billboard data as Apollo fragment data: a required integer gameId plus an
 * optional promo video and two optional image assets, one plain and one landscape. Every class
 * here compares and hashes all of its constructor fields, so two instances built from identical
 * values are equal. PromoVideo nests a Video whose typename and videoId are non-null, unlike the
 * asset classes, whose url and key may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class SystemMetricsLogger(
    val gameId: Int,
    val promoVideo: PromoVideo?,
    val heroImageAsset: HeroImageAsset?,
    val landscapeHeroImageAsset: LandscapeHeroImageAsset?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMetricsLogger) return false
        if (gameId != other.gameId) return false
        if (promoVideo != other.promoVideo) return false
        if (heroImageAsset != other.heroImageAsset) return false
        if (landscapeHeroImageAsset != other.landscapeHeroImageAsset) return false
        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode is the value itself and each null part adds 0, so gameId 5 with all three
        // assets null gives ((5*31)*31)*31 = 148955.
        var result = gameId.hashCode()
        result = 31 * result + promoVideo.hashCode()
        result = 31 * result + heroImageAsset.hashCode()
        result = 31 * result + landscapeHeroImageAsset.hashCode()
        return result
    }

    override fun toString(): String {
        // Output is labelled GameBillboard rather than with the class name, so logs show that
        // label.
        return """GameBillboard(gameId=$gameId, promoVideo=$promoVideo, heroImageAsset=$heroImageAsset, landscapeHeroImageAsset=$landscapeHeroImageAsset)"""
    }

    /**
     * Has the same shape as LandscapeHeroImageAsset but is a distinct type, so a HeroImageAsset
     * never equals a LandscapeHeroImageAsset even when url and key match.
     */
    class HeroImageAsset(
        val url: String?,
        val key: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeroImageAsset) return false
            if (url != other.url) return false
            if (key != other.key) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + key.hashCode()
            return result
        }

        override fun toString(): String {
            return """HeroImageAsset(url=$url, key=$key)"""
        }
    }

    class LandscapeHeroImageAsset(
        val url: String?,
        val key: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LandscapeHeroImageAsset) return false
            if (url != other.url) return false
            if (key != other.key) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + key.hashCode()
            return result
        }

        override fun toString(): String {
            return """LandscapeHeroImageAsset(url=$url, key=$key)"""
        }
    }

    /**
     * A PromoVideo with a null video hashes to 0 and equals any other PromoVideo whose video is
     * null.
     */
    class PromoVideo(
        val video: Video?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromoVideo) return false
            if (video != other.video) return false
            return true
        }

        override fun hashCode(): Int {
            return video.hashCode()
        }

        override fun toString(): String {
            return """PromoVideo(video=$video)"""
        }
    }

    /**
     * typename is printed as __typename and takes part in equality and hashing, so the same
     * videoId under two different typenames compares unequal.
     */
    class Video(
        val typename: String,
        val videoId: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Video) return false
            if (typename != other.typename) return false
            if (videoId != other.videoId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + videoId.hashCode()
            return result
        }

        override fun toString(): String {
            return """Video(__typename=$typename, videoId=$videoId)"""
        }
    }
}
