// Stand-in for OkHttp's Headers.Builder (shrunk names) (library internal); no behaviour beyond what its callers need.
package h7;

import java.util.ArrayList;

public class m_2 {
    public ArrayList<String> b = new ArrayList<>();
}
