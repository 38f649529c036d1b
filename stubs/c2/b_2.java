// Stand-in for media3's internal Cue (library internal); no behaviour beyond what its callers need.
package c2;

public class b_2 {
    public float e;
    public Builder a() { return new Builder(); }
    public static class Builder { public float e; public int f; public b_2 a() { return new b_2(); } }
}
