// Stand-in for an R8-merged library internal (Room's open-helper callback / media3 TS PMT reader) under this name.
package androidx.room;

public class p_2 {
    public p_2(Object extractor, int pid) {}
}
