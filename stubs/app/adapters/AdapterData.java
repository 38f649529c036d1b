// Stand-in for a library's adapter data item (library internal); no behaviour beyond what its callers need.
package app.adapters;

public class AdapterData {}
