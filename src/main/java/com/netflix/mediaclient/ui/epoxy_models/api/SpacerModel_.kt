package com.netflix.mediaclient.ui.epoxy_models.api

import com.airbnb.epoxy.ModelCollector

/** The model class the epoxy processor would generate for [SpacerModel]. */
class SpacerModel_ : SpacerModel() {
    fun width(value: Int?): SpacerModel_ = apply { onMutation(); width = value }
}

inline fun ModelCollector.spacer(crossinline modelInitializer: SpacerModel_.() -> Unit) {
    add(SpacerModel_().apply { modelInitializer() })
}
