// Stand-in for EmojiCompat's editable factory (library internal); no behaviour beyond what its callers need.
package emoji;

public class WatcherEditableFactory extends android.text.Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;
}
