// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

public class VirtualSpaceAppData extends CallbackData {
    private final boolean appInVirtualSpace;
    private final String virtualSpaceAppPackageName;

    public VirtualSpaceAppData(boolean appInVirtualSpace, String virtualSpaceAppPackageName) {
        super(CallbackType.VIRTUAL_SPACE_APP);
        this.appInVirtualSpace = appInVirtualSpace;
        this.virtualSpaceAppPackageName = virtualSpaceAppPackageName;
    }

    public boolean isAppInVirtualSpace() {
        return appInVirtualSpace;
    }

    public String getVirtualSpaceAppPackageName() {
        return virtualSpaceAppPackageName;
    }
}
