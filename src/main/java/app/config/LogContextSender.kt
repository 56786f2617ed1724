package app.config

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import app.graphql4.TestCell
import org.json.JSONObject

/**
 * Adds the given test cells to the logger's context as test allocations.
 */
object LogContextSender : Function1<List<TestCell>, Unit> {

    fun decryptString(str: String): String {
        val chars = xorKeyTable ?: generateXorKeyTable().also { xorKeyTable = it }
        val result = CharArray(str.length)
        for (i in str.indices) {
            result[i] = (str[i].code xor chars[i].code).toChar()
        }
        return String(result)
    }

    private var xorKeyTable: CharArray? = null

    private fun generateXorKeyTable(): CharArray {
        val table = CharArray(32767)
        var state = 3
        for (i in table.indices) {
            state = (state + (i xor state) + 70) % 63
            table[i] = state.toChar()
        }
        return table
    }

    fun logContext(cells: List<TestCell>) {
        // Map each test id to its cell and add the map to the logging context.
        val map = linkedMapOf<String, Any>().apply {
            for (i in cells.indices) {
                val cell = cells[i]
                put(cell.testId.toString(), cell.cell)
            }
        }
        Logger.addContext(TestAllocations(JSONObject(map)))
    }

    override fun invoke(cells: List<TestCell>) {
        logContext(cells)
    }
}
