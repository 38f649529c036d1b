// Stand-in for media3's internal audio capabilities receiver (library internal); no behaviour beyond what its callers need.
package h2;

public class a_2 extends android.content.BroadcastReceiver {
    public a_2(Object owner, android.os.Handler handler, Object listener) {}
    @Override public void onReceive(android.content.Context context, android.content.Intent intent) {}
}
