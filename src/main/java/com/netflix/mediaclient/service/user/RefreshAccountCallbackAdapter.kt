/*
 * Bridges the account refresh workflow to an optional LoginCallback, reporting only the status as
 * profile refresh completion; the refreshed AccountData is not passed on.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData

/**
 * アカウント情報更新のコールバックアダプター。
 */
internal class RefreshAccountCallbackAdapter(private val listener: GameUserManager.LoginCallback?) :
    RefreshAccountWorkflow.RefreshAccountCallback {
    override fun onAccountDataRefreshDone(accountData: AccountData?, status: Status) {
        listener?.onRefreshProfilesComplete(status)
    }
}
