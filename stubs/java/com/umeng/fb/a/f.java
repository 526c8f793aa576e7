// Stand-in for the Umeng feedback SDK's developer reply (obfuscated com.umeng.fb.a.f).
package com.umeng.fb.a;

public class f extends g {

    public f(String text, long time) {
        super(text, time);
        sent = true;
    }
}
