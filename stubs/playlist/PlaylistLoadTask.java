// Stand-in for media3's HLS playlist bundle loader (library internal); no behaviour beyond what its callers need.
package playlist;

public class PlaylistLoadTask {
    public Parent parent;

    public static class Parent {
        public Object owner;
    }
}
