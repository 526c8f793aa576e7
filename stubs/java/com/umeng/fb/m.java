// Stand-in for the Umeng feedback SDK's agent (obfuscated com.umeng.fb.m): gives out the app's one
// feedback conversation, syncs it, and tells when contact information was last saved.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.a.a_2;
import com.umeng.fb.a.e;
import com.umeng.fb.a.g;

import java.util.List;

public class m {

    /** SharedPreferences file and key holding the time contact information was last saved. */
    public static final String PREFS = "umeng_feedback";
    public static final String KEY_CONTACT_SAVED = "contact_saved_time";

    private static a_2 conversation;

    private final Context context;

    public m(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** The app's single conversation, shared by every screen for the life of the process. */
    public a_2 b() {
        synchronized (m.class) {
            if (conversation == null) {
                conversation = new a_2();
            }
            return conversation;
        }
    }

    /** Syncs the conversation; nobody listens for the result. */
    public void c() {
        b().a(new e() {
            @Override
            public void a(List<g> replies) {
            }

            @Override
            public void b(List<g> replies) {
            }
        });
    }

    /** Millis when contact information was last saved, 0 if never. */
    public long e() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_CONTACT_SAVED, 0L);
    }
}
