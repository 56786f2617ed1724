package app.graphql

import com.apollographql.apollo3.api.ObjectType

// The schema's mutation root type: the type of every mutation's root field.
object MutationRootType {
    val type: ObjectType = ObjectType.Builder(StringDecoder.decode("")).build()

    fun type(): ObjectType = type

    fun objectType(): ObjectType = type
}
