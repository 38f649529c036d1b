/*
 * Resume object for a suspended CategoryHolder.emit call, whose fields hold its state between
 * resumptions.
 */
package app.flow;

import an.c_2;

import ym.d_2;

public final class EmitContinuation extends c_2 {
    public final CategoryHolder emitter;
    public CategoryHolder owner;
    public Object result;
    public int label;
    public Object value;

    public EmitContinuation(CategoryHolder emitter, d_2 continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters emit with this same object and a null value.
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
