// Stand-in for media3's MediaCodecUtil.ScoreProvider (library internal); no behaviour beyond what its callers need.
package codec;

public interface CodecScorer {
    int score(Object codec);
}
