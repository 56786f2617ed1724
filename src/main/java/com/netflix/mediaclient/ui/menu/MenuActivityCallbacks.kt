package com.netflix.mediaclient.ui.menu

/** What MenuActivity asks of the menu page it hosts. */
interface MenuActivityCallbacks {
    fun onNetworkChange()
    fun willStartHandleCreationFlow(): Boolean
    fun fetchProfilesList()
    fun refreshProfilesList()
    fun showLoadingScreen()
    fun hideLoadingScreen()
}
