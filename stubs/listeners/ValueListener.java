// Stand-in for a library's internal value observer (library internal); no behaviour beyond what its callers need.
package listeners;

public interface ValueListener { void onChanged(Object value); }
