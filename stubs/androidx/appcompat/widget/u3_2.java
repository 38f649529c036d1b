// Stand-in for the type of Toolbar's menu-item click listener as the merged menu callbacks see it (appcompat internal).
package androidx.appcompat.widget;

public interface u3_2 {}
