// Stand-in for media3's spherical surface holder (library internal); no behaviour beyond what its callers need.
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceTextureHolder {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static class Listener {
        public androidx.media3.common.Player player;
    }
}
