package validation

// Checks that a value handed to an adapter is not null.
object ObjectValidator {
    fun validate(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
