package app.adapters

import adapters.AdapterErrors
import app.graphql.ProfileInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

//объект преобразователь, который обрабатывает сериализацию объектов ввода GraphQL
object LargeOptionalFieldsInputAdapter : Adapter<kotlin.Any> {
    //Чтение JSON не поддерживается, всегда выбрасывается исключение
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw AdapterErrors.unsupported(
            reader,
            StringDecoder.decode(""),
            customScalarAdapters,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

    //Используется для преобразования объекта в JSON
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: kotlin.Any) {
        value as ProfileInput // приведение к типу Input
        if (value.optionA is Optional.Present) { //Проверка значения поля optionA
            writer.name(StringDecoder.decode("")) // тег JSON
            ThrowingWriteAdapterY2.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionA!!
                ) // Преобразование optionA, если присутствует
        }
        if (value.optionB is Optional.Present) { //Проверка значения поля optionB
            writer.name(StringDecoder.decode("")) // тег JSON
            WriteRejectingAdapter5.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionB!!
                ) // Преобразование optionB, если присутствует
        }
        if (value.optionC is Optional.Present) { //Проверка значения поля optionC
            writer.name(StringDecoder.decode("")) // тег JSON
            ThrowingWriteAdapterZ0.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionC!!
                ) // Преобразование optionC, если присутствует
        }
        if (value.optionD is Optional.Present) { //Проверка значения поля optionD
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedAdapterFour.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionD!!
                ) // Преобразование optionD, если присутствует
        }
        if (value.optionE is Optional.Present) { //Проверка значения поля optionE
            writer.name(StringDecoder.decode("")) // тег JSON
            ThrowingScalarAdapterT.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionE!!
                ) // Преобразование optionE, если присутствует
        }
        if (value.optionF is Optional.Present) { //Проверка значения поля optionF
            writer.name(StringDecoder.decode("")) // тег JSON
            ThrowingScalarAdapterU1.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionF!!
                ) // Преобразование optionF, если присутствует
        }
        if (value.optionG is Optional.Present) { //Проверка значения поля optionG
            writer.name(StringDecoder.decode("")) // тег JSON
            UnimplementedAdapter7.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionG!!
                ) // Преобразование optionG, если присутствует
        }
        if (value.optionH is Optional.Present) { //Проверка значения поля optionH
            writer.name(StringDecoder.decode("")) // тег JSON
            SortInputAdapter.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionH!!
                ) // Преобразование optionH, если присутствует
        }
        if (value.optionI is Optional.Present) { //Проверка значения поля optionI
            writer.name(StringDecoder.decode("")) // тег JSON
            ThrowingScalarAdapterT2.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionI!!
                ) // Преобразование optionI, если присутствует
        }
        if (value.optionJ is Optional.Present) { //Проверка значения поля optionJ
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedScalarAdapterD.obj().nullable().optional()// optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionJ!!
                ) // Преобразование optionJ, если присутствует
        }
        if (value.optionK is Optional.Present) { //Проверка значения поля optionK
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedScalarAdapterF.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionK!!
                ) // Преобразование optionK, если присутствует
        }
        if (value.optionL is Optional.Present) { //Проверка значения поля optionL
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedAdapterSix.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionL!!
                ) // Преобразование optionL, если присутствует
        }
        if (value.optionM is Optional.Present) { //Проверка значения поля optionM
            writer.name(StringDecoder.decode("")) // тег JSON
            SingleOptionalFieldInputAdapter.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionM!!
                ) // Преобразование optionM, если присутствует
        }
        if (value.optionN is Optional.Present) { //Проверка значения поля optionN
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedAdapterD.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionN!!
                ) // Преобразование optionN, если присутствует
        }
        if (value.optionO is Optional.Present) { //Проверка значения поля optionO
            writer.name(StringDecoder.decode("")) // тег JSON
            UnimplementedAdapter1.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionO!!
                ) // Преобразование optionO, если присутствует
        }
        if (value.optionP is Optional.Present) { //Проверка значения поля optionP
            writer.name(StringDecoder.decode("")) // тег JSON
            UnimplementedAdapter6.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionP!!
                ) // Преобразование optionP, если присутствует
        }
        if (value.optionQ is Optional.Present) { //Проверка значения поля optionQ
            writer.name(StringDecoder.decode("")) // тег JSON
            UnimplementedAdapter3.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionQ!!
                ) // Преобразование optionQ, если присутствует
        }
        if (value.optionR is Optional.Present) { //Проверка значения поля optionR
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedAdapterB.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionR!!
                ) // Преобразование optionR, если присутствует
        }
        if (value.optionS is Optional.Present) { //Проверка значения поля optionS
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedAdapter6.obj().nullable().optional()// optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionS!!
                ) // Преобразование optionS, если присутствует
        }
        if (value.optionT is Optional.Present) { //Проверка значения поля optionT
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedAdapterSeven.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionT!!
                ) // Преобразование optionT, если присутствует
        }
        if (value.optionU is Optional.Present) { //Проверка значения поля optionU
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedAdapterTwo.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionU!!
                ) // Преобразование optionU, если присутствует
        }
        if (value.optionV is Optional.Present) { //Проверка значения поля optionV
            writer.name(StringDecoder.decode("")) // тег JSON
            UnsupportedAdapter3.obj().nullable().optional() // optional field
                .toJson(
                    writer,
                    adapters,
                    value.optionV!!
                ) // Преобразование optionV, если присутствует
        }
    }
}
