/*
 * Tracks which app views are open across activities and tasks, and reports them to the logging
 * framework as sessions. Lifecycle callbacks give each activity an integer id, keep a stack of ids
 * for each task, and keep a list of NavigationEntry for each activity; an entry's sessionId is an
 * open session or -1 when closed. onCreate starts the app-wide session and restores ids, stacks
 * and entries from saved state; onEvaluate pushes, switches task or resumes; onPause and
 * onBackPressed close entries and end the app-wide session once no activity is tracked. Each
 * transition is wrapped in one exclusive Navigate session, and every method synchronizes on the
 * tracker.
 */
package app.navigation

import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.logging.BaseCodec
import app.config3.ActivityCallbacks
import r4.NavigationListener
import java.util.ArrayList
import java.util.LinkedList
import java.util.WeakHashMap

class NavigationTracker(
    private val sessionStarter: ViewTracker,
    private val onSessionStarted: () -> Unit,
    private val onSessionEnded: () -> Unit,
) : ActivityCallbacks, NavigationListener {


    /**
     * Weak keys let destroyed activities drop out; ids stay unique among the values because
     * onCreate evicts the earlier holder of a restored id.
     */
    private val activityIds = WeakHashMap<NetflixActivity, Int>()
    /**
     * Keyed by Android task id; the last element of each list is the top of that task.
     */
    private val taskStacks: SparseArray<ArrayList<Int>> = SparseArray()
    /**
     * Keyed by activity id, with entries in the order they were started.
     */
    private val viewEntries: SparseArray<LinkedList<NavigationEntry>> = SparseArray()

    /**
     * -1 means no task is in front, as after back on a task's top activity.
     */
    private var currentTaskId = -1
    private var previousTaskId = -1
    /**
     * Starts at 1 because restoreEntries rejects ids of 0 or less.
     */
    private var nextId = 1
    /**
     * Id of the app-wide NavigationLevel session; null when none is running.
     */
    private var sessionId: Long? = null

    @Synchronized
    override fun onSaveState(activity: NetflixActivity, savedState: Bundle) {
        // Untracked activities add nothing to the saved state.
        activityIds[activity]?.let {
            val taskSavedState = buildSavedState(it)
            savedState.putBundle(ViewTracker.xAE(""), taskSavedState)
        }
    }

    @Synchronized
    override fun onBackPressed(activity: NetflixActivity) {
        // During a configuration change nothing is closed, since the activity is recreated; only
        // the trailing endExclusiveSession runs.
        if (!activity.isChangingConfigurations) {
            activityIds[activity]?.let { id ->
                if (activity.isFinishing) {
                    closeEntries(id, activity = activity)
                    removeActivity(id, activity)
                    activityIds.remove(activity)
                    // The last tracked activity leaving ends the app-wide session, and
                    // onSessionEnded runs only if a session existed.
                    if (activityIds.isEmpty()) {
                        sessionId?.let {
                            Logger.INSTANCE.endSession(it)
                            sessionId = null
                            onSessionEnded()
                        }
                    }
                } else {
                    // The activity stays alive, so only the task goes to the background, and only
                    // when this activity is its top.
                    val mostRecentActivityId = taskStacks[activity.taskId]?.last()
                    if (mostRecentActivityId == id) {
                        // The activity is on top of its task: close the entries of the whole task
                        closeTask(activity.taskId)
                        // Lets buildSavedState keep using this task while currentTaskId is -1.
                        previousTaskId = currentTaskId
                        currentTaskId = -1
                    }
                }
            }
        }
        // Runs on every back press, closing any open Navigate.
        endExclusiveSession()
    }

    @Synchronized
    override fun onCreate(activity: NetflixActivity, savedState: Bundle?) {
        // The first creation after the session ended starts a new one.
        if (sessionId == null) {
            sessionId = Logger.INSTANCE.startSession(NavigationLevel(AppView.netflixGameUi, null))
            onSessionStarted()
        }

        // Skips ids still held. Example: nextId 3 with restored ids {3, 4} tries 3 and 4, assigns
        // 5 and leaves nextId at 6.
        if (savedState == null) {
            // Take the next id that no tracked activity uses yet
            while (true) {
                val id = nextId++
                if (id !in activityIds.values) {
                    activityIds[activity] = id
                    break
                }
            }
        } else {
            // Without the saved bundle the activity stays untracked, so onEvaluate later logs an
            // error and returns.
            savedState.getBundle(ViewTracker.xAE(""))?.let { taskSavedState ->
                val id = taskSavedState.getInt(ViewTracker.xAE(""))
                activityIds.entries.firstOrNull { it.value == id }?.let {
                    activityIds.remove(it.key)
                }
                activityIds[activity] = id
                // The first activity of a task to come back rebuilds the whole stack; later ones
                // only add their own id and entries.
                if (taskStacks[activity.taskId] == null) {
                    restoreTaskStack(activity, taskSavedState)
                } else {
                    restoreEntries(activity.taskId, id, taskSavedState)
                }
            }
        }
    }

    @Synchronized
    override fun onEvaluate(activity: NetflixActivity) {
        Log.d(logTag, ViewTracker.xAE(""))
        val id = activityIds[activity] ?: run {
            Log.e(logTag, ViewTracker.xAE("") + activity)
            return
        }

        // Moves the id to the top: evaluating 1 in [1, 2, 3] gives [2, 3, 1].
        if (taskStacks[activity.taskId]?.remove(id) == true) {
            // If this activity is in the task, move it to the top of the stack
            taskStacks[activity.taskId]?.add(id)
        }

        // True only when the id was not in this task's stack, because the step above keeps
        // membership unchanged.
        val shouldPushActivity = (id !in (taskStacks[activity.taskId] ?: emptyList<Int>()))

        // A new activity in its task gets a new entry; a task change resumes all entries of that
        // task; otherwise only this activity's closed entries reopen.
        when {
            shouldPushActivity -> {
                Log.d(logTag, ViewTracker.xAE(""))
                pushActivity(id, activity)
            }
            currentTaskId != activity.taskId -> switchTask(activity.taskId)
            else -> resumeEntries(false, id)
        }
        // Set after switchTask, which needs the old value to update previousTaskId.
        currentTaskId = activity.taskId
    }

    @Synchronized
    fun buildSavedState(activityId: Int): Bundle {
        val taskSavedState = Bundle()
        var taskSavedStateTaskId = currentTaskId
        if (taskSavedStateTaskId == -1) {
            taskSavedStateTaskId = previousTaskId
        }

        if (taskSavedStateTaskId > -1) {
            taskSavedState.apply { putInt(ViewTracker.xAE(""), activityId) }

            taskStacks[taskSavedStateTaskId]?.let { taskActivities ->
                taskSavedState.putIntegerArrayList(ViewTracker.xAE(""), taskActivities)

                // Each activity's view names go under its id as a string, so id 2 uses key "2";
                // restoreEntries reads them back.
                for (taskActivityId in taskActivities) {
                    val entryAppViewNames: MutableList<String> = ArrayList()
                    viewEntries[taskActivityId]?.let {
                        entryAppViewNames += it.map { entry -> entry.view.name }
                    }
                    taskSavedState.putStringArrayList(taskActivityId.toString(), ArrayList(entryAppViewNames))
                }
            }
        }

        return taskSavedState
    }

    @Synchronized
    override fun onPause(activity: NetflixActivity) {
        // A configuration change drops only the id mapping; onCreate re-adds it from saved state
        // while stacks and entries remain.
        if (activity.isChangingConfigurations) {
            activityIds.remove(activity)
        } else {
            // Every other pause tears the activity down: entries closed, id removed from stacks
            // and map.
            activityIds[activity]?.let { id ->
                closeEntries(id, activity = activity)
                removeActivity(id, activity)
                activityIds.remove(activity)
                if (activityIds.isEmpty()) {
                    sessionId?.let {
                        Logger.INSTANCE.endSession(it)
                        sessionId = null
                        onSessionEnded()
                    }
                }
                // Runs only for tracked activities, unlike in onBackPressed.
                endExclusiveSession()
            }
        }
    }

    @Synchronized
    fun removeActivity(activityId: Int, activity: NetflixActivity) {
        // Clear stack and entries
        activityIds[activity]?.let {
            // Acts only when the activity still holds this id, and does nothing when it is
            // untracked.
            if (it != activityId) return
        } ?: return

        // The id is removed from every task's stack, not just the activity's current task.
        for (i in 0 until taskStacks.size()) {
            taskStacks.valueAt(i)?.remove(activityId)
        }
        viewEntries.remove(activityId)

        // Opens a Navigate away from the activity's screen, which the next endExclusiveSession
        // closes.
        logNavigation(activity, activity.getUiScreen(), null)
    }

    /** Starts the exclusive navigation away from the activity's view (its parent view); endExclusiveSession ends it. */
    @Synchronized
    fun logNavigation(activity: NetflixActivity, parentView: AppView?, trackingInfo: TrackingInfo?) {
        // Returns while another exclusive navigation is open, so at most one Navigate runs at a
        // time.
        if (Logger.INSTANCE.isDisabled || Logger.INSTANCE.getExclusiveSession(ViewTracker.xAE("")) != null) return
        Log.d(logTag, ViewTracker.xAE("") + activity)
        Logger.INSTANCE.startSession(Navigate(null, parentView, null, trackingInfo))
    }

    @Synchronized
    fun endExclusiveSession() {
        if (!Logger.INSTANCE.isDisabled && Logger.INSTANCE.getExclusiveSession(ViewTracker.xAE("")) != null) {
            if (!Logger.INSTANCE.isDisabled) {
                // The cast reads view and parentView for the debug log before ExtLogger ends the
                // exclusive action.
                val exclusiveSession = Logger.INSTANCE.getExclusiveSession(ViewTracker.xAE("")) as Navigate?
                Log.d(
                    logTag,
                    ViewTracker.xAE("") + exclusiveSession?.view + ' ' + exclusiveSession?.parentView
                )
                ExtLogger.INSTANCE.endExclusiveAction(ViewTracker.xAE(""))
            }
        }
    }

    @Synchronized
    fun pushActivity(activityId: Int, activity: NetflixActivity) {
        activity.taskId.let { taskId ->
            ensureTaskStack(taskId)
            taskStacks[taskId]?.add(activityId)
        }

        // The origination's name becomes the entry's tracking JSON.
        val trackingInfo = activity.getOrigination()?.let { ViewTrackingInfo(it.name) }
        startViewEntry(activity, activity.getUiScreen(), trackingInfo)
    }

    @Synchronized
    fun switchTask(taskId: Int) {
        Log.d(logTag, ViewTracker.xAE("") + taskId)
        // Resumes bottom to top with shouldBlockBack true, so no Navigate is started per entry.
        taskStacks[taskId]?.forEach { activityId ->
            resumeEntries(true, activityId)
        }
        // previousTaskId takes the old current task before currentTaskId is replaced.
        previousTaskId = currentTaskId.also { currentTaskId = taskId }
    }

    @Synchronized
    fun resumeEntries(shouldBlockBack: Boolean, activityId: Int) {
        Log.d(logTag, ViewTracker.xAE("") + activityId + ViewTracker.xAE("") + shouldBlockBack)
        viewEntries[activityId]?.forEach { entry ->
            if (entry.sessionId != -1L) return@forEach

            // Resuming within the same task records a Navigate without a view, unless one is
            // already open.
            if (!shouldBlockBack) startExclusiveNavigation(null, null, null)
            entry.sessionId = sessionStarter.beginSession(entry.view, entry.trackingInfo)
        }
    }

    @Synchronized
    fun startViewEntry(activity: NetflixActivity, view: AppView, trackingInfo: TrackingInfo?) {
        val activityId = activityIds[activity]
        if (activityId != null) {
            // Any existing entry means the user came from another view, so a Navigate to the new
            // view is started; the app's first entry gets none.
            if (viewEntries.size() != 0) startExclusiveNavigation(view, null, trackingInfo)

            if (viewEntries[activityId] == null) viewEntries.put(activityId, LinkedList())

            val sessionId = sessionStarter.beginSession(view, trackingInfo)
            viewEntries[activityId]?.add(NavigationEntry(view, sessionId, trackingInfo))
        } else {
            Log.e(logTag, ViewTracker.xAE("") + activity)
        }

        // The render session starts even for an untracked activity.
        activity.startRenderNavigationLevelSession()
    }

    @Synchronized
    fun restoreEntries(taskId: Int, activityId: Int?, savedState: Bundle) {
        Log.d(logTag, ViewTracker.xAE("") + activityId)
        // Rejects a missing or non-positive id, or a task with no stack.
        if (activityId == null || activityId <= 0 || taskStacks[taskId] == null) {
            Log.e(logTag, ViewTracker.xAE("") + activityId)
            return
        }

        // Appended only once, so repeated restores add no duplicate.
        if (!taskStacks[taskId]!!.contains(activityId)) taskStacks[taskId]!!.add(activityId)

        // Existing entries are kept. Restored entries start at -1, so resumeEntries opens their
        // sessions later.
        if (viewEntries[activityId] == null) {
            val entries = LinkedList<NavigationEntry>()
            savedState.getStringArrayList(activityId.toString())?.forEach {
                Log.d(logTag, ViewTracker.xAE("") + it)
                entries.add(NavigationEntry(AppView.valueOf(it), -1, null))
            }
            viewEntries.put(activityId, entries)
        }
    }

    @Synchronized
    fun restoreTaskStack(activity: Activity, savedState: Bundle) {
        savedState.getIntegerArrayList(ViewTracker.xAE(""))?.let { activityIds ->
            Log.d(logTag, ViewTracker.xAE("") + activityIds.joinToString(""))
            // The saved list itself becomes the task's stack, then each listed activity gets its
            // entries.
            taskStacks.put(activity.taskId, activityIds)
            for (id in activityIds) {
                restoreEntries(activity.taskId, id, savedState)
            }
        } ?: run {
            Log.e(logTag, ViewTracker.xAE(""))
        }
    }

    @Synchronized
    fun ensureTaskStack(taskId: Int) {
        // indexOfKey is negative when the key is absent.
        if (taskStacks.indexOfKey(taskId) < 0) taskStacks.put(taskId, ArrayList())
    }

    @Synchronized
    fun closeEntries(activityId: Int, shouldClose: Boolean = false, activity: NetflixActivity? = null) {
        // Example: two activities hold entries and one finishes, so its first open entry records a
        // Navigate to backButton; with only one, its session just ends.
        val shouldSendBackCommand = !shouldClose && viewEntries.size() > 1
        viewEntries[activityId]?.forEach { entry ->
            if (entry.sessionId == -1L) return@forEach

            if (shouldSendBackCommand) {
                // The first Navigate stays open through the loop, so later entries in the same
                // pass start none.
                startExclusiveNavigation(AppView.backButton, CommandValue.BackCommand, entry.trackingInfo)
            } else if (shouldClose) {
                startExclusiveNavigation(AppView.appBackground, CommandValue.CloseAppCommand, entry.trackingInfo)
            }

            // closeTask passes no activity, so only entries closed through onPause or back press
            // end the render session.
            activity?.endRenderNavigationLevelSession(RenderCompletionReason.NavigatedAway)

            if (!Logger.INSTANCE.isDisabled) {
                Log.d(logTag, ViewTracker.xAE("") + entry.sessionId + ViewTracker.xAE(""))
                Logger.INSTANCE.endSession(entry.sessionId)
            }
            // Marked closed even while the logger is disabled, so resumeEntries reopens it later.
            entry.sessionId = -1
        }
    }

    @Synchronized
    fun closeTask(taskId: Int) {
        taskStacks[taskId]?.forEach {
            // shouldClose true records CloseAppCommand to appBackground instead of a back command.
            closeEntries(it, true)
        }
    }

    @Synchronized
    fun startExclusiveNavigation(view: AppView?, verb: CommandValue?, trackingInfo: TrackingInfo?) {
        // Keeps one exclusive Navigate at a time; a disabled logger skips everything.
        if (!Logger.INSTANCE.isDisabled && Logger.INSTANCE.getExclusiveSession(ViewTracker.xAE("")) != null) return

        if (!Logger.INSTANCE.isDisabled) {
            Log.d(logTag, ViewTracker.xAE("") + view)
            Logger.INSTANCE.startSession(Navigate(view, null, verb, trackingInfo))
        }
    }

    companion object : BaseCodec(ViewTracker.xAE(""))
}
