/*
 * Wraps one FlagBits value so that two wrappers are equal exactly when their flag sets are equal.
 * Both equals and hashCode delegate to that single field, which keeps the two consistent.
 */
package app.bridge;

import android.util.SparseBooleanArray;

import mediautil.Checks;
import mediautil.MediaUtil;

public final class Commands {

    public final FlagBits flags;

    static {
        new SparseBooleanArray();
        Checks.checkState(true);
        MediaUtil.fieldKey(0);
    }

    public Commands(FlagBits flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Commands)) {
            return false;
        }
        Commands that = (Commands) o;
        // Neither the constructor nor this method checks for null, so a null flags field throws
        // NullPointerException here and in hashCode.
        return flags.equals(that.flags);
    }

    @Override
    public int hashCode() {
        return flags.hashCode();
    }
}
