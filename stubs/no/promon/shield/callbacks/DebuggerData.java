// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public class DebuggerData extends CallbackData {
    private final boolean runningUnderDebugger;

    public DebuggerData(boolean runningUnderDebugger) {
        super(CallbackType.DEBUGGER);
        this.runningUnderDebugger = runningUnderDebugger;
    }

    public boolean isRunningUnderDebugger() {
        return runningUnderDebugger;
    }
}
