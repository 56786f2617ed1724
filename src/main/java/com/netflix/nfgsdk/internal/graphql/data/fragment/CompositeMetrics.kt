/*
 * Holds one GraphQL fragment result as plain values: a name, an optional Definition wrapper and a
 * required Status wrapper, where each wrapper pairs a __typename with one nested object. Equality,
 * hashing and the text form are written out field by field, and the two nested classes follow the
 * same pattern, so comparing two instances compares every level down.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class CompositeMetrics(
  val name:String,
  val definition: Definition?,
  val status: Status
  ):Fragment.Data {
  /**
   * Checks name, then definition, then status, and returns false at the first difference; a null
   * definition equals only another null definition.
   */
  override fun equals(other:Any?): Boolean {
    if(this === other) {
      return true
    }
    if(other !is CompositeMetrics) {
      return false
    }
    if(this.name != other.name) {
      return false
    }
    if(this.definition != other.definition) {
      return false
    }
    if(this.status != other.status) {
      return false
    }
    return true
  }
  /**
   * Combines the field hashes with the factor 31, with a null definition counting as 0; for name
   * hash h, a null definition and status hash s, the result is 31*(31*h + 0) + s.
   */
  override fun hashCode(): Int {
    var result =  name.hashCode()
    result = 31*result + (definition?.hashCode() ?: 0)
    result = 31*result + status.hashCode()
    return result
  }
  override fun toString(): String {
    val compositeName = "Achievement"
    return "$compositeName(name=$name, definition=$definition, status=$status)"
  }


  /**
   * Both fields are required, so equality and hashing here need no null handling, unlike the outer
   * definition field.
   */
  data class Definition(val __typename:String,val achievementDefinition:AchievementDefinition){
    override fun equals(other:Any?):Boolean{
      if(this === other) {
        return true
      }
      if(other !is Definition) {
        return false
      }
      if(this.__typename != other.__typename) {
        return false
      }
      if(this.achievementDefinition != other.achievementDefinition) {
        return false
      }
      return true
    }
    override fun hashCode(): Int{
      var result =  __typename.hashCode()
      result = 31*result + achievementDefinition.hashCode()
      return result
    }
    override fun toString(): String{
      return "Definition(__typename=$__typename, achievementDefinition=$achievementDefinition)"
    }

    companion object {
      const val VERSION = 8
    }
  }

  /**
   * Mirrors Definition for the status object; equality and hashing defer to the equals and
   * hashCode of the getMetrics value.
   */
  data class Status(val __typename:String,val achievementStatus:getMetrics){
    override fun equals(other:Any?):Boolean{
      if(this === other) {
        return true
      }
      if(other !is Status) {
        return false
      }

      if(this.__typename != other.__typename) {
        return false
      }
      if(this.achievementStatus != other.achievementStatus) {
        return false
      }
      return true
    }
    override fun hashCode(): Int{
      var result =  __typename.hashCode()
      result = 31*result + achievementStatus.hashCode()
      return result
    }
    override fun toString(): String{
      return "Status(__typename=$__typename, achievementStatus=$achievementStatus)"
    }

    companion object {
      const val VERSION = 8
    }
  }
}
