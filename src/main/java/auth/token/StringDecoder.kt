/*
 * Provides a character-XOR decoder with its own lazily built key table, which is cached after the
 * first call.
 */
package auth.token

object StringDecoder {
    @JvmField
    var cipherTable: CharArray? = null

    // Lazily builds the XOR key table, then XORs each character of the input with it.
    @JvmStatic
    fun decodeString(input:String):String{
        var table=cipherTable
        if(table==null){
            var index:Int
            table=CharArray(32767)
            cipherTable=table
            var seed=3
            index=0
            while(index<32767){
                // Uses the same recurrence as VolleyHttpEngine.decodeString but adds 25 instead of
                // 69. The first entries already differ, so a string decodes differently here than
                // there.
                seed=seed+(seed xor index)+25
                seed=seed.rem(63)
                table[index]=seed.toChar()
                index=index+1
            }
        }
        val source=input.toCharArray()
        val result=CharArray(input.length)
        for(i in input.indices){
            result[i]=(source[i].code xor table[i].code).toChar()
        }
        return String(result)
    }
}
