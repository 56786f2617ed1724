// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public class NativeCodeHooksData extends CallbackData {
    private final boolean nativeCodeHooksPresent;

    public NativeCodeHooksData(boolean nativeCodeHooksPresent) {
        super(CallbackType.NATIVE_CODE_HOOKS);
        this.nativeCodeHooksPresent = nativeCodeHooksPresent;
    }

    public boolean areNativeCodeHooksPresent() {
        return nativeCodeHooksPresent;
    }
}
