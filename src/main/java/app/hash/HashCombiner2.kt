package app.hash

// One step of a model's hashCode: adds the field's hash to the running result, then multiplies.
object HashCombiner2 {
    @JvmStatic
    fun combine(value: Any?, result: Int, multiplier: Int): Int = (result + (value?.hashCode() ?: 0)) * multiplier
}
