// Stand-in for a media3 child Timeline as the merged dispatcher (k0_2) passes it around; used only as a type.
package media;

public class MediaTimeline {}
