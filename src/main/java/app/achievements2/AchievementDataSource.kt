/*
 * Holds the event sink and a GraphQL repository; the lateinit repository must be assigned before
 * it is first read.
 */
package app.achievements2

import achievement.events.AchievementSink
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementDataSource(
    val callback: AchievementSink
) : AchievementFragment {

    lateinit var repository: GraphQLRepository
}
