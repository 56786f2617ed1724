// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public class ScreenMirroringData extends CallbackData {
    private final boolean screenMirroringDetected;
    private final boolean screenMirroringBlocked;

    public ScreenMirroringData(boolean screenMirroringDetected, boolean screenMirroringBlocked) {
        super(CallbackType.SCREEN_MIRRORING);
        this.screenMirroringDetected = screenMirroringDetected;
        this.screenMirroringBlocked = screenMirroringBlocked;
    }

    public boolean isScreenMirroringDetected() {
        return screenMirroringDetected;
    }

    public boolean isScreenMirroringBlocked() {
        return screenMirroringBlocked;
    }
}
