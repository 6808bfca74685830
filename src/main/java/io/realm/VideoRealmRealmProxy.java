/*
 * Binds the VideoRealm model to a Realm table named class_VideoRealm with eight columns, keyed by
 * the long videoID primary key. Proxy instances read and write each field straight through a Row,
 * using the column indices held in VideoRealmColumnInfo; validateTable builds those indices after
 * checking the stored table's column count, types, nullability, primary key and search index.
 * Static helpers create or update rows from a JSONObject, a JsonReader, unmanaged objects
 * (copyOrUpdate, copy, update) or direct native table writes (insert, insertOrUpdate), and
 * createDetachedCopy turns a row back into an unmanaged object. A proxy gets its Realm, row and
 * column info only from the thread-local BaseRealm.objectContext in realm$injectObjectContext, so
 * creators set that context before constructing a proxy and clear it in a finally block afterward.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obletor.uyees.model.realm.VideoRealm;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRealmRealmProxy extends com.obletor.uyees.model.realm.VideoRealm
    implements RealmObjectProxy, VideoRealmRealmProxyInterface {

    /**
     * Caches the table column index of each of the eight fields, so accessors can address cells by
     * number instead of looking up names on every call. Cloneable lets a schema cache duplicate
     * it, and copyColumnInfoFrom refreshes an existing instance in place.
     */
    static final class VideoRealmColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Index of the primary key column; validateTable compares it with the table's declared
         * primary key.
         */
        public long videoIDIndex;
        public long playCountIndex;
        public long downloadCountIndex;
        public long commentCountIndex;
        public long clickPraiseCountIndex;
        public long shareCountIndex;
        public long isClickPraiseIndex;
        public long isFocusonIndex;

        /**
         * Resolves each field's column index once, against the table for the given Realm file
         * path, and also records the name-to-index pairs in a map that setIndicesMap hands to the
         * ColumnInfo base class.
         */
        VideoRealmColumnInfo(String path, Table table) {
            // Capacity 8 matches the eight fields put below, one entry per column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.videoIDIndex = getValidColumnIndex(path, table, "VideoRealm", "videoID");
            indicesMap.put("videoID", this.videoIDIndex);

            this.playCountIndex = getValidColumnIndex(path, table, "VideoRealm", "playCount");
            indicesMap.put("playCount", this.playCountIndex);

            this.downloadCountIndex = getValidColumnIndex(path, table, "VideoRealm", "downloadCount");
            indicesMap.put("downloadCount", this.downloadCountIndex);

            this.commentCountIndex = getValidColumnIndex(path, table, "VideoRealm", "commentCount");
            indicesMap.put("commentCount", this.commentCountIndex);

            this.clickPraiseCountIndex = getValidColumnIndex(path, table, "VideoRealm", "clickPraiseCount");
            indicesMap.put("clickPraiseCount", this.clickPraiseCountIndex);

            this.shareCountIndex = getValidColumnIndex(path, table, "VideoRealm", "shareCount");
            indicesMap.put("shareCount", this.shareCountIndex);

            this.isClickPraiseIndex = getValidColumnIndex(path, table, "VideoRealm", "isClickPraise");
            indicesMap.put("isClickPraise", this.isClickPraiseIndex);

            this.isFocusonIndex = getValidColumnIndex(path, table, "VideoRealm", "isFocuson");
            indicesMap.put("isFocuson", this.isFocusonIndex);

            // Runs only after all eight entries are in place, so the base class never sees a
            // partial map.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final VideoRealmColumnInfo otherInfo = (VideoRealmColumnInfo) other;
            this.videoIDIndex = otherInfo.videoIDIndex;
            this.playCountIndex = otherInfo.playCountIndex;
            this.downloadCountIndex = otherInfo.downloadCountIndex;
            this.commentCountIndex = otherInfo.commentCountIndex;
            this.clickPraiseCountIndex = otherInfo.clickPraiseCountIndex;
            this.shareCountIndex = otherInfo.shareCountIndex;
            this.isClickPraiseIndex = otherInfo.isClickPraiseIndex;
            this.isFocusonIndex = otherInfo.isFocusonIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final VideoRealmColumnInfo clone() {
            // Delegates to the base clone and narrows the type, so callers get a
            // VideoRealmColumnInfo without casting.
            return (VideoRealmColumnInfo) super.clone();
        }

    }
    /**
     * Set only in realm$injectObjectContext; every getter and setter reads its column numbers from
     * here.
     */
    private VideoRealmColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing Row, and the construction-phase flags; it is null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<VideoRealm> proxyState;
    /**
     * Field names in the same order as the columns added in createRealmObjectSchema, exposed
     * through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("videoID");
        fieldNames.add("playCount");
        fieldNames.add("downloadCount");
        fieldNames.add("commentCount");
        fieldNames.add("clickPraiseCount");
        fieldNames.add("shareCount");
        fieldNames.add("isClickPraise");
        fieldNames.add("isFocuson");
        // Wrapped as unmodifiable because getFieldNames hands out this one shared instance to
        // every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have run by the time this
     * body executes; otherwise this line throws NullPointerException. Marking construction
     * finished switches every setter from the default-value path to the normal managed-write path.
     */
    VideoRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy; the early return makes a second
     * call a no-op, so the state bound first is never replaced.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so only a caller on the same thread that filled it (as
        // createOrUpdateUsingJsonObject and copyOrUpdate do) gives this proxy a real row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VideoRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VideoRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether field initializers that run during construction are written to the row
        // or dropped by the setters below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable, then reads the key cell from the bound row; the cast
     * only restates the long type.
     */
    @SuppressWarnings("cast")
    public long realmGet$videoID() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.videoIDIndex);
    }

    /**
     * The key is fixed when the row is created, so this setter never writes: while under
     * construction the call is silently ignored, and afterwards it always throws, after first
     * checking the Realm is still valid.
     */
    public void realmSet$videoID(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'videoID' cannot be changed after object was created.");
    }

    /**
     * Reads a nullable string cell; a null in the row comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$playCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.playCountIndex);
    }

    /**
     * During construction, a write is kept only when the context accepts default values; it then
     * goes through the Table by row index with a trailing true flag. After construction it
     * validates the Realm and writes through the Row, mapping null to setNull because the column
     * is nullable.
     */
    public void realmSet$playCount(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.playCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.playCountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.playCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.playCountIndex, value);
    }

    /**
     * Same read path as realmGet$playCount, on the downloadCount column.
     */
    @SuppressWarnings("cast")
    public String realmGet$downloadCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.downloadCountIndex);
    }

    /**
     * Follows the same two-phase rule as realmSet$playCount: construction-time writes depend on
     * acceptDefaultValue, and later writes check validity and store null or the string.
     */
    public void realmSet$downloadCount(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.downloadCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.downloadCountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.downloadCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.downloadCountIndex, value);
    }

    /**
     * Reads the nullable commentCount string cell after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$commentCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.commentCountIndex);
    }

    /**
     * Same construction-time and managed-write handling as the other string setters, applied to
     * commentCount; a null value clears the cell rather than failing.
     */
    public void realmSet$commentCount(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.commentCountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commentCountIndex, value);
    }

    /**
     * Reads the nullable clickPraiseCount string cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$clickPraiseCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clickPraiseCountIndex);
    }

    /**
     * Two-phase write for clickPraiseCount: dropped or written through the Table during
     * construction, or written through the Row afterwards, with null stored as null.
     */
    public void realmSet$clickPraiseCount(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clickPraiseCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.clickPraiseCountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clickPraiseCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clickPraiseCountIndex, value);
    }

    /**
     * Reads the nullable shareCount string cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$shareCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shareCountIndex);
    }

    /**
     * Two-phase write for shareCount, identical in control flow to realmSet$playCount.
     */
    public void realmSet$shareCount(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shareCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shareCountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shareCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shareCountIndex, value);
    }

    /**
     * Reads a non-nullable boolean cell; validateTable rejects a nullable column here, so a
     * primitive return is always possible.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isClickPraise() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isClickPraiseIndex);
    }

    /**
     * Has no null branch because the parameter is a primitive; otherwise it follows the same
     * construction-time and managed paths as the string setters.
     */
    public void realmSet$isClickPraise(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isClickPraiseIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isClickPraiseIndex, value);
    }

    /**
     * The column is a nullable string, so this returns whatever string or null the row holds.
     */
    @SuppressWarnings("cast")
    public String realmGet$isFocuson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isFocusonIndex);
    }

    /**
     * Same two-phase handling as the other string setters, on the isFocuson column.
     */
    public void realmSet$isFocuson(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFocusonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.isFocusonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFocusonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isFocusonIndex, value);
    }

    /**
     * Returns the existing schema entry when VideoRealm is already registered; otherwise it
     * creates it with the eight fields in FIELD_NAMES order. videoID sets all three trailing
     * flags, the string fields set none, and isClickPraise sets only the last one, which matches
     * validateTable requiring that column to be non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("VideoRealm")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("VideoRealm");
            realmObjectSchema.add("videoID", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.add("playCount", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("downloadCount", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("commentCount", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("clickPraiseCount", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("shareCount", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("isClickPraise", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("isFocuson", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("VideoRealm");
    }

    /**
     * Checks that an existing file's class_VideoRealm table matches this model, and returns the
     * resolved column indices. Each mismatch throws RealmMigrationNeededException carrying the
     * file path, except the null-key case, which throws IllegalStateException. Checks run in
     * order: table present, column count, primary key, then each field's presence, type and
     * nullability.
     */
    public static VideoRealmColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_VideoRealm")) {
            Table table = sharedRealm.getTable("class_VideoRealm");
            final long columnCount = table.getColumnCount();
            // For example, 7 columns always throws; 9 columns only logs at debug level when
            // allowExtraColumns is true and throws otherwise; exactly 8 skips both branches.
            if (columnCount != 8) {
                if (columnCount < 8) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
                }
            }
            // Maps every column's name to its type, extra columns included, so each field check
            // below can test presence and type by name.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the field checks because the primary key and nullability tests need the
            // resolved column indices.
            final VideoRealmColumnInfo columnInfo = new VideoRealmColumnInfo(sharedRealm.getPath(), table);

            // The key must both exist and sit on the videoID column; a table keyed on any other
            // column is reported by that column's name.
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'videoID' in existing Realm file. @PrimaryKey was added.");
            } else {
                if (table.getPrimaryKey() != columnInfo.videoIDIndex) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field videoID");
                }
            }

            if (!columnTypes.containsKey("videoID")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("videoID") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'videoID' in existing Realm file.");
            }
            // Only a nullable key column can hold nulls, so the row scan runs only in that case; a
            // single null row stops validation with IllegalStateException.
            if (table.isColumnNullable(columnInfo.videoIDIndex) && table.findFirstNull(columnInfo.videoIDIndex) != io.realm.internal.Table.NO_MATCH) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'videoID'. Either maintain the same type for primary key field 'videoID', or remove the object with null value before migration.");
            }
            // videoID must carry a search index, in line with the indexed flag set for it in
            // createRealmObjectSchema.
            if (!table.hasSearchIndex(table.getColumnIndex("videoID"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'videoID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }

            if (!columnTypes.containsKey("playCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'playCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("playCount") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'playCount' in existing Realm file.");
            }
            // String fields here are nullable, so a stored column that is not nullable counts as a
            // schema mismatch.
            if (!table.isColumnNullable(columnInfo.playCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'playCount' is required. Either set @Required to field 'playCount' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("downloadCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'downloadCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("downloadCount") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'downloadCount' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.downloadCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'downloadCount' is required. Either set @Required to field 'downloadCount' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("commentCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'commentCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("commentCount") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'commentCount' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.commentCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'commentCount' is required. Either set @Required to field 'commentCount' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("clickPraiseCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'clickPraiseCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("clickPraiseCount") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'clickPraiseCount' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.clickPraiseCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'clickPraiseCount' is required. Either set @Required to field 'clickPraiseCount' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("shareCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shareCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("shareCount") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'shareCount' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.shareCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shareCount' is required. Either set @Required to field 'shareCount' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("isClickPraise")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isClickPraise' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isClickPraise") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isClickPraise' in existing Realm file.");
            }
            // The reverse of the string rule: a primitive boolean field cannot hold null, so a
            // nullable stored column is rejected.
            if (table.isColumnNullable(columnInfo.isClickPraiseIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isClickPraise' does support null values in the existing Realm file. Use corresponding boxed type for field 'isClickPraise' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("isFocuson")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isFocuson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isFocuson") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'isFocuson' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.isFocusonIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isFocuson' is required. Either set @Required to field 'isFocuson' or migrate using RealmObjectSchema.setNullable().");
            }
            // Reached only when all eight fields pass, so every index in the returned info refers
            // to a checked column.
            return columnInfo;
        } else {
            // A file with no class_VideoRealm table is treated as needing migration rather than
            // being created here.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'VideoRealm' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Returns the shared unmodifiable list; callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Finds or creates a managed VideoRealm from a JSONObject and then applies only the keys the
     * JSON contains. Absent keys leave the row's current values alone, JSON null clears a string
     * field, and a null isClickPraise throws IllegalArgumentException after the row has already
     * been found or created.
     */
    @SuppressWarnings("cast")
    public static VideoRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so creation applies every default value.
        final List<String> excludeFields = Collections.emptyList();
        VideoRealm obj = null;
        if (update) {
            Table table = realm.getTable(VideoRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = io.realm.internal.Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so in
            // either case rowIndex stays NO_MATCH and the code falls through to creating a new
            // object.
            if (!json.isNull("videoID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("videoID"));
            }
            if (rowIndex != io.realm.internal.Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row to the thread's object context so the proxy constructed
                    // next picks it up; passing false means construction-time defaults are not
                    // written over the existing values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(VideoRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.VideoRealmRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row from binding to any later proxy on
                    // this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Still null when update is false or no row matched. For example, update=true with videoID
        // 42 and no row 42 falls through to create a new row with key 42.
        if (obj == null) {
            if (json.has("videoID")) {
                if (json.isNull("videoID")) {
                    // An explicit JSON null key is passed on as a null primary key to
                    // createObjectInternal; a JSON object with no videoID at all is rejected below
                    // instead.
                    obj = (io.realm.VideoRealmRealmProxy) realm.createObjectInternal(VideoRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.VideoRealmRealmProxy) realm.createObjectInternal(VideoRealm.class, json.getLong("videoID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'videoID'.");
            }
        }
        // Each string field follows the same three-way rule: absent means untouched, null means
        // set to null, and anything else is read with getString.
        if (json.has("playCount")) {
            if (json.isNull("playCount")) {
                ((VideoRealmRealmProxyInterface) obj).realmSet$playCount(null);
            } else {
                ((VideoRealmRealmProxyInterface) obj).realmSet$playCount((String) json.getString("playCount"));
            }
        }
        if (json.has("downloadCount")) {
            if (json.isNull("downloadCount")) {
                ((VideoRealmRealmProxyInterface) obj).realmSet$downloadCount(null);
            } else {
                ((VideoRealmRealmProxyInterface) obj).realmSet$downloadCount((String) json.getString("downloadCount"));
            }
        }
        if (json.has("commentCount")) {
            if (json.isNull("commentCount")) {
                ((VideoRealmRealmProxyInterface) obj).realmSet$commentCount(null);
            } else {
                ((VideoRealmRealmProxyInterface) obj).realmSet$commentCount((String) json.getString("commentCount"));
            }
        }
        if (json.has("clickPraiseCount")) {
            if (json.isNull("clickPraiseCount")) {
                ((VideoRealmRealmProxyInterface) obj).realmSet$clickPraiseCount(null);
            } else {
                ((VideoRealmRealmProxyInterface) obj).realmSet$clickPraiseCount((String) json.getString("clickPraiseCount"));
            }
        }
        if (json.has("shareCount")) {
            if (json.isNull("shareCount")) {
                ((VideoRealmRealmProxyInterface) obj).realmSet$shareCount(null);
            } else {
                ((VideoRealmRealmProxyInterface) obj).realmSet$shareCount((String) json.getString("shareCount"));
            }
        }
        // The boolean column is non-nullable, so an explicit null is an error rather than a
        // cleared value.
        if (json.has("isClickPraise")) {
            if (json.isNull("isClickPraise")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isClickPraise' to null.");
            } else {
                ((VideoRealmRealmProxyInterface) obj).realmSet$isClickPraise((boolean) json.getBoolean("isClickPraise"));
            }
        }
        if (json.has("isFocuson")) {
            if (json.isNull("isFocuson")) {
                ((VideoRealmRealmProxyInterface) obj).realmSet$isFocuson(null);
            } else {
                ((VideoRealmRealmProxyInterface) obj).realmSet$isFocuson((String) json.getString("isFocuson"));
            }
        }
        // Returns the managed object; setters already wrote each value to the row as it was
        // applied.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged VideoRealm, then copies it into the Realm in one
     * step, so no row is created until the whole object has been read. Unknown names are skipped,
     * and a null for either non-nullable field throws.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static VideoRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        VideoRealm obj = new VideoRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("videoID")) {
                // The null token is consumed before throwing, so the reader is positioned past the
                // value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoID' to null.");
                } else {
                    ((VideoRealmRealmProxyInterface) obj).realmSet$videoID((long) reader.nextLong());
                }
                // Set only after a non-null key was read; a null key has already thrown above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("playCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoRealmRealmProxyInterface) obj).realmSet$playCount(null);
                } else {
                    ((VideoRealmRealmProxyInterface) obj).realmSet$playCount((String) reader.nextString());
                }
            } else if (name.equals("downloadCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoRealmRealmProxyInterface) obj).realmSet$downloadCount(null);
                } else {
                    ((VideoRealmRealmProxyInterface) obj).realmSet$downloadCount((String) reader.nextString());
                }
            } else if (name.equals("commentCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoRealmRealmProxyInterface) obj).realmSet$commentCount(null);
                } else {
                    ((VideoRealmRealmProxyInterface) obj).realmSet$commentCount((String) reader.nextString());
                }
            } else if (name.equals("clickPraiseCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoRealmRealmProxyInterface) obj).realmSet$clickPraiseCount(null);
                } else {
                    ((VideoRealmRealmProxyInterface) obj).realmSet$clickPraiseCount((String) reader.nextString());
                }
            } else if (name.equals("shareCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoRealmRealmProxyInterface) obj).realmSet$shareCount(null);
                } else {
                    ((VideoRealmRealmProxyInterface) obj).realmSet$shareCount((String) reader.nextString());
                }
            } else if (name.equals("isClickPraise")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isClickPraise' to null.");
                } else {
                    ((VideoRealmRealmProxyInterface) obj).realmSet$isClickPraise((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFocuson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VideoRealmRealmProxyInterface) obj).realmSet$isFocuson(null);
                } else {
                    ((VideoRealmRealmProxyInterface) obj).realmSet$isFocuson((String) reader.nextString());
                }
            } else {
                // Skips the value of any unrecognized name, including nested objects and arrays,
                // keeping the reader aligned for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the object is fully consumed because the key may appear in any position
        // among the fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'videoID'.");
        }
        // The unmanaged copy is discarded; the caller gets the managed object that copyToRealm
        // returns.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed VideoRealm for object. It rejects objects managed by a Realm on another
     * thread, returns objects already managed by a Realm with this path unchanged, reuses a cached
     * result, and otherwise either updates the row with the same videoID (when update is true and
     * such a row exists) or creates a new one through copy.
     */
    public static VideoRealm copyOrUpdate(Realm realm, VideoRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Identity is by Realm file path, so an object from another instance of the same file is
        // returned as-is rather than copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation, so the
        // same source is never copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VideoRealm) cachedRealmObject;
        } else {
            VideoRealm realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(VideoRealm.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((VideoRealmRealmProxyInterface) object).realmGet$videoID());
                // No matching row means there is nothing to update, so the call falls back to copy
                // and a new row is created.
                if (rowIndex == io.realm.internal.Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(VideoRealm.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.VideoRealmRealmProxy();
                        // Cached before update runs, so a repeat encounter of the same source
                        // within this operation reuses this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update only overwrites non-key fields; copy creates a row using the source's
            // videoID.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's videoID, records it in the cache, then copies the
     * seven non-key fields through the managed setters. Passing false to createObjectInternal
     * means construction-time defaults are not written, since every field is assigned right after.
     */
    public static VideoRealm copy(Realm realm, VideoRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VideoRealm) cachedRealmObject;
        } else {
            VideoRealm realmObject = realm.createObjectInternal(VideoRealm.class, ((VideoRealmRealmProxyInterface) newObject).realmGet$videoID(), false, Collections.<String>emptyList());
            // Recorded before the fields are copied, so the mapping already exists while the copy
            // is in progress.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((VideoRealmRealmProxyInterface) realmObject).realmSet$playCount(((VideoRealmRealmProxyInterface) newObject).realmGet$playCount());
            ((VideoRealmRealmProxyInterface) realmObject).realmSet$downloadCount(((VideoRealmRealmProxyInterface) newObject).realmGet$downloadCount());
            ((VideoRealmRealmProxyInterface) realmObject).realmSet$commentCount(((VideoRealmRealmProxyInterface) newObject).realmGet$commentCount());
            ((VideoRealmRealmProxyInterface) realmObject).realmSet$clickPraiseCount(((VideoRealmRealmProxyInterface) newObject).realmGet$clickPraiseCount());
            ((VideoRealmRealmProxyInterface) realmObject).realmSet$shareCount(((VideoRealmRealmProxyInterface) newObject).realmGet$shareCount());
            ((VideoRealmRealmProxyInterface) realmObject).realmSet$isClickPraise(((VideoRealmRealmProxyInterface) newObject).realmGet$isClickPraise());
            ((VideoRealmRealmProxyInterface) realmObject).realmSet$isFocuson(((VideoRealmRealmProxyInterface) newObject).realmGet$isFocuson());
            return realmObject;
        }
    }

    /**
     * Adds one object as a new row by writing to the native table directly, without building a
     * proxy, and returns the row index. An object already managed by a Realm with this path is not
     * copied; its existing index is returned. An existing row with the same videoID makes
     * throwDuplicatePrimaryKeyException throw.
     */
    public static long insert(Realm realm, VideoRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(VideoRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoRealmColumnInfo columnInfo = (VideoRealmColumnInfo) realm.schema.getColumnInfo(VideoRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        Long primaryKeyValue = ((VideoRealmRealmProxyInterface) object).realmGet$videoID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((VideoRealmRealmProxyInterface) object).realmGet$videoID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with only its key set; the trailing false matches the flag passed on
            // every native write in this method.
            rowIndex = table.addEmptyRowWithPrimaryKey(((VideoRealmRealmProxyInterface) object).realmGet$videoID(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The index is recorded before the field writes, so the caller's map already points at the
        // new row.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, so on a freshly created row those cells
        // keep their initial content.
        String realmGet$playCount = ((VideoRealmRealmProxyInterface) object).realmGet$playCount();
        if (realmGet$playCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.playCountIndex, rowIndex, realmGet$playCount, false);
        }
        String realmGet$downloadCount = ((VideoRealmRealmProxyInterface) object).realmGet$downloadCount();
        if (realmGet$downloadCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downloadCountIndex, rowIndex, realmGet$downloadCount, false);
        }
        String realmGet$commentCount = ((VideoRealmRealmProxyInterface) object).realmGet$commentCount();
        if (realmGet$commentCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
        }
        String realmGet$clickPraiseCount = ((VideoRealmRealmProxyInterface) object).realmGet$clickPraiseCount();
        if (realmGet$clickPraiseCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clickPraiseCountIndex, rowIndex, realmGet$clickPraiseCount, false);
        }
        String realmGet$shareCount = ((VideoRealmRealmProxyInterface) object).realmGet$shareCount();
        if (realmGet$shareCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareCountIndex, rowIndex, realmGet$shareCount, false);
        }
        // Written unconditionally because the primitive boolean can never be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClickPraiseIndex, rowIndex, ((VideoRealmRealmProxyInterface) object).realmGet$isClickPraise(), false);
        String realmGet$isFocuson = ((VideoRealmRealmProxyInterface) object).realmGet$isFocuson();
        if (realmGet$isFocuson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isFocusonIndex, rowIndex, realmGet$isFocuson, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are resolved
     * once, then each object is inserted with the same duplicate-key rule. Objects already present
     * in cache are skipped, so a repeated object in the iterator is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoRealmColumnInfo columnInfo = (VideoRealmColumnInfo) realm.schema.getColumnInfo(VideoRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        VideoRealm object = null;
        while (objects.hasNext()) {
            object = (VideoRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-file managed object is only mapped to its current row index; nothing
                    // is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((VideoRealmRealmProxyInterface) object).realmGet$videoID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((VideoRealmRealmProxyInterface) object).realmGet$videoID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((VideoRealmRealmProxyInterface) object).realmGet$videoID(), false);
                } else {
                    // Any matching key throws, which ends the whole batch at this object; rows
                    // already written for earlier objects are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$playCount = ((VideoRealmRealmProxyInterface) object).realmGet$playCount();
                if (realmGet$playCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.playCountIndex, rowIndex, realmGet$playCount, false);
                }
                String realmGet$downloadCount = ((VideoRealmRealmProxyInterface) object).realmGet$downloadCount();
                if (realmGet$downloadCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.downloadCountIndex, rowIndex, realmGet$downloadCount, false);
                }
                String realmGet$commentCount = ((VideoRealmRealmProxyInterface) object).realmGet$commentCount();
                if (realmGet$commentCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
                }
                String realmGet$clickPraiseCount = ((VideoRealmRealmProxyInterface) object).realmGet$clickPraiseCount();
                if (realmGet$clickPraiseCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clickPraiseCountIndex, rowIndex, realmGet$clickPraiseCount, false);
                }
                String realmGet$shareCount = ((VideoRealmRealmProxyInterface) object).realmGet$shareCount();
                if (realmGet$shareCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shareCountIndex, rowIndex, realmGet$shareCount, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClickPraiseIndex, rowIndex, ((VideoRealmRealmProxyInterface) object).realmGet$isClickPraise(), false);
                String realmGet$isFocuson = ((VideoRealmRealmProxyInterface) object).realmGet$isFocuson();
                if (realmGet$isFocuson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isFocusonIndex, rowIndex, realmGet$isFocuson, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching videoID reuses the existing row instead of throwing, and every
     * field is rewritten. A null string is written as null, so stale values are cleared: for
     * example, a row holding playCount "10" ends with null when the object's playCount is null.
     */
    public static long insertOrUpdate(Realm realm, VideoRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(VideoRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoRealmColumnInfo columnInfo = (VideoRealmColumnInfo) realm.schema.getColumnInfo(VideoRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((VideoRealmRealmProxyInterface) object).realmGet$videoID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((VideoRealmRealmProxyInterface) object).realmGet$videoID());
        }
        // Only a missing key creates a row; otherwise rowIndex already points at the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((VideoRealmRealmProxyInterface) object).realmGet$videoID(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$playCount = ((VideoRealmRealmProxyInterface) object).realmGet$playCount();
        if (realmGet$playCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.playCountIndex, rowIndex, realmGet$playCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.playCountIndex, rowIndex, false);
        }
        String realmGet$downloadCount = ((VideoRealmRealmProxyInterface) object).realmGet$downloadCount();
        if (realmGet$downloadCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downloadCountIndex, rowIndex, realmGet$downloadCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.downloadCountIndex, rowIndex, false);
        }
        String realmGet$commentCount = ((VideoRealmRealmProxyInterface) object).realmGet$commentCount();
        if (realmGet$commentCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentCountIndex, rowIndex, false);
        }
        String realmGet$clickPraiseCount = ((VideoRealmRealmProxyInterface) object).realmGet$clickPraiseCount();
        if (realmGet$clickPraiseCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clickPraiseCountIndex, rowIndex, realmGet$clickPraiseCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clickPraiseCountIndex, rowIndex, false);
        }
        String realmGet$shareCount = ((VideoRealmRealmProxyInterface) object).realmGet$shareCount();
        if (realmGet$shareCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareCountIndex, rowIndex, realmGet$shareCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shareCountIndex, rowIndex, false);
        }
        // The boolean is always rewritten, since a primitive carries no "absent" state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClickPraiseIndex, rowIndex, ((VideoRealmRealmProxyInterface) object).realmGet$isClickPraise(), false);
        String realmGet$isFocuson = ((VideoRealmRealmProxyInterface) object).realmGet$isFocuson();
        if (realmGet$isFocuson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isFocusonIndex, rowIndex, realmGet$isFocuson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFocusonIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table lookup across the iterator. Objects already
     * present in cache are skipped, and each remaining object either overwrites its matching row
     * or gets a new one, with null strings stored as null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoRealmColumnInfo columnInfo = (VideoRealmColumnInfo) realm.schema.getColumnInfo(VideoRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        VideoRealm object = null;
        while (objects.hasNext()) {
            object = (VideoRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file is mapped to its own row and left
                    // unchanged.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((VideoRealmRealmProxyInterface) object).realmGet$videoID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((VideoRealmRealmProxyInterface) object).realmGet$videoID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((VideoRealmRealmProxyInterface) object).realmGet$videoID(), false);
                }
                cache.put(object, rowIndex);
                String realmGet$playCount = ((VideoRealmRealmProxyInterface) object).realmGet$playCount();
                if (realmGet$playCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.playCountIndex, rowIndex, realmGet$playCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.playCountIndex, rowIndex, false);
                }
                String realmGet$downloadCount = ((VideoRealmRealmProxyInterface) object).realmGet$downloadCount();
                if (realmGet$downloadCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.downloadCountIndex, rowIndex, realmGet$downloadCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.downloadCountIndex, rowIndex, false);
                }
                String realmGet$commentCount = ((VideoRealmRealmProxyInterface) object).realmGet$commentCount();
                if (realmGet$commentCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentCountIndex, rowIndex, realmGet$commentCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentCountIndex, rowIndex, false);
                }
                String realmGet$clickPraiseCount = ((VideoRealmRealmProxyInterface) object).realmGet$clickPraiseCount();
                if (realmGet$clickPraiseCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clickPraiseCountIndex, rowIndex, realmGet$clickPraiseCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clickPraiseCountIndex, rowIndex, false);
                }
                String realmGet$shareCount = ((VideoRealmRealmProxyInterface) object).realmGet$shareCount();
                if (realmGet$shareCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shareCountIndex, rowIndex, realmGet$shareCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shareCountIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClickPraiseIndex, rowIndex, ((VideoRealmRealmProxyInterface) object).realmGet$isClickPraise(), false);
                String realmGet$isFocuson = ((VideoRealmRealmProxyInterface) object).realmGet$isFocuson();
                if (realmGet$isFocuson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isFocusonIndex, rowIndex, realmGet$isFocuson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFocusonIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged VideoRealm holding the current values of realmObject. Depth bounds the
     * copy: beyond maxDepth, or for a null source, the result is null. The cache keeps one
     * unmanaged copy per source together with the shallowest depth it was reached at.
     */
    public static VideoRealm createDetachedCopy(VideoRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, maxDepth 2 with currentDepth 3 returns null, while currentDepth 2 still
        // copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VideoRealm unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (VideoRealm)cachedObject.object;
            } else {
                unmanagedObject = (VideoRealm)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new VideoRealm();
            // A new copy is cached before its fields are filled, so a later encounter of the same
            // source finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((VideoRealmRealmProxyInterface) unmanagedObject).realmSet$videoID(((VideoRealmRealmProxyInterface) realmObject).realmGet$videoID());
        ((VideoRealmRealmProxyInterface) unmanagedObject).realmSet$playCount(((VideoRealmRealmProxyInterface) realmObject).realmGet$playCount());
        ((VideoRealmRealmProxyInterface) unmanagedObject).realmSet$downloadCount(((VideoRealmRealmProxyInterface) realmObject).realmGet$downloadCount());
        ((VideoRealmRealmProxyInterface) unmanagedObject).realmSet$commentCount(((VideoRealmRealmProxyInterface) realmObject).realmGet$commentCount());
        ((VideoRealmRealmProxyInterface) unmanagedObject).realmSet$clickPraiseCount(((VideoRealmRealmProxyInterface) realmObject).realmGet$clickPraiseCount());
        ((VideoRealmRealmProxyInterface) unmanagedObject).realmSet$shareCount(((VideoRealmRealmProxyInterface) realmObject).realmGet$shareCount());
        ((VideoRealmRealmProxyInterface) unmanagedObject).realmSet$isClickPraise(((VideoRealmRealmProxyInterface) realmObject).realmGet$isClickPraise());
        ((VideoRealmRealmProxyInterface) unmanagedObject).realmSet$isFocuson(((VideoRealmRealmProxyInterface) realmObject).realmGet$isFocuson());
        return unmanagedObject;
    }

    /**
     * Overwrites the seven non-key fields of the managed realmObject with newObject's values
     * through the managed setters, so nulls clear the stored strings. The key is left alone
     * because realmSet$videoID throws on a constructed proxy.
     */
    static VideoRealm update(Realm realm, VideoRealm realmObject, VideoRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((VideoRealmRealmProxyInterface) realmObject).realmSet$playCount(((VideoRealmRealmProxyInterface) newObject).realmGet$playCount());
        ((VideoRealmRealmProxyInterface) realmObject).realmSet$downloadCount(((VideoRealmRealmProxyInterface) newObject).realmGet$downloadCount());
        ((VideoRealmRealmProxyInterface) realmObject).realmSet$commentCount(((VideoRealmRealmProxyInterface) newObject).realmGet$commentCount());
        ((VideoRealmRealmProxyInterface) realmObject).realmSet$clickPraiseCount(((VideoRealmRealmProxyInterface) newObject).realmGet$clickPraiseCount());
        ((VideoRealmRealmProxyInterface) realmObject).realmSet$shareCount(((VideoRealmRealmProxyInterface) newObject).realmGet$shareCount());
        ((VideoRealmRealmProxyInterface) realmObject).realmSet$isClickPraise(((VideoRealmRealmProxyInterface) newObject).realmGet$isClickPraise());
        ((VideoRealmRealmProxyInterface) realmObject).realmSet$isFocuson(((VideoRealmRealmProxyInterface) newObject).realmGet$isFocuson());
        return realmObject;
    }

    /**
     * Exposes the injected state; it is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row identity rather than field values: Realm path, table name and row index,
     * combined with 17 and 31. The index is folded to an int by XOR of its halves; for example,
     * rowIndex 5 contributes 5 ^ 0 = 5. Two proxies on the same row of the same file hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and agree on Realm path, table name and
     * row index, matching the inputs of hashCode. Field values are never compared, so separate
     * rows with identical contents are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoRealmRealmProxy aVideoRealm = (VideoRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVideoRealm.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVideoRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aVideoRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The "class_" prefix is the same table name that validateTable looks up and reads.
     */
    public static String getTableName() {
        return "class_VideoRealm";
    }
}
