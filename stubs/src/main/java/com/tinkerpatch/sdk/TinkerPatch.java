// Stand-in for TinkerPatch (com.tinkerpatch), written from the app's calls. No patch server here: nothing is fetched.
package com.tinkerpatch.sdk;

import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;

public class TinkerPatch {
    private static final TinkerPatch INSTANCE = new TinkerPatch();

    public static TinkerPatch with() {
        return INSTANCE;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }

    public TinkerPatch fetchDynamicConfig(ConfigRequestCallback callback, boolean immediately) {
        return this;
    }
}
