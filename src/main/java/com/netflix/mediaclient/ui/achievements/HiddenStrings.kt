// Holder of hidden strings for its callers; decodes nothing.
package com.netflix.mediaclient.ui.achievements

fun decryptString(s: String): String = s
