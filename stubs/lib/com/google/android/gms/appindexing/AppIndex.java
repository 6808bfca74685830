// Stand-in for Play services App Indexing (com.google.android.gms.appindexing / common.api; not served), written for this project from its own call sites.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/** App Indexing: the stand-in records nothing. */
public final class AppIndex {

    public static final Api API = new Api();

    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    public static class AppIndexApi {
        public void start(GoogleApiClient client, Action action) {
        }

        public void end(GoogleApiClient client, Action action) {
        }
    }
}
