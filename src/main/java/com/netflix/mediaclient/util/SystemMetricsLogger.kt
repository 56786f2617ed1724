/*
 * Checks the app's own package once, at construction: whether a signature-level SSO permission is
 * declared and requested, whether a content provider is guarded by that permission, and whether a
 * signing certificate passes the matcher. Each check logs and returns false on any exception.
 * verify() calls onValid at once unless the matcher passed and the SSO setup failed; in that case
 * it shows a dialog whose OK button marks the instance valid before calling onValid. getInstance
 * builds one shared instance under a lock, and the matcher passed in is used only on that first
 * creation.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class SystemMetricsLogger(
    private val app: Application,
    private val metrics: CertificateMatcher
) {
    /**
     * These four values are computed once during construction, so changes made to the package
     * afterwards are not seen.
     */
    val ssoPermissionDeclared = isSsoPermissionDeclared()
    val ssoPermissionRequested = isSsoPermissionRequested()
    val contentProviderValid = isContentProviderValid()
    val netflixSigned = hasNetflixSignature()
    /**
     * Set only by the dialog's OK action; from then on, verify skips the dialog.
     */
    private var isValid = false

    private fun isSsoPermissionRequested(): Boolean {
        return try {
            // requestedPermissions is null when the app requests none, which leads to false.
            app.packageManager
                .getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions
                ?.contains(SSO_PERMISSION) ?: false
        } catch (e: Exception) {
            false.also {
                Log.CompositeMetrics(TAG, e, "SSO permission not requested.")
            }
        }
    }

    private fun hasNetflixSignature(): Boolean {
        return try {
            val info = app.packageManager
                .getPackageInfo(
                    app.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            metrics.matches(info)
        } catch (e: Exception) {
            false.also {
                Log.CompositeMetrics(TAG, e, "Failed to verify Netflix signature.")
            }
        }
    }

    private fun isSsoPermissionDeclared(): Boolean {
        return try {
            // An undeclared permission makes this call throw, and the catch turns that into false.
            val perm = app.packageManager.getPermissionInfo(SSO_PERMISSION, PackageManager.GET_META_DATA)
            (perm.protection and PermissionInfo.PROTECTION_SIGNATURE) != 0
        } catch (e: Exception) {
            false.also {
                Log.CompositeMetrics(TAG, e, "SSO permission not declared.")
            }
        }
    }

    private fun isContentProviderValid(): Boolean {
        return try {
            val prov = app.packageManager.getProviderInfo(
                ComponentName(app.packageName, NgpContentProvider::class.java.name),
                PackageManager.GET_META_DATA
            )
             // All five conditions must hold; for example, a provider with a different read
             // permission fails.
             prov.enabled &&
                prov.exported &&
                prov.grantUriPermissions &&
                prov.readPermission == SSO_PERMISSION &&
                prov.writePermission == SSO_PERMISSION
        } catch (e: Exception) {
            false.also {
                Log.CompositeMetrics(TAG, e, "SSO content provider misconfigured.")
            }
        }
    }

    fun verify(activity: NetflixActivity, onValid: () -> Unit) {
        // For example, signed true, declared true, requested false and not yet acknowledged leads
        // to the dialog; an unsigned build always passes.
        if (!netflixSigned || (ssoPermissionDeclared && ssoPermissionRequested && contentProviderValid) || isValid) {
            onValid()
            return
        }

        val issues = mutableListOf<String>()
        // Only this single fixed issue is ever listed.
        issues += "❌ SSO Configuration is missing or incorrect. SSO will not work as expected."

        activity.displayServiceAgentDialog(
            "Game configuration issues",
            "This game is not acceptable for publication.\n${issues.joinToString("\n")}",
            activity.getString(R.string.label_ok),
            {
                // Set before onValid runs, so a verify call made from that callback passes
                // straight through.
                isValid = true
                onValid()
            },
            false
        )
    }

    companion object {
        private class CertificateIssuerMatcher : CertificateMatcher {
            private val certificateFactory = CertificateFactory.getInstance("X.509")

            override fun matches(packageInfo: PackageInfo): Boolean {
                // One matching signer is enough; missing signingInfo or no signers gives false.
                return packageInfo.signingInfo?.apkContentsSigners?.any { signature ->
                    val byteArray = signature.toByteArray()
                    val certificate =
                        certificateFactory.generateCertificate(ByteArrayInputStream(byteArray))
                    val issuerName = (certificate as X509Certificate).issuerDN.name
                    Log.getMetric(TAG, "Certificate Issuer Name: $issuerName")
                    // Case-insensitive substring test, so an issuer DN containing "Netflix" in any
                    // case matches.
                    issuerName.lowercase().contains(NETFLIX_ISUSER)
                } ?: false
            }
        }

        private var instance: SystemMetricsLogger? = null
        private const val NETFLIX_ISUSER = "netflix"
        private const val TAG = "nf_GameConfigurationChecks"
        private const val SSO_PERMISSION = "com.netflix.nfgsdk.permission.ngpstore"

        fun getInstance(
            context: Context,
            metrics: CertificateMatcher = createMatcher()
        ): SystemMetricsLogger = instance ?: synchronized(this) {
            instance ?: SystemMetricsLogger(
                context.applicationContext as Application,
                metrics
            ).also { instance = it }
        }

        private fun createMatcher(): CertificateMatcher = CertificateIssuerMatcher()
    }

    /**
     * As a fun interface, this can be given as a lambda, for example to swap out the issuer check.
     */
    fun interface CertificateMatcher {
        fun matches(packageInfo: PackageInfo): Boolean
    }
}
