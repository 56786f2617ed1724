/*
 * Groups a typename with five fragment objects for a game (summary, billboard, trailer,
 * installation info and artwork) and gives the group value semantics. equals checks the six fields
 * in declaration order and stops at the first mismatch. hashCode folds the same six fields in the
 * same order, so equal objects hash alike. toString interleaves the fields with a prefix and five
 * separators that the companion object loads once, before any instance exists.
 */
package app.graphql4

import app.graphql5.IntRefData
import app.graphql5.ItemData2
import app.graphql5.PageContentFragment
import app.graphql5.PagedItem
import app.graphql5.Tally

public class GameDetails(
  public val typename: String,
  public val gameSummary: PageContentFragment,
  public val gameBillboard: Tally,
  public val gameTrailer: IntRefData,
  public val gameInstallationInfo: PagedItem,
  public val gameArtwork: ItemData2,
) {
  /**
   * Each separator is appended directly before the field its name mentions, so reordering fields
   * here means moving the matching separator with them.
   */
  public override fun toString(): String =
    StringBuilder(toStringPrefix)
      .append(typename)
      .append(separatorBeforeSummary)
      .append(gameSummary)
      .append(separatorBeforeBillboard)
      .append(gameBillboard)
      .append(separatorBeforeTrailer)
      .append(gameTrailer)
      .append(separatorBeforeInstallation)
      .append(gameInstallationInfo)
      .append(separatorBeforeArtwork)
      .append(gameArtwork)
      .append(')')
      .toString()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameDetails) return false

    if (typename != other.typename) {
      return false
    }
    if (gameSummary != other.gameSummary) {
      return false
    }
    if (gameBillboard != other.gameBillboard) {
      return false
    }
    if (gameTrailer != other.gameTrailer) {
      return false
    }
    if (gameInstallationInfo != other.gameInstallationInfo) {
      return false
    }
    if (gameArtwork != other.gameArtwork) {
      return false
    }

    return true
  }

  /**
   * Each step is result * 31 + the next hash, with Int overflow wrapping. With hashes 1, 0, 0, 0,
   * 0, 0 the result is 31^5 = 28629151, so the order of the fields changes the value.
   */
  public override fun hashCode(): Int {
    var result = typename.hashCode()
    result = (result * 31 + gameSummary.hashCode())
    result = (result * 31 + gameBillboard.hashCode())
    result = (result * 31 + gameTrailer.hashCode())
    result = (result * 31 + gameInstallationInfo.hashCode())
    result = (result * 31 + gameArtwork.hashCode())
    return result
  }

  private companion object {
    private lateinit var typenameName: String

    private lateinit var gameSummaryName: String

    private lateinit var gameBillboardName: String

    private lateinit var gameTrailerName: String

    private lateinit var gameInstallationInfoName: String

    private lateinit var gameArtworkName: String

    private lateinit var toStringPrefix: String

    private lateinit var separatorBeforeSummary: String

    private lateinit var separatorBeforeBillboard: String

    private lateinit var separatorBeforeTrailer: String

    private lateinit var separatorBeforeInstallation: String

    private lateinit var separatorBeforeArtwork: String

    init {
      initStrings(false)
    }

    /**
     * The assignment order here differs from the declaration order but has no effect, since each
     * field is set on its own. A true argument runs a false pass first and then reassigns all
     * twelve fields.
     */
    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      toStringPrefix = StringDecoder2.decryptString("")
      gameInstallationInfoName = StringDecoder2.decryptString("")
      gameSummaryName = StringDecoder2.decryptString("")
      typenameName = StringDecoder2.decryptString("")
      gameBillboardName = StringDecoder2.decryptString("")
      separatorBeforeBillboard = StringDecoder2.decryptString("")
      gameTrailerName = StringDecoder2.decryptString("")
      gameArtworkName = StringDecoder2.decryptString("")
      separatorBeforeSummary = StringDecoder2.decryptString("")
      separatorBeforeInstallation = StringDecoder2.decryptString("")
      separatorBeforeArtwork = StringDecoder2.decryptString("")
      separatorBeforeTrailer = StringDecoder2.decryptString("")
    }
  }
}
