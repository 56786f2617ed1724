/*
 * Holds the values of a login request (email, password, optional token, profile id, remember flag,
 * retry count, locale, pin and an integer mode) and gives them value equality, a hash and a text
 * form that hides secrets. Three nested subclasses extend it: one adds image size plus headless
 * and wait flags, one adds only an image size, and one carries a fixed LoginResponse. Each
 * subclass re-exposes inherited fields through accessor methods. The companion assigns the
 * separator strings that toString joins with the field values, and its init block runs initStrings
 * before any of them can be read.
 */
package com.netflix.mediaclient.service.user

import app.hash.HashCombiner
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.service.user.d.LoginResponse

open class LoginParams {

    companion object {
        /**
         * These lateinit strings throw if read before assignment. The companion init block assigns
         * all of them through initStrings(false) when the class is first initialized.
         */
        private lateinit var emailCheckMessage: String
        private lateinit var emailSeparator: String
        private lateinit var localeSeparator: String
        private lateinit var modeSeparator: String
        private lateinit var passwordCheckMessage: String
        private lateinit var passwordSeparator: String
        private lateinit var pinSeparator: String
        private lateinit var prefix: String
        private lateinit var profileSeparator: String
        private lateinit var rememberSeparator: String
        private lateinit var retriesSeparator: String

        init {
            initStrings(false)
        }

        // Decodes the string constants used by toString() and the parameter checks.
        @JvmStatic
        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            // Every field is assigned independently from StringDecoder, so the order of these
            // lines does not matter.
            localeSeparator = StringDecoder.decode("")
            pinSeparator = StringDecoder.decode("")
            emailSeparator = StringDecoder.decode("")
            modeSeparator = StringDecoder.decode("")
            passwordSeparator = StringDecoder.decode("")
            rememberSeparator = StringDecoder.decode("")
            prefix = StringDecoder.decode("")
            retriesSeparator = StringDecoder.decode("")
            profileSeparator = StringDecoder.decode("")
            emailCheckMessage = StringDecoder.decode("")
            passwordCheckMessage = StringDecoder.decode("")
        }

        // First wait between login retries; it doubles after each failed attempt.
        private const val FIRST_RETRY_DELAY_MS = 100L
    }

    /** Login with email and password through the credential sign-in request. */
    class set(
        email: String, password: String, token: String?, profileId: String?, rememberMe: Boolean, retries: Int,
        locale: String?, pin: String?, @JvmField val imageSize: ImageSize?, @JvmField val headless: Boolean,
        @JvmField val waitForAccess: Boolean
    ) : LoginParams(email, password, token, profileId, rememberMe, retries, locale, pin) {
        /**
         * These methods return the inherited fields unchanged. Since set passes eight arguments,
         * mode keeps its default of 0. The imageSize, headless and waitForAccess fields are not
         * compared by equals or hashCode.
         */
        fun putMetric(): String = email
        fun set(): String = password
        fun equals(): String? = token
        fun getMetrics(): String? = profileId
        fun setIsValid(): String? = locale
        fun isValid(): String? = pin
        fun CompositeMetricsCollector(): ImageSize? = imageSize
    }

    /** Login with email and password for the current game session. */
    class putMetric(email: String, password: String, @JvmField val imageSize: ImageSize? = null, retries: Int = 0) :
        LoginParams(email, password, retries = retries) {
        /**
         * Only email, password and retries reach the base constructor, so token, profileId, locale
         * and pin stay null, rememberMe false and mode 0.
         */
        fun putMetric(): String = email
        fun set(): String = password
        fun equals(): ImageSize? = imageSize
    }

    /** Fake login that answers with a given result, for tests and debug tools. */
    class diff(email: String, password: String, private val result: LoginResponse) : LoginParams(email, password) {
        /**
         * Returns the response fixed at construction. That response plays no part in equals or
         * hashCode.
         */
        fun putMetric(): LoginResponse = result
    }

    /** First delay in ms before retrying a failed login. */
    fun CompositeMetrics(): Long = FIRST_RETRY_DELAY_MS

    /** Auth type logged to CL for this login. */
    fun getMetric(): AuthType = AuthType.password

    @JvmField val email: String
    @JvmField val locale: String?
    @JvmField val mode: Int
    @JvmField val password: String
    @JvmField val pin: String?
    @JvmField val profileId: String?
    @JvmField val rememberMe: Boolean
    @JvmField val retries: Int
    @JvmField val token: String?

    constructor(email: String, password: String, token: String? = null, profileId: String? = null, rememberMe: Boolean = false, retries: Int = 0, locale: String? = null, pin: String? = null, mode: Int = 0) {
        // Only email and password are required. For example, LoginParams("a", "b") leaves token,
        // profileId, locale and pin null, rememberMe false, and retries and mode 0.
        this.email = email
        this.password = password
        this.token = token
        this.profileId = profileId
        this.rememberMe = rememberMe
        this.retries = retries
        this.locale = locale
        this.pin = pin
        this.mode = mode
    }

    /**
     * Read-only views that return the matching fields without change.
     */
    val getMode: Int
        get() = mode

    val getToken: String?
        get() = token

    val getEmail: String
        get() = email

    val getPassword: String
        get() = password

    val getPin: String?
        get() = pin

    val getRetries: Int
        get() = retries

    val getLocale: String?
        get() = locale

    override fun hashCode(): Int {
        // Fields are folded in the same order equals checks them, multiplying by 31 after each. A
        // null contributes 0 and rememberMe contributes 1 or 0. With email "a", this first step
        // gives 97 * 31 = 3007.
        var result = email.hashCode() * 31
        result = HashCombiner.combine(password, result, 31)
        result = (result + (token?.hashCode() ?: 0)) * 31
        result = (result + (profileId?.hashCode() ?: 0)) * 31
        result = (result + (if (rememberMe) 1 else 0)) * 31
        result = HashCombiner.combine(retries, result, 31)
        result = (result + (locale?.hashCode() ?: 0)) * 31
        result = (result + (pin?.hashCode() ?: 0)) * 31
        // Int.hashCode() is the value itself, so a mode of 0 adds 0 through either branch.
        return result + (if (mode != 0) mode.hashCode() else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is-check accepts any subclass, so instances of different nested classes with the
        // same base fields compare equal.
        if (other !is LoginParams) {
            return false
        }
        // Kotlin == on nullable fields treats two nulls as equal and calls equals otherwise.
        if (email != other.email) {
            return false
        }
        if (password != other.password) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (profileId != other.profileId) {
            return false
        }
        if (rememberMe != other.rememberMe) {
            return false
        }
        if (retries != other.retries) {
            return false
        }
        if (locale != other.locale) {
            return false
        }
        if (pin != other.pin) {
            return false
        }
        return mode == other.mode
    }

    override fun toString(): String {
        // The password is always printed as ***. A present token or pin is printed as ***, and an
        // absent one as null, because StringBuilder appends null that way. Email, profileId and
        // locale are printed as given, and the text always ends with ')'.
        return StringBuilder(prefix).append(email).append(emailSeparator).append("***").append(passwordSeparator).append(token?.let { "***" }).append(profileSeparator).append(profileId).append(rememberSeparator).append(rememberMe).append(retriesSeparator).append(retries).append(localeSeparator).append(locale).append(pinSeparator).append(pin?.let { "***" }).append(modeSeparator).append(UserLookupStrings.getSecondaryLabel(mode)).append(')').toString()
    }
}
