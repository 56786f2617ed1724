/*
 * Builds the object type PinotMessagingCollectionButtonSectionTreatment on two interfaces, one
 * being PinotMessagingBaseSectionTreatment. The companion also keeps a call counter and a cached
 * random Int that set() refreshes periodically.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import java.util.Random

class FirstTimeUserExperienceStart {
  companion object diff {
    private val objectType: ObjectType =
        ObjectType.Builder("PinotMessagingCollectionButtonSectionTreatment")
            .interfaces(listOf(ErrorType.set.putMetric(),
                FirstTimeUserExperienceComplete.getMetric()))
            .build()


    @JvmField
    var counter = 0

    @JvmField
    var cachedRandom = 0

    // Draws a new random value once every 8519508 calls and returns the cached one otherwise
    @JvmStatic
    fun set(): Int {
      // The remainder is 0 on the first call (counter 0) and again at 8519508, 17039016 and so on;
      // only those calls draw a fresh value.
      val i = counter % 8519508
      counter++
      if (i != 0) {
        return cachedRandom
      } else {
        cachedRandom = Random().nextInt()
        return cachedRandom
      }
    }

    fun getMetric(): ObjectType = objectType
  }
}
