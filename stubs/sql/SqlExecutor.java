// Stand-in for DivKit's SQL executor (library internal); no behaviour beyond what its callers need.
package sql;

public class SqlExecutor {
    public Result execute(int mode, statements.Statement... statements) { return new Result(); }
    public static class Result {
        public Object errors = new java.util.ArrayList<Object>();
    }
}
