/*
 * Models the outcome of fetching a list of achievements as a sealed pair of variants, so a when
 * over the result is exhaustive. Success holds the list and reports CompositeMetrics.OK as its
 * status. Failure holds a status and reports an empty list. Each variant keeps an optional trace
 * id, and equality covers only the constructor values.
 */
package com.netflix.games.progression.achievements

sealed interface AchievementListResult {

  fun traceId() : String?

  fun achievements() : List<Achievement>

  fun status() : CompositeMetrics

  class Success(private val achievements: List<Achievement>, private val traceId: String?) : AchievementListResult {
    override fun traceId() : String? {
      return traceId;
    }
    /**
     * Fixed to OK and left out of equals and hashCode, since every Success shares it.
     */
    private val status = CompositeMetrics.OK
    override fun status() : CompositeMetrics {
      return status;
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Success) return false

      if (achievements != other.achievements) return false
      if (traceId != other.traceId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = achievements.hashCode()
      result = 31 * result + (traceId?.hashCode() ?: 0)
      return result
    }

    override fun achievements(): List<Achievement> {
      return achievements;
    }

    override fun toString(): String {
      return "Success(achievements=$achievements, traceId=$traceId)"
    }


  }
  /**
   * The trace id defaults to null, so a Failure can be built from a status alone.
   */
  class Failure(private val status: CompositeMetrics, private val traceId: String? = null) : AchievementListResult {
    override fun traceId() : String? {
      return traceId;
    }
    /**
     * Callers get an empty list rather than null, so they can iterate without checking the
     * variant.
     */
    private val achievements = emptyList<Achievement>()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Failure) return false

      if (status != other.status) return false
      if (traceId != other.traceId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = status.hashCode()
      result = 31 * result + (traceId?.hashCode() ?: 0)
      return result
    }

    override fun achievements(): List<Achievement> {
      return achievements;
    }

    override fun status() : CompositeMetrics {
      return status;
    }

    override fun toString(): String {
      return "Failure(status=$status, traceId=$traceId)"
    }

  }
}
