// Stand-in for media3's internal codec info (library internal); no behaviour beyond what its callers need.
package o2;

public class m_2 { public String a; public boolean h; }
