// Stand-in for androidx.multidex's MultiDex install internals (multidex is not in the build; API 21+ VMs load all dex files).
package dexsupport;

import android.content.Context;
import java.io.File;

public final class DexInstaller {
    public static boolean vmSupportsMultidex = true;

    public static void installDexes(Context context, File sourceApk, File dataDir) {}
}
