// Stand-in for an R8-merged interface in viewpager's package that TaggedCallbackHolder implements; its members come from the other interfaces.
package androidx.viewpager.widget;

public interface j {}
