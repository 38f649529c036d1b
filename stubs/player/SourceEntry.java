// Stand-in for media3's MediaSourceList holder (library internal); no behaviour beyond what its callers need.
package player;

public class SourceEntry {
    public Object timeline;
}
