// Stand-in for media3's VoiceSpan (library internal); no behaviour beyond what its callers need.
package text;

public final class SpeakerSpan {
    public static final String KEY_NAME = "0";

    public final String name;

    public SpeakerSpan(String name) { this.name = name; }
}
