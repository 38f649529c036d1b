// Stand-in for Media3's TS track id generator (library internal); no behaviour beyond what its callers need.
package ts;

public class TrackIds {}
