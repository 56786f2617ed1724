// Stand-in for the protector's native runtime (APKVISION0), which can't be had: in the real app it
// registers the native bodies of a protected class. Here it registers nothing, so those methods stay
// unlinked and a call to one throws UnsatisfiedLinkError.
package APKVISION0;

public final class apkvisionorg {
    private apkvisionorg() {}

    public static void registerNativesForClass(int index, Class<?> cls) {
    }
}
