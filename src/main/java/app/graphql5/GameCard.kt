/*
 * Describes a game card with a numeric id, a details page type, a unified entity id, an optional
 * title and an optional list of optional DisplayOption tags. toString and hashCode both walk the
 * five fields in declaration order. toString puts decoded labels between the values and hands the
 * trailing tag list to ListJoiner. hashCode chains a 31 multiplier, partly through HashCombiner2.
 * equals compares the same five fields, so equal cards always produce equal hashes.
 */
package app.graphql5

import app.graphql.DetailsPageType
import app.hash.HashCombiner2
import app.hash.ListJoiner

data class GameCard(

  val gameId: Int,
  val detailsPageType: DetailsPageType,
  val unifiedEntityId: String,
  val title: String?,
  val tags: List<DisplayOption?>?
) {

  override fun toString(): String {
    val sb = StringBuilder(toStringPrefix);
    sb.append(gameId);
    sb.append(detailsPageTypeLabel);
    sb.append(this.detailsPageType);
    sb.append(unifiedEntityIdLabel);
    sb.append(unifiedEntityId);
    sb.append(titleLabel);
    sb.append(title);
    sb.append(tagsLabel);
    // ListJoiner receives the builder, the possibly null tag list and the closing ')', and its
    // String result is returned unchanged.
    return ListJoiner.join(sb, tags, ')');
  }

  override fun hashCode(): Int {
    // Integer.hashCode(gameId) is gameId itself, so a gameId of 7 starts the hash at 7, which
    // becomes 217 after the next multiply.
    var result = Integer.hashCode(gameId);
    result = result * 31;
    result = result + detailsPageType.hashCode();
    result = result * 31;
    // HashCombiner2.combine receives unifiedEntityId, the running result and 31. The title hash is
    // added straight to its return value, with no separate multiply in this method.
    result = HashCombiner2.combine(unifiedEntityId, result, 31);
    result = result + (this.title?.hashCode() ?: 0);
    result = result * 31;
    // A null tag list hashes as 0 while an empty list hashes as 1, so the two differ both here and
    // under equals.
    return result + (this.tags?.hashCode() ?: 0);
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    }
    if (other !is GameCard) {
      return false;
    }
    if(this.gameId != other.gameId) {
      return false;
    }
    if(this.detailsPageType != other.detailsPageType) {
      return false;
    }
    if(this.unifiedEntityId != other.unifiedEntityId) {
      return false;
    }
    if(this.title != other.title) {
      return false;
    }
    if(this.tags != other.tags) {
      return false;
    }
    return true;
  }

  public companion object {
    lateinit var detailsPageTypeMessage: String;
    lateinit var titleLabel: String;
    lateinit var tagsLabel: String;
    lateinit var unifiedEntityIdMessage: String;
    lateinit var detailsPageTypeLabel: String;
    lateinit var toStringPrefix: String;
    lateinit var unifiedEntityIdLabel: String;

    init {
      initStrings(false);
    }

    fun initStrings(trigger: Boolean) {
      if(trigger) {
        initStrings(false);
      }
      unifiedEntityIdMessage = EncodedStringAdapter.decodeString("");
      toStringPrefix = EncodedStringAdapter.decodeString("");
      detailsPageTypeLabel = EncodedStringAdapter.decodeString("");
      titleLabel = EncodedStringAdapter.decodeString("");
      tagsLabel = EncodedStringAdapter.decodeString("");
      unifiedEntityIdLabel = EncodedStringAdapter.decodeString("");
      detailsPageTypeMessage = EncodedStringAdapter.decodeString("");
      return;
    }
  }
}
