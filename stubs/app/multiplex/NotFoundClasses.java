// Stand-in for Kotlin reflect's not-found classes table (library internal); no behaviour beyond what its callers need.
package app.multiplex;

public class NotFoundClasses {}
