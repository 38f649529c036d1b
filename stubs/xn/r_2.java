// Stand-in for kotlin-reflect's FunctionDescriptor.CopyBuilder (shrunk names) (library internal); no behaviour beyond what its callers need.
package xn;

import java.util.List;

public interface r_2 {
    r_2 z();

    r_2 j();

    r_2 o();

    r_2 C();

    r_2 y();

    r_2 p();

    r_2 r(xo.f_2 name);

    r_2 u(yn.h_2 additionalAnnotations);

    r_2 A(j owner);

    r_2 b(List<?> parameters);

    r_2 g(ho.o_2 visibility);

    r_2 t(op.v_2 type);

    r_2 x(ao.z_2 dispatchReceiver);

    r_2 s(int kind);

    r_2 h(int modality);

    r_2 l();

    s_2 build();
}
