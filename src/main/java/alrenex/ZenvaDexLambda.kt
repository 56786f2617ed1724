/*
 * Binds a DeleteBlobHandler to one ConflictResult, so invoking it hands that result to
 * handleResult.
 */
package alrenex

import zenvadex.ConflictResult
import zenvadex.DeleteBlobHandler

class ZenvaDexLambda(
    private val handler: DeleteBlobHandler,
    private val request: ConflictResult
) {
    suspend operator fun invoke() {
        handler.handleResult(request)
    }
}
