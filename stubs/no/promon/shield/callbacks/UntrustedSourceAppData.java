// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public class UntrustedSourceAppData extends CallbackData {
    private final boolean untrustedSourceAppPresent;

    public UntrustedSourceAppData(boolean untrustedSourceAppPresent) {
        super(CallbackType.UNTRUSTED_SOURCE_APP);
        this.untrustedSourceAppPresent = untrustedSourceAppPresent;
    }

    public boolean isUntrustedSourceAppPresent() {
        return untrustedSourceAppPresent;
    }
}
