/*
 * A function object that turns an Apollo Error into its message text. ApolloTraceListener passes
 * it to joinToString.
 */
package app.interceptor

import com.apollographql.apollo3.api.Error

object ErrorMessageMapper : (Error) -> CharSequence {
    override fun invoke(error: Error): CharSequence {
        return error.message
    }
}
