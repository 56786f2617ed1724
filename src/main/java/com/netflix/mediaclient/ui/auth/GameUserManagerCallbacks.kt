package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.user.GameUserManager

/** The screens' names for the user manager's callback. */
typealias GameUserManagerCallback = GameUserManager.LoginCallback
typealias LoginCompletionCallback = GameUserManager.LoginCallback
typealias LoginConfigReadyCallback = GameUserManager.LoginCallback
