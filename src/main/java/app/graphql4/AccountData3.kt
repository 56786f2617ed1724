/*
 * Wraps one nullable account result as Apollo query data and prints it after a prefix that the
 * companion decodes once.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

data class AccountData3(
    val account: AccountResult?
) : Query.Data {
    override fun toString(): String {
        // A null account prints as the text null, because StringBuilder.append takes it as Any?.
        return StringBuilder(openingPrefix).append(account).append(')').toString();
    }

    companion object {
        lateinit var openingPrefix: String;

        init {
            initStrings(false);
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false);
            };

            openingPrefix = StringDecoder2.decryptString("");
        }
    }
}
