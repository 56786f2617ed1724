/*
 * Pairs an account module store with an initialization flag that starts false.
 */
package com.netflix.mediaclient.service.user

import device.agent.AccountModule

class AuthStateHolder(store: AccountModule) : UserSessionHolder {

    var initialized: Boolean = false

    val store: AccountModule = store
}
