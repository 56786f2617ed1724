// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public class ScreenreaderData extends CallbackData {
    private final boolean untrustedScreenreaderPresent;
    private final String[] untrustedScreenreaderPackageNames;

    public ScreenreaderData(boolean untrustedScreenreaderPresent, String[] untrustedScreenreaderPackageNames) {
        super(CallbackType.SCREENREADER);
        this.untrustedScreenreaderPresent = untrustedScreenreaderPresent;
        this.untrustedScreenreaderPackageNames = untrustedScreenreaderPackageNames;
    }

    public boolean isUntrustedScreenreaderPresent() {
        return untrustedScreenreaderPresent;
    }

    public String getUntrustedScreenreaderPackageName(int index) {
        return index < untrustedScreenreaderPackageNames.length ? untrustedScreenreaderPackageNames[index] : "";
    }
}
