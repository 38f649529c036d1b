// Stand-in for Kotlin's sequence (library internal); no behaviour beyond what its callers need.
package sequences;

public class ItemSequence {}
