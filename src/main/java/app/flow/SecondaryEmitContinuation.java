/*
 * Resume object for a suspended FlowEmitter.emit call. It works the same way as EmitContinuation
 * but without its owner and value slots.
 */
package app.flow;

import an.c_2;

import ym.d_2;

public final class SecondaryEmitContinuation extends c_2 {
    public final FlowEmitter emitter;
    public Object result;
    public int label;

    public SecondaryEmitContinuation(FlowEmitter emitter, d_2 continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then calls emit again with a null value and this object.
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
