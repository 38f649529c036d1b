/*
 * Holds a name together with a Boolean flag that can be null.
 */
package app.radio;

public final class NamedFlag {
    public final String name;
    public final Boolean enabled;

    public NamedFlag(Boolean enabled, String name) {
        this.name = name;
        this.enabled = enabled;
    }
}
