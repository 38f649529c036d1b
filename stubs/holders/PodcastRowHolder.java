// Stand-in for a row holder with a callback (library internal); no behaviour beyond what its callers need.
package holders;

public class PodcastRowHolder {
    public kotlin.jvm.functions.Function0<?> callback;
}
