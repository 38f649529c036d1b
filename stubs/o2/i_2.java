// Stand-in for media3's internal codec adapter factory (library internal); no behaviour beyond what its callers need.
package o2;

public interface i_2 { b_2 k(androidx.appcompat.widget.RatingDialog configuration) throws java.io.IOException; }
