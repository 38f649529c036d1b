// Stand-in for kotlin-reflect's internal known annotation ids (library internal); no behaviour beyond what its callers need.
package markers;

public final class AnnotationIds { public static final names.ClassName MARKER_ANNOTATION_ID = new names.ClassName(); }
