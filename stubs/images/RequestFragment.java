// Stand-in for Glide's internal request manager fragment (library internal); no behaviour beyond what its callers need.
package images;

public class RequestFragment {}
