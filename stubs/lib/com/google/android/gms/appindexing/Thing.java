// Stand-in for Play services App Indexing (com.google.android.gms.appindexing / common.api; not served), written for this project from its own call sites.
package com.google.android.gms.appindexing;

import android.net.Uri;

/** What an indexed page is about: a name and a URL. */
public class Thing {

    final String name;
    final Uri url;

    Thing(String name, Uri url) {
        this.name = name;
        this.url = url;
    }

    public static class Builder {
        private String name;
        private Uri url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            this.url = url;
            return this;
        }

        public Thing build() {
            return new Thing(name, url);
        }
    }
}
