/*
 * Models the outcome of an operation on one achievement as a sealed Success or Failure, both
 * carrying an optional trace id. Unlike the list result, Failure keeps the achievement it
 * concerns, so achievement() returns a value on either branch. Success reports
 * CompositeMetrics.OK, and Failure reports whatever status it was built with.
 */
package com.netflix.games.progression.achievements

sealed interface SingleAchievementResult {

  fun traceId() : String?

  fun status() : CompositeMetrics

  fun achievement() : Achievement

  class Success(private val achievement: Achievement, private val traceId: String?) : SingleAchievementResult {
    override fun traceId() : String? {
      return traceId;
    }
    /**
     * Constant OK, left out of equals and hashCode since all Success values share it.
     */
    private val status = CompositeMetrics.OK
    override fun status() : CompositeMetrics {
      return status;
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Success) return false

      if (achievement != other.achievement) return false
      if (traceId != other.traceId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = achievement.hashCode()
      result = 31 * result + (traceId?.hashCode() ?: 0)
      return result
    }

    override fun achievement(): Achievement {
      return achievement;
    }

    override fun toString(): String {
      return "Success(achievement=$achievement, traceId=$traceId)"
    }


  }
  /**
   * The trace id defaults to null, while status and achievement are required.
   */
  class Failure(private val status: CompositeMetrics, private val achievement: Achievement, private val traceId: String? = null) : SingleAchievementResult {
    override fun traceId() : String? {
      return traceId;
    }
    override fun status() : CompositeMetrics {
      return status;
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Failure) return false

      if (status != other.status) return false
      if (achievement != other.achievement) return false
      if (traceId != other.traceId) return false

      return true
    }

    /**
     * Folds status, achievement and trace id in the same order equals compares them, multiplying
     * by 31 at each step; a null trace id contributes 0.
     */
    override fun hashCode(): Int {
      var result = status.hashCode()
      result = 31 * result + achievement.hashCode()
      result = 31 * result + (traceId?.hashCode() ?: 0)
      return result
    }

    override fun achievement(): Achievement {
      return achievement;
    }

    override fun toString(): String {
      return "Failure(status=$status, achievement=$achievement, traceId=$traceId)"
    }

  }
}
