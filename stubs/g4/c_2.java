// Stand-in for media3's internal WebVTT cue info (library internal); no behaviour beyond what its callers need.
package g4;

public class c_2 { public c2.b_2 a; }
