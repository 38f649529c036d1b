// Stand-in for media3's ParsingLoadable.Parser as the merged playlist-filtering dispatcher implements it.
package upstream;

import android.net.Uri;
import datasource.SourceInputStream;
import java.io.IOException;

public interface ManifestParser {
    Object parse(Uri uri, SourceInputStream input) throws IOException;
}
