package com.netflix.mediaclient.service.user

import device.agent.AccountModule
import device.agent.DeviceAgent

class AuthStateHolder(store: AccountModule) : UserSessionHolder {

    var initialized: Boolean = false

    val store: DeviceAgent = store
}
