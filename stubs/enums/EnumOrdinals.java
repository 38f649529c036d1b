// Stand-in for Kotlin's when-on-enum ordinal mapping (library internal); no behaviour beyond what its callers need.
package enums;

public final class EnumOrdinals {
    public static int ordinal(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).ordinal() : value instanceof Number ? ((Number) value).intValue() : -1;
    }
}
