// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

/**
 * What changed in a RealmResults between two notifications. Deletions are positions in the old
 * contents; insertions and changes are positions in the new contents. An object whose position
 * moved (for example because a sort field changed) counts as one deletion plus one insertion.
 */
public interface OrderedCollectionChangeSet {

    Range[] getInsertionRanges();

    Range[] getChangeRanges();

    /** A run of consecutive positions, given by its first position and its length. */
    class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }
}
