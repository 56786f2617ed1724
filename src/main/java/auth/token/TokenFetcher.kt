/*
 * Requests an auto-login token by running a GraphQL mutation and maps the outcome onto an
 * AutoLoginResult carried in a TokenResult. Success needs a non-blank token. Apollo exceptions are
 * logged and sorted into network, GraphQL or general failure, while other exceptions propagate to
 * the caller.
 */
package auth.token

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import app.agent.BaseAgent

import autologin.AutoLoginResult

import app.graphql4.AutoLoginTokenData
import app.graphql4.EnumInputMutation

class TokenFetcher(@JvmField val userAgent:UserAgent){
    @JvmField
    val mutation=EnumInputMutation()

    suspend fun fetchToken():TokenResult{
        // Declared outside the try so the catch can still inspect a response that arrived but
        // failed dataAssertNoErrors. That call throws an ApolloException when there are errors or
        // no data.
        var response:ApolloResponse<AutoLoginTokenData>?=null
        try{
            @Suppress("UNCHECKED_CAST")
            response=(userAgent as BaseAgent).getGraphQLRepository().execute(mutation) as ApolloResponse<AutoLoginTokenData>
            val token:String?=response.dataAssertNoErrors.createAutoLoginToken
            return if(token==null||token.isBlank()){
                TokenResult(
                    AutoLoginResult.NO_TOKEN,
                    null
                )
            }else TokenResult(AutoLoginResult.SUCCESS,token)
        }catch(exception:ApolloException){
            val message=StringBuilder(StringDecoder.decodeString("")).append(exception.localizedMessage)
            Log.error(StringDecoder.decodeString(""),message.toString())
            var result:AutoLoginResult
            result=AutoLoginResult.FAILURE
            // A network error takes precedence over error inspection. A non-null response exists
            // here only when execute returned and the later assertion threw. Without a matching
            // extension entry, the result stays FAILURE.
            if(exception is ApolloNetworkException){
                result=AutoLoginResult.NETWORK_ERROR
            }else if(response!=null){
                val errors=response.errors
                if(errors!=null&&errors.isNotEmpty()){
                    // Look for a GraphQL error whose extensions carry the expected code
                    val matchingError=response.errors?.firstOrNull{error->
                        error.extensions?.get(StringDecoder.decodeString(""))==StringDecoder.decodeString("")
                    }
                    if(matchingError!=null){
                        result=AutoLoginResult.GRAPHQL_ERROR
                    }
                }
            }
            // The token is null in every failure result.
            return TokenResult(result,null)
        }
    }
}
