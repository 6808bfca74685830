// Stand-in for Play services App Indexing (com.google.android.gms.appindexing / common.api; not served), written for this project from its own call sites.
package com.google.android.gms.common.api;

/** A Play services API that a client can add. */
public final class Api {
}
