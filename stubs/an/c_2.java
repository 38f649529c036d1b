// Stand-in for kotlin.coroutines.jvm.internal's ContinuationImpl (library internal); no behaviour beyond what its callers need.
package an;

import ym.i_2;

public abstract class c_2 implements ym.d_2 {
    private final ym.d_2 completion;

    public c_2(ym.d_2 completion) { this.completion = completion; }

    public abstract Object invokeSuspend(Object result);

    public i_2 getContext() { return completion == null ? ym.j.b : completion.getContext(); }

    /**
     * Unlike Kotlin, never resumes completion with invokeSuspend's result.
     */
    public void resumeWith(Object result) { invokeSuspend(result); }
}
