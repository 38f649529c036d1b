// Stand-in for media3's factory product (shrunk names) (library internal); no behaviour beyond what its callers need.
package l6;

import android.content.Context;

public class l_2 extends p_2 {
    public l_2(Context context, int kind) {}
}
