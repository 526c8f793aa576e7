// Stand-in for the Umeng feedback SDK's conversation (com.umeng.fb.a.a_2): the replies in order,
// adding a user reply, and a sync that talks to no server.
package com.umeng.fb.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private final List<g> replies = new ArrayList<>();

    /** The replies in order; the live list, not a copy. */
    public List<g> a() {
        return replies;
    }

    /** Adds a user reply stamped with the current time; it is sent on the next sync. */
    public void a(String text) {
        replies.add(new g(text, System.currentTimeMillis()));
    }

    /**
     * Marks the unsent user replies sent, then on the main thread reports them to listener.b and
     * the (always empty) received replies to listener.a.
     */
    public void a(final e listener) {
        final List<g> sent = new ArrayList<>();
        for (g reply : replies) {
            if (!reply.sent) {
                reply.sent = true;
                sent.add(reply);
            }
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.b(sent);
                listener.a(new ArrayList<g>());
            }
        });
    }
}
