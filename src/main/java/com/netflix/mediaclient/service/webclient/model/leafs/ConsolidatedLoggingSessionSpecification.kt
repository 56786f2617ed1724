// Holder of hidden strings for its callers; decodes nothing.
package com.netflix.mediaclient.service.webclient.model.leafs

object ConsolidatedLoggingSessionSpecification {
    @JvmStatic fun decode(value: String): String = value
}
