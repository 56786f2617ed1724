package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.user.GameUserManager

// The login callbacks of the game user manager are one interface under three names.
typealias GameUserManagerCallback = GameUserManager.LoginCallback
typealias LoginCompletionCallback = GameUserManager.LoginCallback
typealias LoginConfigReadyCallback = GameUserManager.LoginCallback
