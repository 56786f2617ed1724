/*
 * Asks the model's set for a help URL, passing putMetric cast to Context.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context

internal class HelpUrlLoader(private val model: MenuSettingsViewModel) {
    suspend operator fun invoke(): String = model.set.getHelpUrl(model.putMetric as Context)
}
