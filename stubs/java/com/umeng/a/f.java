// Stand-in for the Umeng analytics SDK's session agent (obfuscated com.umeng.a.f): the app reports
// onPause/onResume to it. This one records nothing.
package com.umeng.a;

import android.content.Context;

public final class f {

    private f() {
    }

    /** Called from Activity.onPause. */
    public static void a(Context context) {
    }

    /** Called from Activity.onResume. */
    public static void b(Context context) {
    }
}
