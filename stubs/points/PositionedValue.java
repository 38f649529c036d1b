// Stand-in for a positioned value (library internal); no behaviour beyond what its callers need.
package points;

public class PositionedValue {
    public float position;
}
