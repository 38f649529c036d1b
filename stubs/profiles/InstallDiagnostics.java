// Stand-in for androidx.profileinstaller's diagnostics callback (library internal); no behaviour beyond what its callers need.
package profiles;

public interface InstallDiagnostics {
    void onCompressedProfile();
    void onInstallResult(int resultCode, java.io.Serializable data);
}
