package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData

/** The account refresh (AccountRefresher, RefreshAccountCoroutine) and the callback it reports to. */
object RefreshAccountWorkflow {
    fun interface RefreshAccountCallback {
        fun onAccountDataRefreshDone(accountData: AccountData?, status: Status)
    }
}
