// Stand-in for Retrofit's executor callback call (library internal); no behaviour beyond what its callers need.
package yr;

public class l_2 {
    public l_2(java.util.concurrent.Executor executor, x_2<?> call) {}
}
