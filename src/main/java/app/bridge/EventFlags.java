/*
 * Holds one FlagBits and gives the wrapper value equality. equals compares the wrapped flags and
 * hashCode returns their hash, so equal wrappers hash alike in hash-based collections.
 */
package app.bridge;

public final class EventFlags {

    public final FlagBits flags;

    public EventFlags(FlagBits flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventFlags)) {
            return false;
        }
        EventFlags that = (EventFlags) o;
        return flags.equals(that.flags);
    }

    @Override
    public int hashCode() {
        return flags.hashCode();
    }
}
