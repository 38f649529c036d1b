// Stand-in for androidx.core's IResultReceiver AIDL interface (R8 copy): only its descriptor is used.
package app.ipc;

public interface b_2 extends android.os.IInterface {
    String Z7 = android.support.v4.os.IResultReceiver.DESCRIPTOR;
}
