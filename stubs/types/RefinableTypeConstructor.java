// Stand-in for Kotlin reflect's type constructor (library internal); no behaviour beyond what its callers need.
package types;

public class RefinableTypeConstructor {
    /**
     * Always a new empty list here; Kotlin reflect lists the constructor's type parameters.
     */
    public java.util.List<Object> getParameters() { return new java.util.ArrayList<>(); }
    public RefinableTypeConstructor refine(refiner.KotlinTypeRefiner refiner) { return this; }
    public Object compute() { return null; }
}
