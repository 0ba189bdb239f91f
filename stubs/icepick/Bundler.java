/* Stand-in for the Icepick 3.x Bundler (not served). The generated injectors only name the type in
 * their (always empty) custom-bundler maps, so it has no members here. */
package icepick;

public interface Bundler<T> {
}
