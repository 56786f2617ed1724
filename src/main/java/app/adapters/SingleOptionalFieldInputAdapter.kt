package app.adapters

import adapters.AdapterErrors
import app.graphql.SingleValueInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import unnamed.StringTable

//объект преобразователь для обработки GraphQL ввода с одним опциональным полем.
object SingleOptionalFieldInputAdapter :
    Adapter<kotlin.Any> {
    //чтение JSON не поддерживается, всегда выбрасывается исключение
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw AdapterErrors.unsupported(
            reader,
            StringDecoder.decode(""),
            customScalarAdapters,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

    //Преобразует объект в JSON для GraphQL, обрабатывая опциональное поле optionalField1
    //Параметры: writer — JsonWriter для записи JSON; adapters — конфигурация преобразователей, value — исходный объект.
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: kotlin.Any) {
        value as SingleValueInput // приведение к типу Input
        if (value.optionalField1 is Optional.Present) { // Проверка значения поля optionalField1
            writer.name(StringDecoder.decode(StringTable.lookup(7337))) // тег JSON
            TwoFieldInputAdapter.obj().nullable().optional()
                .toJson(
                    writer,
                    adapters,
                    value.optionalField1!!
                ) // Преобразование optionalField1, если присутствует
        }
    }
}
