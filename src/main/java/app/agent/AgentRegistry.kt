/*
 * Keeps the app's agents in a map keyed by name, with an activity tracker hooked into the
 * Application lifecycle callbacks, a store API built with this registry as its locator, and a
 * started background HandlerThread. Agents are looked up by type through a linear scan. The
 * companion's XOR table decoder is shared with the other agent classes.
 */
package app.agent

import android.app.Application
import android.os.HandlerThread
import app.lifecycle.ActivityTracker
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class AgentRegistry(ctx: PlatformClientContext, mandatoryAgents: List<Agent>) : AgentLocator {

    val agents: MutableMap<String, Agent>
    private val activityTracker: ActivityTracker
    private val workerThread: HandlerThread
    val storeApi: NgpStoreApi

    init {
        // If two agents share a name, associateBy keeps the last one.
        agents = mandatoryAgents.associateBy { AgentNames.nameOf(it) }.toMutableMap()
        activityTracker = ActivityTracker(ctx)
        // The store API receives this registry before workerThread is assigned.
        storeApi = NgpStoreApi.createNgpStoreApi(ctx, this)

        workerThread = HandlerThread(decodeString(""))
        workerThread.start()

        (ctx.getContext() as Application).registerActivityLifecycleCallbacks(activityTracker)
    }

    /**
     * Returns the first agent, in map iteration order, that is an instance of c, or null if there
     * is none.
     */
    fun <T> findAgent(c: Class<T>): T? {
        for (value in agents.values) {
            if (c.isInstance(value)) return c.cast(value)
        }
        return null
    }

    fun getActivityTracker(): ActivityTracker = activityTracker

    fun getTracker(): ActivityTracker = activityTracker

    override fun getWorkerThread(): HandlerThread = workerThread

    val lifecycleTracker: ActivityTracker
        get() = activityTracker

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each char with a lazily built key table.
         */
        @JvmStatic
        fun decodeString(s: String): String {
            var table = decodeTable
            // The table is built on the first call and cached in decodeTable; each entry is a
            // running key updated from the previous key and the index.
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var key = 3
                for (index in 0 until 32767) {
                    key = (key + (key xor index) + 34) % 63
                    table[index] = key.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                // Each result char starts at zero, so each output char is the input char XORed
                // with the table entry at the same index.
                result[i] = (result[i].code + (chars[i].code xor decodeTable!![i].code)).toChar()
            }
            return String(result)
        }
    }
}
