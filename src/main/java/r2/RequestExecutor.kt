package r2

import app.client.ClientRequest
import result.ResultData

/** Performs one MSL exchange and returns its answer. */
interface RequestExecutor {
    fun execute(request: ClientRequest): ResultData
}
