package app.callbacks2;

import com.inmobi.media.d6_2;

public final class D6TaskRunner implements Runnable {
    public final int mode;
    public final String key;
    public final String value;
    public final d6_2 target;

    /**
     * The constructor takes mode last, after key and value.
     */
    public D6TaskRunner(d6_2 runTarget, String str, String str2, int i) {
        this.mode = i;
        this.target = runTarget;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        // Modes 0 to 3 call d, c, a and b; mode 4 and any other value call e. Key is always passed
        // before value.
        switch (this.mode) {
            case 0:
                String str = this.key;
                String str2 = this.value;
                d6_2.d(this.target, str, str2);
                return;
            case 1:
                String str3 = this.key;
                String str4 = this.value;
                d6_2.c(this.target, str3, str4);
                return;
            case 2:
                String str5 = this.key;
                String str6 = this.value;
                d6_2.a(this.target, str5, str6);
                return;
            case 3:
                String str7 = this.key;
                String str8 = this.value;
                d6_2.b(this.target, str7, str8);
                return;
            default:
                String str9 = this.key;
                String str10 = this.value;
                d6_2.e(this.target, str9, str10);
                return;
        }
    }
}
