/*
 * Builds a two-field selection list when the class is initialized: a non-null float id and an
 * object field of NestedObjectType with six sub-fields. The sub-field list is built first because
 * the outer field's builder consumes it, so the block works from the inside out. Four sub-fields
 * are nullable floats, followed by one non-null string and one nullable string.
 */
package app.graphql.selections;

import app.graphql.FloatScalar;
import app.graphql.FloatScalarType;
import app.graphql.NestedObjectType;
import app.graphql.StringScalar;
import app.graphql.StringScalarType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringTable;

public abstract class EntityFieldSelections {
   public static final List selections;

   // Compiled selection set; field and type names are decoded from StringTable.
   static {
      // Inner level, filled in slot order 0 to 5; nestedSelections keeps that order.
      CompiledField[] nestedFields = new CompiledField[6];
      // This one FloatScalar companion gives the type for the four float sub-fields and for the
      // outer id.
      FloatScalarType floatScalar = FloatScalar.Companion;
      CustomScalarType firstType = floatScalar.type();
      String firstField = StringTable.get(71);
      nestedFields[0] = new CompiledField.Builder(firstField, firstType).build();
      CustomScalarType secondType = floatScalar.type();
      String secondField = StringTable.get(72);
      nestedFields[1] = new CompiledField.Builder(secondField, secondType).build();
      CustomScalarType thirdType = floatScalar.type();
      String thirdField = StringTable.get(73);
      nestedFields[2] = new CompiledField.Builder(thirdField, thirdType).build();
      CustomScalarType fourthType = floatScalar.type();
      String fourthField = StringTable.get(74);
      nestedFields[3] = new CompiledField.Builder(fourthField, fourthType).build();
      StringScalarType stringScalar = StringScalar.Companion;
      // Of the six nested fields, only this one is wrapped in CompiledNotNullType.
      CompiledNotNullType fifthType = new CompiledNotNullType(stringScalar.type());
      String fifthField = StringTable.get(19);
      nestedFields[4] = new CompiledField.Builder(fifthField, fifthType).build();
      CustomScalarType sixthType = stringScalar.type();
      String sixthField = StringTable.get(75);
      nestedFields[5] = new CompiledField.Builder(sixthField, sixthType).build();
      List nestedSelections = CollectionsKt.listOf(nestedFields);
      // Outer level: index 0 is the id and index 1 is the object field that carries
      // nestedSelections.
      CompiledField[] fields = new CompiledField[2];
      CompiledNotNullType idType = new CompiledNotNullType(floatScalar.type());
      String idField = StringTable.get(62);
      fields[0] = new CompiledField.Builder(idField, idType).build();
      // The object field is passed without CompiledNotNullType, so the whole nested object is
      // nullable.
      ObjectType nestedType = NestedObjectType.Companion.type();
      String nestedField = StringTable.get(76);
      fields[1] = new CompiledField.Builder(nestedField, nestedType).selections(nestedSelections).build();
      selections = CollectionsKt.listOf(fields);
   }
}
