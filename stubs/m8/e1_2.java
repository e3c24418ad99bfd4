// Stand-in for Firebase In-App Messaging's TestDeviceHelper (as the app's code names it):
// m8.e1_2; b tells whether this device is a test device, c whether the app was freshly installed.
package m8;

public final class e1_2 {
    public volatile boolean b;
    public volatile boolean c;

    public e1_2(boolean b, boolean c) {
        this.b = b;
        this.c = c;
    }
}
