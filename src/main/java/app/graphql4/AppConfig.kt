/*
 * Holds eight optional app settings with value semantics: nested SSO and tracking-rate objects,
 * two graphql enum values and four flags. copy builds a new instance that changes only the named
 * arguments. equals and hashCode cover all eight fields, and toString interleaves the fields with
 * labels that the companion decodes once at class load. Every field may be null, and null is kept
 * distinct from false or any other value.
 */
package app.graphql4

import app.graphql.AccessGateState
import app.graphql.DiscoveryPlayMode

class AppConfig(
   val androidSdkConfig: SsoSettings?,
   val appQoeConfig: TrackingSampleRates?,
   val ngpHomeExperience: DiscoveryPlayMode?,
   val ngpPostLoginNavigation: AccessGateState?,
   val isRemoteDebugLoggerEnabled: Boolean?,
   val isPlayerAttributionEnabled: Boolean?,
   val isLegacyGamerProfileIdSupported: Boolean?,
   val isLegacyGamerAccessTokenSupported: Boolean?
) {
   companion object{

      lateinit var legacyGamerAccessTokenLabel: String
      lateinit var ngpHomeExperienceLabel: String
      lateinit var legacyGamerProfileLabel: String
      lateinit var remoteDebugLoggerLabel: String
      lateinit var playerAttributionLabel: String
      lateinit var ngpPostLoginNavigationLabel: String
      lateinit var toStringPrefix: String
      lateinit var appQoeConfigLabel: String

      init{
         initStrings(false)
      }

      // Decodes the strings used by toString.
      @JvmStatic
      fun initStrings(reinit: Boolean) {
         if(reinit) initStrings(false)
         legacyGamerAccessTokenLabel      = StringTable.decryptString("")
         ngpHomeExperienceLabel           = StringTable.decryptString("")
         legacyGamerProfileLabel          = StringTable.decryptString("")
         remoteDebugLoggerLabel           = StringTable.decryptString("")
         playerAttributionLabel           = StringTable.decryptString("")
         ngpPostLoginNavigationLabel      = StringTable.decryptString("")
         toStringPrefix                   = StringTable.decryptString("")
         appQoeConfigLabel                = StringTable.decryptString("")
      }
   }

   /**
    * Each parameter defaults to the current value, so config.copy(isRemoteDebugLoggerEnabled =
    * true) returns a new AppConfig that differs only in that flag. The receiver is left unchanged,
    * and the nested objects are passed on as the same references.
    */
   fun copy(
      androidSdkConfig: SsoSettings? = this.androidSdkConfig,
      appQoeConfig: TrackingSampleRates? = this.appQoeConfig,
      ngpHomeExperience: DiscoveryPlayMode? = this.ngpHomeExperience,
      ngpPostLoginNavigation: AccessGateState? = this.ngpPostLoginNavigation,
      isRemoteDebugLoggerEnabled: Boolean? = this.isRemoteDebugLoggerEnabled,
      isPlayerAttributionEnabled: Boolean? = this.isPlayerAttributionEnabled,
      isLegacyGamerProfileIdSupported: Boolean? = this.isLegacyGamerProfileIdSupported,
      isLegacyGamerAccessTokenSupported: Boolean? = this.isLegacyGamerAccessTokenSupported
   ): AppConfig {
      // Arguments are passed by position, so their order must stay matched to the constructor's
      // parameter list.
      return AppConfig(androidSdkConfig, appQoeConfig, ngpHomeExperience, ngpPostLoginNavigation,
         isRemoteDebugLoggerEnabled, isPlayerAttributionEnabled, isLegacyGamerProfileIdSupported,
         isLegacyGamerAccessTokenSupported)
   }

   /**
    * Fields are compared in declaration order, and the first mismatch returns false. Kotlin's !=
    * on the nullable fields treats two nulls as equal and null versus false as different, which
    * matches hashCode giving null 0 and false 1237.
    */
   override fun equals(o: Any?): Boolean {
      if (this === o) {
         return true
      }
      if (o !is AppConfig) {
         return false
      }
      if (androidSdkConfig != o.androidSdkConfig) {
         return false
      }
      if (appQoeConfig != o.appQoeConfig) {
         return false
      }
      if (ngpHomeExperience != o.ngpHomeExperience) {
         return false
      }
      if (ngpPostLoginNavigation != o.ngpPostLoginNavigation) {
         return false
      }
      if (isRemoteDebugLoggerEnabled != o.isRemoteDebugLoggerEnabled) {
         return false
      }
      if (isPlayerAttributionEnabled != o.isPlayerAttributionEnabled) {
         return false
      }
      if (isLegacyGamerProfileIdSupported != o.isLegacyGamerProfileIdSupported) {
         return false
      }
      return isLegacyGamerAccessTokenSupported == o.isLegacyGamerAccessTokenSupported
   }

   /**
    * Folds the fields in declaration order with multiplier 31, counting nulls as 0. All-null gives
    * 0. Only isLegacyGamerAccessTokenSupported = true gives 1231, because it is added last. A lone
    * androidSdkConfig with hash h gives h*31^7, wrapping on Int overflow.
    */
   override fun hashCode(): Int {
      var result = androidSdkConfig?.hashCode() ?: 0
      result = 31 * result + (appQoeConfig?.hashCode() ?: 0)
      result = 31 * result + (ngpHomeExperience?.hashCode() ?: 0)
      result = 31 * result + (ngpPostLoginNavigation?.hashCode() ?: 0)
      result = 31 * result + (isRemoteDebugLoggerEnabled?.hashCode() ?: 0)
      result = 31 * result + (isPlayerAttributionEnabled?.hashCode() ?: 0)
      result = 31 * result + (isLegacyGamerProfileIdSupported?.hashCode() ?: 0)
      result = 31 * result + (isLegacyGamerAccessTokenSupported?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      // androidSdkConfig follows toStringPrefix with no label of its own, and null fields print as
      // the text null through string concatenation.
      return   toStringPrefix    +
                       androidSdkConfig         +
                        appQoeConfigLabel     +
                       appQoeConfig             +
           ngpHomeExperienceLabel  +
                       ngpHomeExperience        +
           ngpPostLoginNavigationLabel +
                       ngpPostLoginNavigation   +
           remoteDebugLoggerLabel +
                       isRemoteDebugLoggerEnabled   +
           playerAttributionLabel +
                       isPlayerAttributionEnabled       +
           legacyGamerProfileLabel +
                       isLegacyGamerProfileIdSupported  +
           legacyGamerAccessTokenLabel +
                       isLegacyGamerAccessTokenSupported+
                      ')'
   }
}
