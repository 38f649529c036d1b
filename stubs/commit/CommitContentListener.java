// Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener (library internal); no behaviour beyond what its callers need.
package commit;

import android.os.Bundle;

public interface CommitContentListener {
    boolean commitContent(app.dispatch4.TaggedCallbackHolder content, int flags, Bundle opts);
}
