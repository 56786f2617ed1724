/*
 * Supplies the identity screen with profiles, handle checks, suggested handles, handle saving and
 * the suggest-handle tooltip state. Each operation first waits on
 * NetflixPlatformProvider.registerAgentReadyListener for a user agent. On failure it logs and
 * reports an error value. On success it queries the agent or the auto-handle manager found through
 * getAutoHandleAgent. The suspend methods wrap that callback in suspendCoroutine and do their work
 * in a coroutine on Dispatchers.IO. getExceptionHandler makes a thrown exception resume the caller
 * with an error result instead of leaving it suspended.
 */
package com.netflix.mediaclient.ui.identity

import app.accountstatus.HandleAvailabilityChecker
import app.accountstatus.HandleState
import app.agent.AgentState
import app.cloudsync.AutoHandleManager
import app.cloudsync.FetchStatus
import app.cloudsync.HandleAvailabilityStatus
import app.lifecycle.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IdentityRepositoryImpl : IdentityRepository {
  /**
   * Written by getProfilesList each time the GameUserManager reports ready, and handed to the
   * listener when the agent returns no profile list.
   */
  private var currentProfile: UserProfile? = null

  override fun getProfilesList(
    listener: (status: Status, profiles: List<UserProfile?>, currentProfile: UserProfile?) -> Unit
  ) {
    val TAG = IdentityViewModelFactory.decodeString("")
    val errorText = IdentityViewModelFactory.decodeString("")

    // The listener gets exactly one call from this method, either from onFailed or from onReady.
    NetflixPlatformProvider.registerAgentReadyListener(
      GameUserManager::class.java,
      object : AgentReadyListener<GameUserManager> {
        override fun onFailed() {
          Log.error(TAG, errorText)
          // A failed agent yields AGENT_NOT_READY with an empty list and no current profile.
          listener(StatusCodes.AGENT_NOT_READY, listOf(), null)
        }

        override fun onReady(agent: GameUserManager) {
          val profiles = agent.getAllProfiles()?.toList()
          currentProfile = agent.getCurrentProfile()

          // A null profile list is reported as OK with an empty list, so the caller sees the same
          // thing as an account with no profiles.
          if (profiles != null) {
            listener(StatusCodes.OK, profiles, agent.getCurrentProfile())
          } else {
            listener(StatusCodes.OK, listOf(), currentProfile)
          }
        }
      }
    )
  }

  /**
   * Suspends until one of the listener branches resumes the continuation; the onFailed path and
   * the IO coroutine (or its exception handler) each supply the result.
   */
  override suspend fun checkHandleAvailability(
    handle: String
  ): CheckHandleAvailabilityRequest.Result =
    suspendCoroutine { continuation ->
      val errorText = IdentityViewModelFactory.decodeString("")
      val TAG = IdentityViewModelFactory.decodeString("")
      val contentTemplate = IdentityViewModelFactory.decodeString("")
      val resultDeclaration = IdentityViewModelFactory.decodeString("")

      NetflixPlatformProvider.registerAgentReadyListener(
        UserAgent::class.java,
        object : AgentReadyListener<UserAgent> {
          override fun onFailed() {
            Log.error(TAG, errorText)
            continuation.resume(
              CheckHandleAvailabilityRequest.Result(
                HandleAvailabilityStatus.ERROR,
                null
              )
            )
          }

          override fun onReady(agent: UserAgent) {
            // The checker is built in the ready callback, and its network call runs later on the
            // IO dispatcher.
            val availabilityCommand =
              HandleAvailabilityChecker(
                agent,
                handle
              )

            // If checkHandleAvailability throws, the handler resumes the caller with an ERROR
            // result and a null second field.
            CoroutineScope(Dispatchers.IO).launch(getExceptionHandler(continuation, CheckHandleAvailabilityRequest.Result(HandleAvailabilityStatus.ERROR, null))) {
              val result = availabilityCommand.checkHandleAvailability()
              // The log line joins the two decoded pieces around the handle and the result's
              // string form.
              Log.debug(TAG, "$contentTemplate$handle$resultDeclaration$result")
              continuation.resume(result)
            }
          }
        }
      )
    }

  /**
   * Resolves to a HandleState from the auto-handle manager, or to FetchStatus.ERROR when the agent
   * fails, when the manager is missing, or when the fetch throws.
   */
  override suspend fun fetchSuggestedHandle(): HandleState =
    suspendCoroutine { continuation ->
      val TAG = IdentityViewModelFactory.decodeString("")
      val errorText = IdentityViewModelFactory.decodeString("")

      NetflixPlatformProvider.registerAgentReadyListener(
        UserAgent::class.java,
        object : AgentReadyListener<UserAgent> {
          override fun onFailed() {
            Log.error(TAG, errorText)
            continuation.resume(
              HandleState(
                FetchStatus.ERROR
              )
            )
          }

          override fun onReady(agent: UserAgent) {
            CoroutineScope(Dispatchers.IO).launch(getExceptionHandler(continuation, HandleState(FetchStatus.ERROR))) {
              // A null auto-handle manager falls through the elvis to an ERROR state, so the
              // caller is always resumed.
              val result =
                getAutoHandleAgent()?.fetchSuggestedHandle()
                  ?: HandleState(
                    FetchStatus.ERROR
                  )
              continuation.resume(result)
            }
          }
        }
      )
    }

  /**
   * Works like fetchSuggestedHandle, but asks the manager for the suggestion it already fetched
   * rather than fetching one.
   */
  override suspend fun usePrefetchedSuggestedHandle(): HandleState =
    suspendCoroutine { continuation ->
      val TAG = IdentityViewModelFactory.decodeString("")
      val errorText = IdentityViewModelFactory.decodeString("")

      NetflixPlatformProvider.registerAgentReadyListener(
        UserAgent::class.java,
        object : AgentReadyListener<UserAgent> {
          override fun onFailed() {
            Log.error(TAG, errorText)
            continuation.resume(
              HandleState(
                FetchStatus.ERROR
              )
            )
          }

          override fun onReady(agent: UserAgent) {
            CoroutineScope(Dispatchers.IO).launch(getExceptionHandler(continuation, HandleState(FetchStatus.ERROR))) {
              val result =
                getAutoHandleAgent()?.usePrefetchedSuggestedHandle()
                  ?: HandleState(
                    FetchStatus.ERROR
                  )
              continuation.resume(result)
            }
          }
        }
      )
    }

  /**
   * Saves the handle through a SetHandleRequest on the IO dispatcher, refreshes profiles, returns
   * the request's result, then reports it to the auto-handle manager.
   */
  override suspend fun setHandle(handle: String): SetHandleRequest.Result =
    suspendCoroutine { continuation ->
      val TAG = IdentityViewModelFactory.decodeString("")
      val errorText = IdentityViewModelFactory.decodeString("")
      val contentTemplate = IdentityViewModelFactory.decodeString("")
      val resultDeclaration = IdentityViewModelFactory.decodeString("")

      NetflixPlatformProvider.registerAgentReadyListener(
        UserAgent::class.java,
        object : AgentReadyListener<UserAgent> {
          override fun onFailed() {
            Log.error(TAG, errorText)
            continuation.resume(
              SetHandleRequest.Result(
                HandleAvailabilityStatus.ERROR,
                null,
                null
              )
            )
          }

          override fun onReady(agent: UserAgent) {
            // The request gets the ready agent and the raw handle; no check of the handle is made
            // here.
            val command = SetHandleRequest(agent, handle)

            CoroutineScope(Dispatchers.IO).launch(getExceptionHandler(continuation, SetHandleRequest.Result(HandleAvailabilityStatus.ERROR, null, null))) {
              val result = command.setHandle()

              Log.debug(TAG, "$contentTemplate$handle$resultDeclaration$result")
              // Called before resuming, so the profile refresh has been started by the time the
              // caller continues.
              agent.refreshProfiles()
              continuation.resume(result)

              // Runs only after the caller already has its result, so nothing here changes what
              // setHandle returns.
              getAutoHandleAgent()?.onHandleSaved(result)
            }
          }
        }
      )
    }

  /**
   * Unlike the other members, this does not wait for an agent. It answers false when the
   * auto-handle manager cannot be found.
   */
  override fun shouldShowSuggestHandleTooltip(): Boolean {
    val agent: AutoHandleManager? = getAutoHandleAgent()

    if (agent != null) {
      // Feature flags are loaded before profileFlags is read, so the lookup below uses them.
      agent.loadFeatureFlags()

      // Matches the flag entry whose profileGuid equals the user agent's current profile GUID.
      val handleFlag =
        agent.profileFlags.firstOrNull { it.profileGuid == agent.userAgent.currentProfileGuid }

      // The tooltip shows when the current profile has no flag entry, or when its entry has
      // autoHandleToolTipShown false; only an entry with it true hides it.
      if (handleFlag == null || !handleFlag.autoHandleToolTipShown) {
        return true
      }
    }

    return false
  }

  /**
   * Fire-and-forget: waits for the user agent only so the manager can record that the tooltip was
   * shown, and on agent failure just logs.
   */
  override fun suggestHandleTooltipShown() {
    val TAG = IdentityViewModelFactory.decodeString("")
    val errorText = IdentityViewModelFactory.decodeString("")

    NetflixPlatformProvider.registerAgentReadyListener(
      UserAgent::class.java,
      object : AgentReadyListener<UserAgent> {
        override fun onFailed() {
          Log.error(TAG, errorText)
        }

        override fun onReady(agent: UserAgent) {
          getAutoHandleAgent()?.suggestHandleTooltipShown()
        }
      }
    )
  }

  // Looks up the auto-handle agent through the platform's registered agents (by its class: its name is hidden).
  private fun getAutoHandleAgent(): AutoHandleManager? {
    val platform = NetflixPlatformProvider.getNetflixPlatform()
    val agent = platform?.agentManager?.findAgent(AgentState::class.java)
    return agent?.autoHandleManager
  }

  // A failure resumes the waiting caller with [failure]; one that already has its result (setHandle
  // resumes before telling the auto-handle agent) keeps it.
  private fun <T> getExceptionHandler(continuation: Continuation<T>, failure: T): CoroutineExceptionHandler {
    val errorText = IdentityViewModelFactory.decodeString("")
    val TAG = IdentityViewModelFactory.decodeString("")
    // The handler logs the exception with the decoded tag and text before trying to resume the
    // caller.
    return CoroutineExceptionHandler { _, exception ->
      Log.errorFormatted(TAG, errorText, exception)
      runCatching { continuation.resume(failure) }
    }
  }

  companion object {
    const val TAG = ""
  }
}
