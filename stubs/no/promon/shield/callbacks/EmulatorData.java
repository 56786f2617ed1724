// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public class EmulatorData extends CallbackData {
    private final boolean runningOnEmulator;

    public EmulatorData(boolean runningOnEmulator) {
        super(CallbackType.EMULATOR);
        this.runningOnEmulator = runningOnEmulator;
    }

    public boolean isRunningOnEmulator() {
        return runningOnEmulator;
    }
}
