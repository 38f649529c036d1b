// Stand-in for kotlin.jvm.functions' Function2 (library internal); no behaviour beyond what its callers need.
package hn;

public interface c_2 {
    Object invoke(Object first, Object second);
}
