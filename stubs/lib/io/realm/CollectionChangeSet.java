// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The change set computed by comparing a results' contents (object identities and their stored
 * values) before and after. Objects kept in the same relative order are "changed" when a stored
 * value differs; objects that left the results are deletions, new ones insertions, and objects
 * that moved relative to the others count as a deletion plus an insertion.
 */
final class CollectionChangeSet implements OrderedCollectionChangeSet {

    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    private CollectionChangeSet(int[] deletions, int[] insertions, int[] changes) {
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    static CollectionChangeSet diff(List<?> before, List<Object[]> beforeValues,
                                    List<?> after, List<Object[]> afterValues) {
        Map<Object, Integer> oldIndex = new IdentityHashMap<Object, Integer>();
        for (int i = 0; i < before.size(); i++) {
            oldIndex.put(before.get(i), i);
        }
        int n = after.size();
        int[] oldPos = new int[n];
        for (int i = 0; i < n; i++) {
            Integer p = oldIndex.get(after.get(i));
            oldPos[i] = p == null ? -1 : p;
        }
        boolean[] kept = longestIncreasing(oldPos);
        boolean[] oldKept = new boolean[before.size()];
        List<Integer> ins = new ArrayList<Integer>();
        List<Integer> chg = new ArrayList<Integer>();
        for (int i = 0; i < n; i++) {
            if (kept[i]) {
                oldKept[oldPos[i]] = true;
                if (!ModelSchema.sameValues(beforeValues.get(oldPos[i]), afterValues.get(i))) {
                    chg.add(i);
                }
            } else {
                ins.add(i);
            }
        }
        List<Integer> del = new ArrayList<Integer>();
        for (int i = 0; i < oldKept.length; i++) {
            if (!oldKept[i]) {
                del.add(i);
            }
        }
        return new CollectionChangeSet(toArray(del), toArray(ins), toArray(chg));
    }

    /** Marks a longest strictly increasing subsequence of the non-negative entries. */
    private static boolean[] longestIncreasing(int[] values) {
        int n = values.length;
        int[] tailIndex = new int[n];
        int[] previous = new int[n];
        int length = 0;
        for (int i = 0; i < n; i++) {
            if (values[i] < 0) {
                continue;
            }
            int lo = 0;
            int hi = length;
            while (lo < hi) {
                int mid = (lo + hi) >>> 1;
                if (values[tailIndex[mid]] < values[i]) {
                    lo = mid + 1;
                } else {
                    hi = mid;
                }
            }
            previous[i] = lo > 0 ? tailIndex[lo - 1] : -1;
            tailIndex[lo] = i;
            if (lo == length) {
                length++;
            }
        }
        boolean[] kept = new boolean[n];
        if (length > 0) {
            for (int i = tailIndex[length - 1]; i >= 0; i = previous[i]) {
                kept[i] = true;
            }
        }
        return kept;
    }

    private static int[] toArray(List<Integer> list) {
        int[] a = new int[list.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = list.get(i);
        }
        return a;
    }

    private static Range[] ranges(int[] sorted) {
        List<Range> list = new ArrayList<Range>();
        int i = 0;
        while (i < sorted.length) {
            int start = sorted[i];
            int length = 1;
            while (i + length < sorted.length && sorted[i + length] == start + length) {
                length++;
            }
            list.add(new Range(start, length));
            i += length;
        }
        return list.toArray(new Range[list.size()]);
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    @Override
    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    @Override
    public Range[] getChangeRanges() {
        return ranges(changes);
    }
}
