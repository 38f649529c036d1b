// Stand-in for media3's ColorInfo ISO code mappers under their shrunk name; delegates to the served ColorInfo.
package a2;

public final class j {
    public static int g(int isoTransfer) { return androidx.media3.common.ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransfer); }
    public static int f(int isoPrimaries) { return androidx.media3.common.ColorInfo.isoColorPrimariesToColorSpace(isoPrimaries); }
}
