package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Server stand-in state: one table of rows (JSON objects, as the API answers them), with its own id sequence. */
public final class Table {

    private long nextId = 1;
    private final Map<Long, JSONObject> rows = new LinkedHashMap<>();

    /** Adds the row under the next id (written into its "id"), and returns it. */
    public synchronized JSONObject insert(JSONObject row) {
        long id = nextId++;
        row.put("id", id);
        rows.put(id, row);
        return row;
    }

    public synchronized JSONObject get(long id) {
        return rows.get(id);
    }

    public synchronized JSONObject remove(long id) {
        return rows.remove(id);
    }

    /** The rows in insertion order. */
    public synchronized List<JSONObject> all() {
        return new ArrayList<>(rows.values());
    }

    public synchronized List<JSONObject> where(Predicate<JSONObject> filter) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows.values()) {
            if (filter.test(row)) found.add(row);
        }
        return found;
    }

    public synchronized JSONObject first(Predicate<JSONObject> filter) {
        for (JSONObject row : rows.values()) {
            if (filter.test(row)) return row;
        }
        return null;
    }

    public synchronized boolean removeWhere(Predicate<JSONObject> filter) {
        return rows.values().removeIf(filter);
    }

    /** One page (1-based) of the list, rows per page. */
    public static List<JSONObject> page(List<JSONObject> list, long page, long rows) {
        if (page < 1) page = 1;
        if (rows < 1) rows = 10;
        int from = (int) Math.min(list.size(), (page - 1) * rows);
        int to = (int) Math.min(list.size(), from + rows);
        return new ArrayList<>(list.subList(from, to));
    }
}
