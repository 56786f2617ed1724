/*
 * Holds an AutoLoginResult status and an optional token, with equality, hashing and text form all
 * built from both fields.
 */
package auth.token

import autologin.AutoLoginResult

public class TokenResult
public constructor(
    public val status: AutoLoginResult,
    public val token:String?
){
    public override fun toString():String{
        // The text is the prefix, status, suffix and token, then a closing parenthesis.
        return StringBuilder(toStringPrefix).append(status).append(toStringSuffix).append(token).append(')').toString()
    }
    public override fun equals(other:Any?):Boolean{
        val that:TokenResult
        if(this===other){
            return true
        }else if(other is TokenResult){
            that=other
        }else return false
        if(this.status!=that.status)return false
        if(this.token!=that.token)return false
        return true
    }
    public override fun hashCode():Int{
        // Combines the fields with a multiplier of 31, and a null token adds 0. Instances that are
        // equal share status and token, so they always hash alike.
        val result=status.hashCode()*31
        return result+(token?.hashCode()?:0)
    }
    public companion object{
        public var toStringPrefix:String=StringDecoder.decodeString("")
        public var toStringSuffix:String=StringDecoder.decodeString("")
    }
}
