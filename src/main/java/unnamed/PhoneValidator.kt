package unnamed

/** A mainland mobile number: 11 digits starting with 1. */
object PhoneValidator {
    private val PATTERN = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isValid(phone: String): Boolean = PATTERN.matches(phone)
}
