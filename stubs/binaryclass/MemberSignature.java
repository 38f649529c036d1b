// Stand-in for Kotlin reflect's member signature (library internal); no behaviour beyond what its callers need.
package binaryclass;

public class MemberSignature {
    public MemberSignature(String signature) {}
}
