// Stand-in for the app's backend (local test server): generated media and pages it serves —
// silent MP3 frames for the live streams and HLS segments, a tone WAV for podcast episodes,
// .m3u/.pls/.m3u8 playlists, solid-colour PNG placeholders and the simple HTML web pages.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {
    /** MPEG-1 Layer III, 64 kbit/s, 44.1 kHz, mono, no padding: 208 bytes, 1152 samples (26.1 ms). */
    static final int FRAME_SIZE = 208;
    static final double FRAME_SECONDS = 1152 / 44100.0;
    static final int HLS_SEGMENTS = 3;
    static final int HLS_SEGMENT_FRAMES = 192;

    private Media() {
    }

    /** A silent frame: header, then all-zero side info and main data (nothing to decode = silence). */
    static byte[] silentFrames(int count) {
        byte[] out = new byte[FRAME_SIZE * count];
        for (int i = 0; i < count; i++) {
            int o = i * FRAME_SIZE;
            out[o] = (byte) 0xFF;
            out[o + 1] = (byte) 0xFB;
            out[o + 2] = (byte) 0x50;
            out[o + 3] = (byte) 0xC0;
        }
        return out;
    }

    /** One HLS packed-audio segment: an ID3 PRIV transport-stream timestamp, then MP3 frames. */
    static byte[] hlsSegment(int index) {
        long pts = Math.round(index * HLS_SEGMENT_FRAMES * FRAME_SECONDS * 90000) & 0x1FFFFFFFFL;
        byte[] owner = "com.apple.streaming.transportStreamTimestamp\0".getBytes(StandardCharsets.ISO_8859_1);
        int frameLen = owner.length + 8;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes(new byte[]{'I', 'D', '3', 4, 0, 0});
        b.writeBytes(syncsafe(10 + frameLen));
        b.writeBytes("PRIV".getBytes(StandardCharsets.ISO_8859_1));
        b.writeBytes(syncsafe(frameLen));
        b.writeBytes(new byte[2]);
        b.writeBytes(owner);
        for (int s = 56; s >= 0; s -= 8) {
            b.write((int) (pts >> s));
        }
        b.writeBytes(silentFrames(HLS_SEGMENT_FRAMES));
        return b.toByteArray();
    }

    private static byte[] syncsafe(int n) {
        return new byte[]{(byte) (n >> 21 & 0x7F), (byte) (n >> 14 & 0x7F), (byte) (n >> 7 & 0x7F), (byte) (n & 0x7F)};
    }

    static String hlsPlaylist() {
        double d = HLS_SEGMENT_FRAMES * FRAME_SECONDS;
        StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append((int) Math.ceil(d)).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < HLS_SEGMENTS; i++) {
            s.append(String.format(java.util.Locale.ROOT, "#EXTINF:%.3f,\nseg%d.mp3\n", d, i));
        }
        return s.append("#EXT-X-ENDLIST\n").toString();
    }

    static String m3u(String streamUrl, String title) {
        return "#EXTM3U\n#EXTINF:-1," + title + "\n" + streamUrl + "\n";
    }

    static String pls(String streamUrl, String title) {
        return "[playlist]\nNumberOfEntries=1\nFile1=" + streamUrl + "\nTitle1=" + title + "\nLength1=-1\nVersion=2\n";
    }

    /** A tone (8 kHz, 16-bit mono PCM WAV) of the given length; the pitch differs per episode. */
    static byte[] toneWav(int seconds, double hz) {
        int rate = 8000, n = rate * seconds;
        ByteArrayOutputStream b = new ByteArrayOutputStream(44 + 2 * n);
        try (DataOutputStream o = new DataOutputStream(b)) {
            o.writeBytes("RIFF");
            o.writeInt(Integer.reverseBytes(36 + 2 * n));
            o.writeBytes("WAVEfmt ");
            o.writeInt(Integer.reverseBytes(16));
            o.writeShort(Short.reverseBytes((short) 1));
            o.writeShort(Short.reverseBytes((short) 1));
            o.writeInt(Integer.reverseBytes(rate));
            o.writeInt(Integer.reverseBytes(rate * 2));
            o.writeShort(Short.reverseBytes((short) 2));
            o.writeShort(Short.reverseBytes((short) 16));
            o.writeBytes("data");
            o.writeInt(Integer.reverseBytes(2 * n));
            for (int i = 0; i < n; i++) {
                o.writeShort(Short.reverseBytes((short) (6000 * Math.sin(2 * Math.PI * hz * i / rate))));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }

    /** A 96x96 PNG of one solid colour picked from the name. */
    static byte[] png(String name) {
        int c = name.hashCode();
        int r = 60 + (c & 0x7F), g = 60 + (c >> 8 & 0x7F), bl = 60 + (c >> 16 & 0x7F), size = 96;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + 3 * size];
                for (int x = 0; x < size; x++) {
                    row[1 + 3 * x] = (byte) r;
                    row[2 + 3 * x] = (byte) g;
                    row[3 + 3 * x] = (byte) bl;
                }
                for (int y = 0; y < size; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(size);
            h.writeInt(size);
            h.writeBytes(new String(new byte[]{8, 2, 0, 0, 0}, StandardCharsets.ISO_8859_1));
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title></head><body>"
                + "<h2>" + esc(title) + "</h2>" + body + "<p><small>Local test backend</small></p></body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
