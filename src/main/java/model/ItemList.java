package model;

import app.callbacks.SwitchLambda;
import types.KotlinType;

import java.util.List;

/**
 * List of values with the static type {@link KotlinType}.
 */
public final class ItemList extends ClassLikeValue {
    public final KotlinType kotlinType;

    /**
     * The element list is the wrapped value, and kotlinType is also kept here for callers to read.
     */
    public ItemList(List elements, KotlinType kotlinType) {
        super(elements, new SwitchLambda(kotlinType, 6));
        this.kotlinType = kotlinType;
    }
}
