package app.adapters

import adapters.AdapterErrors
import app.graphql.FiveOptionalInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

//объект преобразователь для обработки GraphQL ввода с 5 опциональными полями.
object OptionalFieldsInputAdapter2 : Adapter<kotlin.Any> {
    //чтение JSON не поддерживается, всегда выбрасывается исключение
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw AdapterErrors.unsupported(
            reader,
            StringDecoder.decode(""),
            customScalarAdapters,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

    //объект в JSON формат для GraphQL, корректно обрабатывая опциональные поля
    //Параметры: writer — JsonWriter для записи JSON; adapters — конфигурация преобразователей, value — исходный объект.
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: kotlin.Any) {
        value as FiveOptionalInput // приведение к типу Input
        if (value.first is Optional.Present) { //Проверка значения поля first
            writer.name(StringDecoder.decode("")) // тег JSON
            SingleOptionalFieldAdapter.obj().nullable().optional()
                .toJson(
                    writer,
                    adapters,
                    value.first!!
                ) // преобразование first, если присутствует
        }
        if (value.second is Optional.Present) { //Проверка значения поля second
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedAdapterTwo.obj().nullable().optional()
                .toJson(
                    writer,
                    adapters,
                    value.second!!
                ) // Преобразование second, если присутствует
        }
        if (value.third is Optional.Present) { //Проверка значения поля third
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedScalarAdapterC.obj().nullable().optional()
                .toJson(
                    writer,
                    adapters,
                    value.third!!
                ) // Преобразование third, если присутствует
        }
        if (value.fourth is Optional.Present) { // Проверка значения поля four
            writer.name(StringDecoder.decode("")) // тег JSON
            OptionalFieldInputAdapter.obj().nullable().optional()
                .toJson(
                    writer,
                    adapters,
                    value.fourth!!
                ) //Преобразование four, если присутствует
        }
        if (value.fifth is Optional.Present) { // Проверка значения поля five
            writer.name(StringDecoder.decode("")) // тег JSON
            OptionalObjectInputAdapter.obj().nullable().optional()
                .toJson(
                    writer,
                    adapters,
                    value.fifth!!
                ) // Преобразование five, если присутствует
        }
    }
}
