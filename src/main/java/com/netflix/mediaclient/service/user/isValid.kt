package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.cl.model.game.mobile.TransferType

/** The guest account and signup flows' test switches (all off unless a debug command sets them) and the log of its outcome. */
object isValid {
    object CompositeMetrics {
        @JvmField var failGuestAccountCreation = false
        @JvmField var skipHandleSelection = false
        @JvmField var skipProfileSelection = false
        @JvmField var failSignupStep = false
        @JvmField var failTransfer = false
        @JvmField var failTransferGuestInfo = false
        @JvmField var failTransferGuestProfile = false
        @JvmField var failTransferMemberInfo = false
        @JvmField var failTransferClaim = false

        /** True when a created guest account is to be treated as not created. */
        fun getMetric(context: Context): Boolean = failGuestAccountCreation

        /** True when a signup step's answer is to be treated as missing. */
        fun isValid(context: Context): Boolean = failSignupStep

        /** True when the guest's handle is not to be set. */
        fun set(context: Context): Boolean = skipHandleSelection

        /** True when the guest's primary profile is not to be selected. */
        fun putMetric(context: Context): Boolean = skipProfileSelection

        /** True when a guest transfer call is to fail as a whole. */
        fun diff(context: Context): Boolean = failTransfer

        /** True when a guest transfer is to answer that the guest's info is missing. */
        fun getMetrics(context: Context): Boolean = failTransferGuestInfo

        /** True when a guest transfer is to answer that the guest's info is missing (its profile). */
        fun toString(context: Context): Boolean = failTransferGuestProfile

        /** True when a guest transfer is to answer that the member's info is missing. */
        fun setIsValid(context: Context): Boolean = failTransferMemberInfo

        /** True when a guest transfer is to answer that the claim failed. */
        fun equals(context: Context): Boolean = failTransferClaim

        fun CompositeMetrics(transferType: TransferType, status: Int, message: String) {
            Log.d("nf_guestTransfer", "guest transfer $transferType failed: $status $message")
        }

        fun getMetric(loginDone: Boolean, handleFetched: Boolean, handleSet: Boolean, status: Status) {
            Log.d("nf_createGuestAccount", "guest account: login=$loginDone handleFetched=$handleFetched handleSet=$handleSet status=$status")
        }
    }
}
