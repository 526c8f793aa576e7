// Stand-in for the Umeng feedback SDK's conversation sync listener (obfuscated com.umeng.fb.a.e).
package com.umeng.fb.a;

import java.util.List;

public interface e {

    /** Replies received from the developer during a sync. */
    void a(List<g> replies);

    /** The user's replies sent during a sync. */
    void b(List<g> replies);
}
