/*
 * Carries the credentials for a login request: a required user login id and password plus an
 * optional country code. All three fields take part in equality, hashing and the printed form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class LoginCredentials(
    val userLoginId: String,
    val password: String,
    val countryCode: Optional<String?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoginCredentials) return false

        if (userLoginId != other.userLoginId) return false
        if (password != other.password) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Nests the 31 multiplier, giving (idHash*31 + passwordHash)*31 + countryCodeHash.
        return (((userLoginId.hashCode()) * 31 + password.hashCode()) * 31 + countryCode.hashCode())
    }

    override fun toString(): String {
        return "LoginCredentials(userLoginId=" + this.userLoginId + ", password=" + this.password + ", countryCode=" + this.countryCode + ")"
    }
}
