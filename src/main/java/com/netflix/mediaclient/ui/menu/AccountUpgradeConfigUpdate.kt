/*
 * Forwards a fetched account-upgrade config to the view model's getLatestDiff holder when invoked.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation

internal class AccountUpgradeConfigUpdate(
    private val result: MenuRepository.FetchAccountUpgradeConfigResult,
    private val model: MenuSettingsViewModel,
) {
    suspend operator fun invoke() {
        // Both checks must pass: a false status metric or a null config posts nothing.
        if (result.status.metric) {
            val config: NgpAccountUpgradeMutation.Data? = result.config
            if (config != null) {
                model.getLatestDiff.postValue(config)
            }
        }
    }
}
