// Stand-in for Play services App Indexing (com.google.android.gms.appindexing / common.api; not served), written for this project from its own call sites.
package com.google.android.gms.common.api;

import android.content.Context;

/** A client of Play services; the stand-in connects to nothing. */
public class GoogleApiClient {

    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
