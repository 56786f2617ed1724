/*
 * The app views the logging model can name: game screens and menus, sign-up and login steps,
 * dialogs, and the buttons on them, with UNKNOWN as the last entry.
 */
package com.netflix.cl.model;

public enum AppView {
    /**
     * Appending keeps the existing ordinals, but inserting or reordering shifts the ordinal of
     * every constant after the change.
     */
    netflixGameUi, backButton, appBackground, login, profilesGate, netflixGameMenu, errorDialog, achievementUnlockedNotification, learnMoreButton, createPublicHandle, editPublicHandle, publicHandleEdModal, nmLanding, privacyPolicy, agreeTrialTermsOfUse, acceptButton, returningAccount, continueButton, confirmButton, limitedAccessEnd, signInButton, getStartedButton, nextButton, billboard, playAsGuestButton, gameProgressTransfer, keepGuestProgressButton, keepRegisteredMemberProgressButton, moveToProfileConfirmation, loginWebView, webView, accountSettings, gameNetflixAccessButton, gameDetails, communityGuideline, help, resumeGameButton, resumeGameButtonMinimized, playGameButton, playGameButtonMinimized, boxArt, achievementsList, finishSignUp, reportPlayer, blockPlayer, UNKNOWN
}
