// Stand-in for a library's adapter backing value (library internal); no behaviour beyond what its callers need.
package app.adapters;

public class AdapterValue {}
