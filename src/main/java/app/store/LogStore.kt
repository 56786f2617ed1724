/*
 * A ProviderLoader whose parseValue writes each raw value, after a prefix, to the debug log and
 * returns true; its column name comes from a companion field. The companion's init fills all three
 * strings when the class loads, so they are set before any instance reads them.
 */
package app.store

import app.provider.StoreProvider
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.ProviderLoader

/**
 * Store provider that logs each parsed value and reports it as handled.
 */
class LogStore(store: StoreProvider, listener: NgpStoreApi.NgpStoreReadListener<*>) : ProviderLoader(store, listener) {
    override fun parseValue(value: String): Any {
        val message = prefix + value
        Log.debug(logTag, message)
        return true
    }

    override fun getColumnName(): String = name

    companion object {
        private lateinit var name: String
        private lateinit var prefix: String
        private lateinit var logTag: String

        @JvmStatic
        fun initStrings24(v: Boolean) {
            // With true the function calls itself once with false and then assigns again, so both
            // paths end with the same three values.
            if (v) initStrings24(false)
            name = StoreStrings.decode("")
            prefix = StoreStrings.decode("")
            logTag = StoreStrings.decode("")
        }

        init {
            initStrings24(false)
        }
    }
}
