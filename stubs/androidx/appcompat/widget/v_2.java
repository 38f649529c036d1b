// Stand-in for an R8-merged appcompat-package class used only as a type (a menu anchor / owner); nothing of it is called.
package androidx.appcompat.widget;

public class v_2 {}
