// Stand-in for Kotlin reflect's type substitutor (library internal); no behaviour beyond what its callers need.
package types;

public class TypeSubstitutor {
    public static TypeSubstitutor create(MapSubstitution substitution) { return new TypeSubstitutor(); }
}
