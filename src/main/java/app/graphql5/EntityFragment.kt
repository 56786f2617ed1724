/*
 * Immutable holder for one GraphQL fragment result, made of three required strings and nine
 * nullable nested objects, with equality, hashing and text form written out by hand over those
 * fields. The text form is built from prefix and separator strings that live in the companion. The
 * companion's init block fills them in through initStrings when the companion is first loaded, so
 * toString finds them set. The class implements Apollo's Fragment.Data marker, so it can serve as
 * the data type of a fragment.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class EntityFragment(
    val typename: String,
    val unifiedEntityId: String,
    val key: String,
    val description: String?,
    val thumbnail: TrackFeature2?,
    val label: String?,
    val status: SectionTreatments?,
    val media: SingleValueData?,
    val game: EntityData?,
    val profile: Wrapper?,
    val stats: DataWrapper?,
    val metadata: ItemWrapper?
) : Fragment.Data {
  /**
   * Two instances are equal only when all twelve fields match by ==, so nested objects compare
   * through their own equals and two nulls count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EntityFragment) return false
    if (typename != other.typename) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (key != other.key) return false
    if (description != other.description) return false
    if (thumbnail != other.thumbnail) return false
    if (label != other.label) return false
    if (status != other.status) return false
    if (media != other.media) return false
    if (game != other.game) return false
    if (profile != other.profile) return false
    if (stats != other.stats) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * Folds the fields in declaration order with the multiply-by-31 scheme, and a null field adds 0.
   * Example: typename hash 1, unifiedEntityId hash 2, key hash 3 and every nullable field null
   * give (1*31+2)*31+3 = 1026, which is then multiplied by 31 once for each remaining field. Int
   * arithmetic wraps silently on overflow.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + key.hashCode()
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (thumbnail?.hashCode() ?: 0)
    result = 31 * result + (label?.hashCode() ?: 0)
    result = 31 * result + (status?.hashCode() ?: 0)
    result = 31 * result + (media?.value?.hashCode() ?: 0)
    result = 31 * result + (game?.hashCode() ?: 0)
    result = 31 * result + (profile?.hashCode() ?: 0)
    result = 31 * result + (stats?.hashCode() ?: 0)
    result = 31 * result + (metadata?.hashCode() ?: 0)
    return result
  }

  /**
   * Appends the fields in declaration order between decoded separators and closes with ')'.
   * StringBuilder writes a null field as the text null.
   */
  override fun toString(): String = StringBuilder(toStringPrefix)
      .append(typename).append(separatorAfterTypename).append(unifiedEntityId).append(separatorAfterUnifiedEntityId).append(key).append(separatorAfterKey).append(description).append(separatorAfterDescription).append(thumbnail).append(separatorAfterThumbnail).append(label).append(separatorAfterLabel).append(status).append(separatorAfterStatus).append(media).append(separatorAfterMedia).append(game).append(separatorAfterGame).append(profile).append(separatorAfterProfile).append(stats).append(separatorAfterStats).append(metadata).append(')').toString()

  /**
   * Reading any of these lateinit strings before initStrings has assigned it throws
   * UninitializedPropertyAccessException.
   */
  companion object {
    public lateinit var typenameMessage: String

    public lateinit var unifiedEntityIdMessage: String

    public lateinit var keyMessage: String

    public lateinit var toStringPrefix: String

    public lateinit var separatorAfterTypename: String

    public lateinit var separatorAfterUnifiedEntityId: String

    public lateinit var separatorAfterKey: String

    public lateinit var separatorAfterDescription: String

    public lateinit var separatorAfterThumbnail: String

    public lateinit var separatorAfterLabel: String

    public lateinit var separatorAfterStatus: String

    public lateinit var separatorAfterMedia: String

    public lateinit var separatorAfterGame: String

    public lateinit var separatorAfterProfile: String

    public lateinit var separatorAfterStats: String

    // Decodes the strings held by this companion.
    public fun initStrings(initStrings: Boolean) {
      // With true, the method first runs itself with false and then assigns every field again, so
      // the strings are decoded twice. The nested call passes false, so the recursion never goes
      // deeper than one level.
      if (initStrings) {
        initStrings(false)
      }
      separatorAfterUnifiedEntityId = EncodedStringAdapter.decodeString("")
      separatorAfterThumbnail = EncodedStringAdapter.decodeString("")
      keyMessage = EncodedStringAdapter.decodeString("")
      separatorAfterTypename = EncodedStringAdapter.decodeString("")
      toStringPrefix = EncodedStringAdapter.decodeString("")
      unifiedEntityIdMessage = EncodedStringAdapter.decodeString("")
      separatorAfterStatus = EncodedStringAdapter.decodeString("")
      separatorAfterMedia = EncodedStringAdapter.decodeString("")
      separatorAfterLabel = EncodedStringAdapter.decodeString("")
      separatorAfterDescription = EncodedStringAdapter.decodeString("")
      separatorAfterKey = EncodedStringAdapter.decodeString("")
      separatorAfterProfile = EncodedStringAdapter.decodeString("")
      separatorAfterStats = EncodedStringAdapter.decodeString("")
      separatorAfterGame = EncodedStringAdapter.decodeString("")
      typenameMessage = EncodedStringAdapter.decodeString("")
    }

    // Runs when the companion is loaded, before any of its members can be read, so toString never
    // meets an unassigned separator.
    init {
      initStrings(false)
    }
  }
}
