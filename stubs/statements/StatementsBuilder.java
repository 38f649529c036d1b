// Stand-in for DivKit's SQL statements builder (library internal); no behaviour beyond what its callers need.
package statements;

public class StatementsBuilder {
    public StatementsBuilder(int kind, Object database, Object entries) {}
    public void invoke(Object statements) {}
}
