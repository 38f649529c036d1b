// Stand-in for the type of ActionMenuView's menu-item click listener as the merged menu callbacks see it (appcompat internal).
package androidx.appcompat.widget;

public interface q_2 {}
