/*
 * An enum of four states, whose ordinals run from 0 to 3 in the order declared.
 */
package builtins;

public enum Visibility {
    HIDDEN,
    VISIBLE,
    NOT_CONSIDERED,
    DROP
}
