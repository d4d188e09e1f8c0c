// Stand-in for Walle's channel reader (com.meituan.android.walle), written from the app's calls.
// The build here writes no channel into the package, so there is none to read.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    /** The install channel written into the package, or null when there is none. */
    public static String getChannel(Context context) {
        return null;
    }
}
