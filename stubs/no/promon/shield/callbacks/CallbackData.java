// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public abstract class CallbackData {
    private final CallbackType callbackType;

    protected CallbackData(CallbackType callbackType) {
        this.callbackType = callbackType;
    }

    public CallbackType getCallbackType() {
        return callbackType;
    }
}
