// Stand-in for Firebase encoders' DataEncoder (library internal); no behaviour beyond what its callers need.
package encoders;

import java.io.IOException;
import java.io.OutputStream;

public interface DataEncoder {
    void encode(Object value, OutputStream stream) throws IOException;
}
