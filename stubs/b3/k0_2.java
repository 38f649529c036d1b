// Stand-in for media3's TrackOutput.CryptoData (shrunk name) (library internal); no behaviour beyond what its callers need.
package b3;

public class k0_2 {
    public k0_2(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {}
}
