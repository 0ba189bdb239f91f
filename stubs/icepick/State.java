/* Stand-in for the Icepick 3.x @State annotation (not served): marks fields whose values the
 * generated <Class>$$Icepick injector saves and restores. No processor runs; the injectors are
 * already in the tree. */
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
