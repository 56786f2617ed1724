// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public class KeyboardData extends CallbackData {
    private final boolean keyboardUntrusted;
    private final String keyboardPackageName;

    public KeyboardData(boolean keyboardUntrusted, String keyboardPackageName) {
        super(CallbackType.KEYBOARD);
        this.keyboardUntrusted = keyboardUntrusted;
        this.keyboardPackageName = keyboardPackageName;
    }

    public boolean isKeyboardUntrusted() {
        return keyboardUntrusted;
    }

    public String getKeyboardPackageName() {
        return keyboardPackageName;
    }
}
