// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public class AdbStatusData extends CallbackData {
    private final boolean adbActive;

    public AdbStatusData(boolean adbActive) {
        super(CallbackType.ADB_STATUS);
        this.adbActive = adbActive;
    }

    public boolean isAdbActive() {
        return adbActive;
    }
}
