package app.graphql

import com.apollographql.apollo3.api.ObjectType

// The schema's query root type: the type of every query's root field.
object QueryRootType {
    val type: ObjectType = ObjectType.Builder(StringDecoder.decode("")).build()

    val objectType: ObjectType get() = type

    fun type(): ObjectType = type

    fun objectType(): ObjectType = type
}
