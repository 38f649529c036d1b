// Stand-in for media3's internal section payload reader (library internal); no behaviour beyond what its callers need.
package h4;

public interface a0_2 {
    void b(d2.o_2 data);
    void c(d2.t_2 timestampAdjuster, b3.t_2 output, h4.f0_2 idGenerator);
}
