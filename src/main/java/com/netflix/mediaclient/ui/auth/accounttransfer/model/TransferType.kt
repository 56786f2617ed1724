package com.netflix.mediaclient.ui.auth.accounttransfer.model

/** How a guest's progress moves to an account: onto a new member profile, or merged into one. */
enum class TransferType {
    GUEST_TO_MEMBER,
    MERGE,
}
