// Stand-in for DivKit's error view model (library internal); no behaviour beyond what its callers need.
package errorviews;

public class ErrorModel {
    public boolean showDetails;
    public int warningCount, errorCount;
    public String warningDetails = "", errorDetails = "";
    public String counterText() { return ""; }
}
