/*
 * Holds thirty-seven optional GraphQL input values and renders them as text. Each constructor
 * parameter defaults to Optional.Absent, so a caller passes only the values it sets, and the
 * generated equals, hashCode and copy work over all thirty-seven. toString interleaves those
 * values with label strings kept in companion lateinit fields. The companion's init block fills
 * the labels through initTextConstants during class initialization, so they are set before
 * toString can run on any instance. Each label is tied to its value only by its position in
 * toString, not by its number.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

/**
 * Optional<T?> gives each value three distinct states: Absent, Present(null) and Present(value).
 * Absent and Present(null) are different types, so equality treats them as different and a copy
 * must choose one explicitly. Fields 01 and 04 take named wrapper types, and fields 03, 14 and 23
 * take java.lang.Object?; all the others take Any?.
 */
data class OptionalInput(
  val optionalValue01: Optional<OptionalWrapperD?> = Optional.Absent,
  val optionalValue02: Optional<Any?> = Optional.Absent,
  val optionalValue03: Optional<java.lang.Object?> = Optional.Absent,
  val optionalValue04: Optional<PresentOptionalPair?> = Optional.Absent,
  val optionalValue05: Optional<Any?> = Optional.Absent,
  val optionalValue06: Optional<Any?> = Optional.Absent,
  val optionalValue07: Optional<Any?> = Optional.Absent,
  val optionalValue08: Optional<Any?> = Optional.Absent,
  val optionalValue09: Optional<Any?> = Optional.Absent,
  val optionalValue10: Optional<Any?> = Optional.Absent,
  val optionalValue11: Optional<Any?> = Optional.Absent,
  val optionalValue12: Optional<Any?> = Optional.Absent,
  val optionalValue13: Optional<Any?> = Optional.Absent,
  val optionalValue14: Optional<java.lang.Object?> = Optional.Absent,
  val optionalValue15: Optional<Any?> = Optional.Absent,
  val optionalValue16: Optional<Any?> = Optional.Absent,
  val optionalValue17: Optional<Any?> = Optional.Absent,
  val optionalValue18: Optional<Any?> = Optional.Absent,
  val optionalValue19: Optional<Any?> = Optional.Absent,
  val optionalValue20: Optional<Any?> = Optional.Absent,
  val optionalValue21: Optional<Any?> = Optional.Absent,
  val optionalValue22: Optional<Any?> = Optional.Absent,
  val optionalValue23: Optional<java.lang.Object?> = Optional.Absent,
  val optionalValue24: Optional<Any?> = Optional.Absent,
  val optionalValue25: Optional<Any?> = Optional.Absent,
  val optionalValue26: Optional<Any?> = Optional.Absent,
  val optionalValue27: Optional<Any?> = Optional.Absent,
  val optionalValue28: Optional<Any?> = Optional.Absent,
  val optionalValue29: Optional<Any?> = Optional.Absent,
  val optionalValue30: Optional<Any?> = Optional.Absent,
  val optionalValue31: Optional<Any?> = Optional.Absent,
  val optionalValue32: Optional<Any?> = Optional.Absent,
  val optionalValue33: Optional<Any?> = Optional.Absent,
  val optionalValue34: Optional<Any?> = Optional.Absent,
  val optionalValue35: Optional<Any?> = Optional.Absent,
  val optionalValue36: Optional<Any?> = Optional.Absent,
  val optionalValue37: Optional<Any?> = Optional.Absent
) {

  // Builds the text by appending one label and then one value, thirty-seven times, and ends with a
  // closing parenthesis. The values go in field order 01 to 37, but the labels are taken out of
  // order (63 before 01, 38 before 02, 28 before 03). To change the label for a value, find that
  // value's position here; the label's number does not tell you.
  override fun toString() = buildString {
    // Reading a lateinit label before it is assigned throws UninitializedPropertyAccessException.
    // During normal class loading the companion init block assigns every label first, so this read
    // finds it set.
    append(textConstant63)
    // Each value is appended through its Optional wrapper's own toString, so Absent and Present
    // values print in whatever form that class gives.
    append(optionalValue01)
    append(textConstant38)
    append(optionalValue02)
    append(textConstant28)
    append(optionalValue03)
    append(textConstant37)
    append(optionalValue04)
    append(textConstant10)
    append(optionalValue05)
    append(textConstant22)
    append(optionalValue06)
    append(textConstant60)
    append(optionalValue07)
    append(textConstant33)
    append(optionalValue08)
    append(textConstant52)
    append(optionalValue09)
    append(textConstant50)
    append(optionalValue10)
    append(textConstant17)
    append(optionalValue11)
    append(textConstant24)
    append(optionalValue12)
    append(textConstant42)
    append(optionalValue13)
    append(textConstant72)
    // Field 14 is declared as java.lang.Object?, but it reaches append through its Optional
    // wrapper just as the Any? fields do, so the declared type changes nothing in the output.
    append(optionalValue14)
    append(textConstant70)
    append(optionalValue15)
    append(textConstant59)
    append(optionalValue16)
    append(textConstant58)
    append(optionalValue17)
    append(textConstant03)
    append(optionalValue18)
    append(textConstant23)
    append(optionalValue19)
    append(textConstant21)
    append(optionalValue20)
    append(textConstant64)
    append(optionalValue21)
    append(textConstant44)
    append(optionalValue22)
    append(textConstant15)
    append(optionalValue23)
    append(textConstant16)
    append(optionalValue24)
    append(textConstant61)
    append(optionalValue25)
    append(textConstant20)
    append(optionalValue26)
    append(textConstant18)
    append(optionalValue27)
    append(textConstant55)
    append(optionalValue28)
    append(textConstant48)
    append(optionalValue29)
    append(textConstant04)
    append(optionalValue30)
    append(textConstant74)
    append(optionalValue31)
    append(textConstant49)
    append(optionalValue32)
    append(textConstant25)
    append(optionalValue33)
    append(textConstant56)
    append(optionalValue34)
    append(textConstant02)
    append(optionalValue35)
    append(textConstant12)
    append(optionalValue36)
    append(textConstant26)
    append(optionalValue37)
    // The closing parenthesis is a literal char. It does not depend on any label field.
    append(')')
  }

  // Holds the labels that every instance shares. They are var, so a reassignment from anywhere in
  // the module changes how every instance prints after that.
  companion object {
    /**
     * Seventy-four labels are declared, numbered 01 to 74. toString reads thirty-seven of them,
     * one before each value, at fixed positions.
     */
    internal lateinit var textConstant01: String
    internal lateinit var textConstant02: String
    internal lateinit var textConstant03: String
    internal lateinit var textConstant04: String
    internal lateinit var textConstant05: String
    internal lateinit var textConstant06: String
    internal lateinit var textConstant07: String
    internal lateinit var textConstant08: String
    internal lateinit var textConstant09: String
    internal lateinit var textConstant10: String
    internal lateinit var textConstant11: String
    internal lateinit var textConstant12: String
    internal lateinit var textConstant13: String
    internal lateinit var textConstant14: String
    internal lateinit var textConstant15: String
    internal lateinit var textConstant16: String
    internal lateinit var textConstant17: String
    internal lateinit var textConstant18: String
    internal lateinit var textConstant19: String
    internal lateinit var textConstant20: String
    internal lateinit var textConstant21: String
    internal lateinit var textConstant22: String
    internal lateinit var textConstant23: String
    internal lateinit var textConstant24: String
    internal lateinit var textConstant25: String
    internal lateinit var textConstant26: String
    internal lateinit var textConstant27: String
    internal lateinit var textConstant28: String
    internal lateinit var textConstant29: String
    internal lateinit var textConstant30: String
    internal lateinit var textConstant31: String
    internal lateinit var textConstant32: String
    internal lateinit var textConstant33: String
    internal lateinit var textConstant34: String
    internal lateinit var textConstant35: String
    internal lateinit var textConstant36: String
    internal lateinit var textConstant37: String
    internal lateinit var textConstant38: String
    internal lateinit var textConstant39: String
    internal lateinit var textConstant40: String
    internal lateinit var textConstant41: String
    internal lateinit var textConstant42: String
    internal lateinit var textConstant43: String
    internal lateinit var textConstant44: String
    internal lateinit var textConstant45: String
    internal lateinit var textConstant46: String
    internal lateinit var textConstant47: String
    internal lateinit var textConstant48: String
    internal lateinit var textConstant49: String
    internal lateinit var textConstant50: String
    internal lateinit var textConstant51: String
    internal lateinit var textConstant52: String
    internal lateinit var textConstant53: String
    internal lateinit var textConstant54: String
    internal lateinit var textConstant55: String
    internal lateinit var textConstant56: String
    internal lateinit var textConstant57: String
    internal lateinit var textConstant58: String
    internal lateinit var textConstant59: String
    internal lateinit var textConstant60: String
    internal lateinit var textConstant61: String
    internal lateinit var textConstant62: String
    internal lateinit var textConstant63: String
    internal lateinit var textConstant64: String
    internal lateinit var textConstant65: String
    internal lateinit var textConstant66: String
    internal lateinit var textConstant67: String
    internal lateinit var textConstant68: String
    internal lateinit var textConstant69: String
    internal lateinit var textConstant70: String
    internal lateinit var textConstant71: String
    internal lateinit var textConstant72: String
    internal lateinit var textConstant73: String
    internal lateinit var textConstant74: String

    // Fills the text constants through StringDecoder.
    @JvmStatic
    fun initTextConstants(forceRemapOfText: Boolean = false) {
      // With true, the method first calls itself with false, which assigns every label, and then
      // falls through and assigns them all again. With false, or with the default, the labels are
      // assigned once.
      if (forceRemapOfText == true) {
        // The inner call passes false, so the recursion never goes more than one level deep.
        initTextConstants(forceRemapOfText = false)
      }
      // Each label gets the result of StringDecoder.decode. The assignments run left to right, in
      // an order unrelated to the label numbers. If decode throws partway, the labels already
      // assigned keep their new values. Later labels keep their earlier values, or stay
      // uninitialized on the first run, and toString then fails on them.
      textConstant66 = 
StringDecoder.decode(""); textConstant55 = StringDecoder.decode(""); textConstant45 = StringDecoder.decode(""); textConstant42 = StringDecoder.decode(""); textConstant53 = StringDecoder.decode(""); textConstant31 = StringDecoder.decode(""); textConstant61 = StringDecoder.decode(""); textConstant11 = StringDecoder.decode(""); textConstant03 = StringDecoder.decode(""); textConstant54 = StringDecoder.decode(""); textConstant70 = StringDecoder.decode(""); textConstant64 = StringDecoder.decode(""); textConstant52 = 
StringDecoder.decode(""); textConstant28 = StringDecoder.decode(""); textConstant39 = StringDecoder.decode(""); textConstant25 = StringDecoder.decode(""); textConstant46 = StringDecoder.decode(""); textConstant30 = StringDecoder.decode(""); textConstant15 = StringDecoder.decode(""); textConstant43 = StringDecoder.decode(""); textConstant41 = StringDecoder.decode(""); textConstant69 = StringDecoder.decode("");  textConstant22 = StringDecoder.decode(""); textConstant50 = StringDecoder.decode(""); textConstant07 = StringDecoder.decode(""); textConstant63 = StringDecoder.decode(""); textConstant21 = StringDecoder.decode(""); textConstant44 = StringDecoder.decode("");  textConstant62 = StringDecoder.decode(""); textConstant24 = StringDecoder.decode(""); textConstant34 = StringDecoder.decode(""); textConstant27 = StringDecoder.decode("");   textConstant12 = 
StringDecoder.decode(""); textConstant19 = StringDecoder.decode(""); textConstant72 = StringDecoder.decode(""); textConstant49 = StringDecoder.decode(""); textConstant32 = StringDecoder.decode(""); textConstant71 = StringDecoder.decode(""); textConstant29 = StringDecoder.decode(""); textConstant26 = StringDecoder.decode(""); textConstant59 = StringDecoder.decode(""); textConstant17 = StringDecoder.decode("");  textConstant08 = StringDecoder.decode(""); textConstant47 = StringDecoder.decode(""); textConstant23 = StringDecoder.decode(""); textConstant56 = StringDecoder.decode(""); textConstant58 = StringDecoder.decode(""); textConstant51 = StringDecoder.decode("");  textConstant40 = StringDecoder.decode(""); textConstant74 = StringDecoder.decode("");  textConstant36 = 
StringDecoder.decode(""); textConstant35 = StringDecoder.decode(""); textConstant16 = StringDecoder.decode(""); textConstant13 = StringDecoder.decode(""); textConstant01 = StringDecoder.decode(""); textConstant68 = StringDecoder.decode(""); textConstant38 = StringDecoder.decode(""); textConstant14 = StringDecoder.decode(""); textConstant18 = StringDecoder.decode(""); textConstant67 = StringDecoder.decode(""); textConstant73 = StringDecoder.decode(""); textConstant04 = StringDecoder.decode(""); textConstant57 = StringDecoder.decode(""); textConstant20 = StringDecoder.decode(""); textConstant10 = 
StringDecoder.decode(""); textConstant48 = StringDecoder.decode(""); textConstant06 = StringDecoder.decode(""); textConstant05 = StringDecoder.decode(""); textConstant60 = StringDecoder.decode(""); textConstant09 = StringDecoder.decode(""); textConstant37 = StringDecoder.decode(""); textConstant65 = StringDecoder.decode(""); textConstant33 = StringDecoder.decode(""); textConstant02 = StringDecoder.decode("");      
 }
 /**
  * The companion's init block runs once, during class initialization, so the labels are filled
  * before any instance can call toString. If decode throws here, the exception escapes class
  * initialization as ExceptionInInitializerError, and the class cannot be used afterwards.
  */
 init {
 // This uses the default false, so each label is assigned exactly once here. Other code may call
 // initTextConstants again later to reassign all the labels.
 initTextConstants()
 }
  }
}
