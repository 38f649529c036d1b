// Stand-in for grpc-core's internal internal subchannel (library internal); no behaviour beyond what its callers need.
package nl;

public class s1_2 {
    public Registry h = new Registry();
    public ChannelLogger j = new ChannelLogger();
    public java.util.Collection<Object> k = new java.util.ArrayList<>();
    public ml.q1_2 l = new ml.q1_2();
    public static String k(ml.m1_2 status) { return String.valueOf(status); }
    public static class Registry { public java.util.Map<Object, Object> c = new java.util.HashMap<>(); }
    public static class ChannelLogger { public void f(int level, String msg) {} public void g(int level, String msg, Object... args) {} }
}
