/*
 * Abstract list value that passes its object straight to ValueBase.
 */
package model;

public abstract class ListBase extends ValueBase {
    public ListBase(Object obj) {
        super(obj);
    }
}
