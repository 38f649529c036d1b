// Stand-in for Kotlin reflect's map-based type substitution (library internal); no behaviour beyond what its callers need.
package types;

public class MapSubstitution {
    public MapSubstitution(java.util.Map<?, ?> map, boolean approximateCapturedTypes) {}
}
