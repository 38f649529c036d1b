// Stand-in for AndroidX browser's custom tabs intent builder (library internal); no behaviour beyond what its callers need.
package customtabs;

public class TabsIntentBuilder {
    public android.content.Intent intent = new android.content.Intent();
    public TabsIntentBuilder build() { return this; }
    /**
     * Launches nothing, unlike AndroidX launchUrl.
     */
    public void launchUrl(android.content.Context context, android.net.Uri url) {}
}
