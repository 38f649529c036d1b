// Stand-in for DivKit's internal type helper (library internal); no behaviour beyond what its callers need.
package div.background;

public interface ValueTypeCheck { Object getDefaultValue(); boolean isTypeValid(Object value); }
