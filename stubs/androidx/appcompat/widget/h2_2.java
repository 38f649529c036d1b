// Stand-in for an R8-merged interface in appcompat's package that TaggedAdapter implements; its members come from the other interfaces.
package androidx.appcompat.widget;

public interface h2_2 {}
