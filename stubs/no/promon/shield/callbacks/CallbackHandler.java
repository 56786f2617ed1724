// Stand-in for the app-shielding SDK's callback API (no.promon.shield.callbacks), which is not served:
// only the members that ExtendedObserverImplementation calls. The SDK's native checks can't be had here;
// a value is what its creator hands in.
package no.promon.shield.callbacks;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the class that the SDK hands its callbacks to. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CallbackHandler {
}
