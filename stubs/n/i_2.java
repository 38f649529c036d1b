// Stand-in for appcompat's SupportMenuInflater (library internal); no behaviour beyond what its callers need.
package n;

import android.content.Context;

public class i_2 {
    public i_2(Context context) {}

    public void inflate(int menuRes, Object menu) {}
}
