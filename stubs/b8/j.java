// Stand-in for datatransport's internal transport context (library internal); no behaviour beyond what its callers need.
package b8;

public class j { public j(String backendName, byte[] extras, y7.d_2 priority) {} }
