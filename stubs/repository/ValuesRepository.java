// Stand-in for DivKit's stored values repository (library internal); no behaviour beyond what its callers need.
package repository;

public class ValuesRepository {
    public java.util.Map<Object, Object> cache = new java.util.HashMap<>();
    public Storage storage = new Storage();
    public static class Storage {
        public Object database;
    }
    public static java.util.List<Object> collectErrors(java.util.List<?> errors) { return new java.util.ArrayList<>(); }
}
