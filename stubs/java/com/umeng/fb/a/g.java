// Stand-in for the Umeng feedback SDK's reply (obfuscated com.umeng.fb.a.g); a plain g is the
// user's own reply.
package com.umeng.fb.a;

public class g {

    private final String text;
    private final long time;
    boolean sent;

    public g(String text, long time) {
        this.text = text;
        this.time = time;
    }

    /** The reply's text. */
    public String b() {
        return text;
    }

    /** When the reply was written, in millis. */
    public long c() {
        return time;
    }
}
