// Stand-in for DivKit's slide edge (library internal); no behaviour beyond what its callers need.
package divmodel;

public enum SlideEdge { LEFT, TOP, RIGHT, BOTTOM }
