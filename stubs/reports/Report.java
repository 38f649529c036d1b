// Stand-in for a crash report (library internal); no behaviour beyond what its callers need.
package reports;

public class Report {
}
