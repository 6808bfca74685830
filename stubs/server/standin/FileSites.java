/*
 * Puts one handler per host name into the sites map, so whatever owns that map routes each request
 * by its host. OSS objects live in a process-wide map keyed "bucket/key", which the HTTP handler
 * and the public test methods both read and write. The static sites read from a files directory
 * that is found once and then cached. Media files and frame grabs are generated on request. The
 * SDK host answers from store tables, and its video list is seeded at registration only when that
 * table is empty. Byte bodies that may be asked for in ranges go out through sendBytes.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-ins for the file and page hosts: Aliyun OSS (oss-cn-beijing.aliyuncs.com and the app's buckets uyees-media /
 * uyees-security: PutObject stores the body, GET / HEAD serve it back), the static pages of app.example and
 * service.example:7828, media.example (the test MP4 and generated banner/cover PNGs), and the LingGan video-ringtone
 * SDK server api.sdk.example (its licence check, /coop/auth and /user/login, always refuses).
 */
public final class FileSites {

    static final String OSS_ENDPOINT = "oss-cn-beijing.aliyuncs.com";
    static final String[] BUCKETS = {"uyees-media", "uyees-security"};

    /** Objects stored through the OSS stand-in, by "bucket/key". */
    private static final Map<String, OssObject> OBJECTS = new ConcurrentHashMap<>();

    private FileSites() {
    }

    static void register(Map<String, HttpHandler> sites, Store store) {
        sites.put(OSS_ENDPOINT, exchange -> oss(exchange, null));
        for (String bucket : BUCKETS) {
            sites.put(bucket + "." + OSS_ENDPOINT, exchange -> oss(exchange, bucket));
        }
        sites.put("app.example", exchange -> staticFile(exchange, "app"));
        sites.put("service.example", exchange -> serviceSite(exchange, store));
        sites.put("media.example", FileSites::media);
        seedSdkVideos(store);
        sites.put("api.sdk.example", exchange -> sdk(exchange, store));
    }

    // ------------------------------------------------------------------------------------------------------------
    // Admin calls for tests

    /** The bytes stored under bucket/key through the OSS stand-in, or null. */
    public static byte[] ossObject(String bucket, String key) {
        OssObject o = OBJECTS.get(bucket + "/" + key);
        return o == null ? null : o.bytes.clone();
    }

    /** Stores an object as a PutObject would (e.g. a file a test's server data refers to). */
    public static void ossPut(String bucket, String key, byte[] bytes, String contentType) {
        OBJECTS.put(bucket + "/" + key, new OssObject(bytes.clone(), contentType));
    }

    /** The keys stored in a bucket, in no particular order. */
    public static List<String> ossKeys(String bucket) {
        List<String> keys = new ArrayList<>();
        for (String k : OBJECTS.keySet()) {
            if (k.startsWith(bucket + "/")) keys.add(k.substring(bucket.length() + 1));
        }
        return keys;
    }

    // ------------------------------------------------------------------------------------------------------------
    // Aliyun OSS (PutObject / GetObject / HeadObject / DeleteObject), virtual-host or path style, no signature check

    private static final class OssObject {
        final byte[] bytes;
        final String contentType;
        final String etag;
        final long lastModified = System.currentTimeMillis();

        OssObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = "\"" + hex(digest("MD5", bytes)).toUpperCase(Locale.ROOT) + "\"";
        }
    }

    private static void oss(HttpExchange exchange, String hostBucket) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(Locale.ROOT);
        Headers out = exchange.getResponseHeaders();
        out.set("x-oss-request-id", requestId);
        out.set("Server", "AliyunOSS");
        String path = exchange.getRequestURI().getPath();
        if (path == null) path = "/";
        String bucket = hostBucket;
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (bucket == null) { // path style: /<bucket>/<key>
            int slash = key.indexOf('/');
            bucket = slash < 0 ? key : key.substring(0, slash);
            key = slash < 0 ? "" : key.substring(slash + 1);
        }
        String host = bucket + "." + OSS_ENDPOINT;
        String method = exchange.getRequestMethod();
        if (!knownBucket(bucket)) {
            ossError(exchange, 404, "NoSuchBucket", "The specified bucket does not exist.", requestId, host, "BucketName", bucket);
            return;
        }
        if (key.isEmpty()) {
            ossError(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.",
                    requestId, host, "Method", method);
            return;
        }
        String id = bucket + "/" + key;
        switch (method) {
            case "PUT": {
                byte[] body = Http.readBody(exchange);
                String md5 = exchange.getRequestHeaders().getFirst("Content-MD5");
                String actualMd5 = Base64.getEncoder().encodeToString(digest("MD5", body));
                if (md5 != null && !md5.trim().equals(actualMd5)) {
                    ossError(exchange, 400, "InvalidDigest", "The Content-MD5 you specified was invalid.", requestId, host,
                            "Content-MD5", md5);
                    return;
                }
                // Only the body and Content-Type are kept. Any x-oss-meta-* and other object
                // headers sent with the PUT are dropped here, whereas OSS stores user metadata and
                // returns it on GET and HEAD.
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                OssObject o = new OssObject(body, type);
                OBJECTS.put(id, o);
                out.set("ETag", o.etag);
                out.set("Content-MD5", actualMd5);
                out.set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
                Http.send(exchange, 200, "application/xml", new byte[0]);
                return;
            }
            case "GET":
            case "HEAD": {
                OssObject o = OBJECTS.get(id);
                if (o == null) {
                    ossError(exchange, 404, "NoSuchKey", "The specified key does not exist.", requestId, host, "Key", key);
                    return;
                }
                // Only video/snapshot is acted on. Any other x-oss-process value, such as an image
                // resize, is ignored and the stored bytes go out unchanged, whereas OSS applies
                // the processing. The snapshot's own options are ignored too, so every grab is a
                // 160x90 PNG whatever time, size or format was asked for.
                String process = Http.params(exchange).get("x-oss-process");
                if (process != null && process.startsWith("video/snapshot")) { // a frame grab: a still of its own colour
                    sendBytes(exchange, "image/png", png(160, 90, colour(id)));
                    return;
                }
                // Conditional headers such as If-None-Match and If-Modified-Since are not read, so
                // a GET always gets the body (200 or 206), where OSS could answer 304.
                out.set("ETag", o.etag);
                out.set("Last-Modified", httpDate(o.lastModified));
                out.set("x-oss-object-type", "Normal");
                out.set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(o.bytes)));
                String type = o.contentType;
                if (type == null || type.isEmpty() || type.startsWith("application/octet-stream")) type = typeOf(key);
                sendBytes(exchange, type, o.bytes);
                return;
            }
            case "DELETE":
                OBJECTS.remove(id);
                Http.send(exchange, 204, "application/xml", new byte[0]);
                return;
            default:
                ossError(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.",
                        requestId, host, "Method", method);
        }
    }

    private static boolean knownBucket(String bucket) {
        for (String b : BUCKETS) {
            if (b.equals(bucket)) return true;
        }
        return false;
    }

    private static void ossError(HttpExchange exchange, int status, String code, String message, String requestId,
                                 String host, String extraName, String extraValue) throws IOException {
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("x-oss-ec", code);
            Http.send(exchange, status, "application/xml", new byte[0]);
            return;
        }
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n"
                + "  <Code>" + code + "</Code>\n"
                + "  <Message>" + message + "</Message>\n"
                + "  <RequestId>" + requestId + "</RequestId>\n"
                + "  <HostId>" + host + "</HostId>\n"
                + "  <" + extraName + ">" + xmlEscape(extraValue) + "</" + extraName + ">\n"
                + "</Error>\n";
        Http.send(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------------------------------------------------
    // Static pages: app.example (files/app/...) and service.example:7828 (files/service/...)

    private static void staticFile(HttpExchange exchange, String site) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        File root = filesDir() == null ? null : new File(filesDir(), site);
        File file = root == null || path.contains("..") ? null : new File(root, path.substring(1));
        if (file == null || !file.isFile()) {
            Http.send(exchange, 404, "text/html; charset=UTF-8", page("页面不存在", "<p>您访问的页面不存在。</p>"));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".do") || name.endsWith(".html") ? "text/html; charset=UTF-8" : typeOf(name);
        sendBytes(exchange, type, Files.readAllBytes(file.toPath()));
    }

    /** service.example: the agreement / about pages are files; the feedback page is a form that really stores. */
    private static void serviceSite(HttpExchange exchange, Store store) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (LegacyApi.handle(exchange, store, path)) return; // the legacy API of the ui.* screens
        if (path.equals("/feedBack/toFeedBack.do")) {
            String c = Http.params(exchange).get("c");
            String form = "<form method=\"post\" action=\"/feedBack/addFeedBack.do\">"
                    + "<input type=\"hidden\" name=\"c\" value=\"" + xmlEscape(c == null ? "" : c) + "\">"
                    + "<textarea name=\"content\" rows=\"6\" style=\"width:100%\" placeholder=\"请输入您的意见或建议\"></textarea>"
                    + "<p><button type=\"submit\">提交</button></p></form>";
            Http.send(exchange, 200, "text/html; charset=UTF-8", page("意见反馈", form));
            return;
        }
        if (path.equals("/feedBack/addFeedBack.do")) {
            Map<String, String> p = Http.params(exchange);
            String content = p.get("content") == null ? "" : p.get("content").trim();
            if (content.isEmpty()) {
                Http.send(exchange, 200, "text/html; charset=UTF-8", page("意见反馈", "<p>反馈内容不能为空。</p>"));
                return;
            }
            JSONObject row = new JSONObject(true);
            row.put("c", p.get("c") == null ? "" : p.get("c"));
            row.put("content", content);
            row.put("createTime", System.currentTimeMillis());
            store.table("feedbacks").insert(row);
            Http.send(exchange, 200, "text/html; charset=UTF-8", page("意见反馈", "<p>感谢您的反馈，我们会尽快处理。</p>"));
            return;
        }
        staticFile(exchange, "service");
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html>\n<html lang=\"zh-CN\"><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + title + "</title></head>"
                + "<body style=\"font-family:sans-serif;margin:16px\"><h1 style=\"font-size:18px\">" + title + "</h1>"
                + body + "</body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    private static File filesDir;

    /** stubs/server/files: -Dstandin.files, else found from the working directory or from where this class was loaded. */
    private static synchronized File filesDir() {
        if (filesDir != null) return filesDir;
        String prop = System.getProperty("standin.files");
        if (prop != null && new File(prop).isDirectory()) return filesDir = new File(prop);
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(FileSites.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source
        }
        for (File start : starts) {
            for (File d = start; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/server/files");
                if (f.isDirectory()) return filesDir = f;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------------------------
    // media.example: /sample_video.mp4 and generated PNGs (/banner/<name>.png, any other *.png)

    private static byte[] sampleVideo;

    private static void media(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.equals("/sample_video.mp4")) {
            synchronized (FileSites.class) {
                if (sampleVideo == null) sampleVideo = mp4();
            }
            sendBytes(exchange, "video/mp4", sampleVideo);
        } else if (path.toLowerCase(Locale.ROOT).endsWith(".png") && path.length() > 5) {
            sendBytes(exchange, "image/png", png(320, 160, colour(path)));
        } else {
            Http.send(exchange, 404, "text/plain; charset=UTF-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A minimal valid MP4 file: ftyp + moov (movie header and one 320x240 video track with an empty sample table).
     */
    static byte[] mp4() {
        byte[] ftyp = box("ftyp", ascii("isom"), int32(512), ascii("isom"), ascii("iso2"), ascii("mp41"));
        byte[] unity = concat(int32(0x00010000), int32(0), int32(0), int32(0), int32(0x00010000), int32(0),
                int32(0), int32(0), int32(0x40000000));
        byte[] mvhd = fullBox("mvhd", 0, 0, int32(0), int32(0), int32(1000), int32(0), int32(0x00010000),
                int16(0x0100), new byte[10], unity, new byte[24], int32(2));
        byte[] tkhd = fullBox("tkhd", 0, 3, int32(0), int32(0), int32(1), int32(0), int32(0), new byte[8],
                int16(0), int16(0), int16(0), int16(0), unity, int32(320 << 16), int32(240 << 16));
        byte[] mdhd = fullBox("mdhd", 0, 0, int32(0), int32(0), int32(1000), int32(0), int16(0x55C4), int16(0));
        byte[] hdlr = fullBox("hdlr", 0, 0, int32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"));
        byte[] vmhd = fullBox("vmhd", 0, 1, int16(0), new byte[6]);
        byte[] dinf = box("dinf", fullBox("dref", 0, 0, int32(1), fullBox("url ", 0, 1)));
        byte[] stbl = box("stbl", fullBox("stsd", 0, 0, int32(0)), fullBox("stts", 0, 0, int32(0)),
                fullBox("stsc", 0, 0, int32(0)), fullBox("stsz", 0, 0, int32(0), int32(0)), fullBox("stco", 0, 0, int32(0)));
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", vmhd, dinf, stbl)));
        return concat(ftyp, box("moov", mvhd, trak));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(int32(8 + body.length), ascii(type), body);
    }

    private static byte[] fullBox(String type, int version, int flags, byte[]... parts) {
        return box(type, int32((version << 24) | flags), concat(parts));
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        byte[] ihdr = concat(int32(width), int32(height), new byte[]{8, 2, 0, 0, 0});
        return concat(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'},
                pngChunk("IHDR", ihdr), pngChunk("IDAT", z.toByteArray()), pngChunk("IEND", new byte[0]));
    }

    private static byte[] pngChunk(String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(ascii(type));
        crc.update(data);
        return concat(int32(data.length), ascii(type), data, int32((int) crc.getValue()));
    }

    /** A saturated colour chosen by the name (the same name always gets the same colour). */
    static int colour(String name) {
        float h = (name.hashCode() & 0xffff) / 65536f * 6f;
        int sector = (int) h;
        float f = h - sector;
        int hi = 220, lo = 70;
        int mid1 = (int) (lo + (hi - lo) * f), mid2 = (int) (hi - (hi - lo) * f);
        int r, g, b;
        switch (sector) {
            case 0: r = hi; g = mid1; b = lo; break;
            case 1: r = mid2; g = hi; b = lo; break;
            case 2: r = lo; g = hi; b = mid1; break;
            case 3: r = lo; g = mid2; b = hi; break;
            case 4: r = mid1; g = lo; b = hi; break;
            default: r = hi; g = lo; b = mid2; break;
        }
        return (r << 16) | (g << 8) | b;
    }

    // ------------------------------------------------------------------------------------------------------------
    // api.sdk.example: the LingGan video-ringtone SDK server (ServerBean, face.a_2, LingGanSDK)

    private static void seedSdkVideos(Store store) {
        Table videos = store.table("sdkVideos");
        if (!videos.all().isEmpty()) return;
        videos.insert(sdkVideo("夏日海边", "小鱼", "2017-06-01", 0, "海边的日落，适合作为来电视频", "风景"));
        videos.insert(sdkVideo("城市夜景", "阿杰", "2017-06-01", 0, "霓虹闪烁的城市夜晚", "风景"));
        videos.insert(sdkVideo("萌宠来电", "小鱼", "2017-06-02", 0, "猫咪接电话", "萌宠"));
        videos.insert(sdkVideo("明星祝福", "铃感官方", "2017-06-02", 3, "明星专属来电祝福", "明星"));
    }

    private static JSONObject sdkVideo(String title, String singer, String day, int price, String content, String type) {
        JSONObject v = new JSONObject(true);
        v.put("title", title);
        v.put("singer", singer);
        v.put("singTime", "5s");
        v.put("size", "1K");
        v.put("fileSize", mp4().length);
        v.put("picUrl", "http://media.example/linggan/" + title.hashCode() + ".png");
        v.put("bigPicUrl", "http://media.example/linggan/" + title.hashCode() + "_big.png");
        v.put("previewUrl", "http://media.example/sample_video.mp4");
        v.put("downloadUrl", "http://media.example/sample_video.mp4");
        v.put("content", content);
        v.put("cpid", 1);
        v.put("key", "");
        v.put("sex", 0);
        v.put("year", 2017);
        v.put("price", price);
        v.put("praiseNum", 0);
        v.put("shareNum", 0);
        v.put("downloadNum", 0);
        v.put("zanCount", 0);
        v.put("commentCount", 0);
        v.put("previewNum", 0);
        v.put("like", new JSONArray());
        JSONArray types = new JSONArray();
        JSONObject t = new JSONObject(true);
        t.put("id", Math.abs(type.hashCode()) % 100);
        t.put("name", type);
        types.add(t);
        v.put("type", types);
        v.put("day", day); // grouping key of /videos/group/day
        return v;
    }

    private static void sdk(HttpExchange exchange, Store store) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> q = Http.params(exchange);
        String[] seg = path.substring(1).split("/");
        Table videos = store.table("sdkVideos");
        JSONObject answer;
        if (path.equals("/coop/auth")) {
            // the SDK's licence check: this stand-in never grants a licence
            answer = result(0, "授权失败：合作方授权码无效");
        } else if (path.equals("/user/login")) {
            answer = result(0, "未授权的合作方，无法登录");
        } else if (path.startsWith("/stat/") && seg.length == 2) {
            JSONObject row = new JSONObject(true);
            row.put("kind", seg[1]);
            row.putAll(q);
            row.put("time", System.currentTimeMillis());
            store.table("sdkStats").insert(row);
            answer = result(1, "");
        } else if (path.startsWith("/videos/video/info/") && seg.length == 5) {
            JSONObject v = videos.get(num(seg[4]));
            answer = v == null ? list(0, new ArrayList<>()) : list(1, singleton(v));
            if (v != null) v.put("previewNum", v.getIntValue("previewNum") + 1);
        } else if (path.startsWith("/videos/video/candownload/") && seg.length == 5) {
            JSONObject v = videos.get(num(seg[4]));
            answer = new JSONObject(true);
            answer.put("r", v == null ? 0 : 1);
            if (v != null) {
                boolean bought = store.table("sdkUserVideos").first(r -> r.getLongValue("userId") == num(seg[3])
                        && r.getLongValue("videoId") == v.getLongValue("id") && "TYPE_DOWNLOAD".equals(r.getString("type"))) != null;
                answer.put("download", v.getIntValue("price") == 0 || bought ? 1 : 0);
            }
        } else if (path.startsWith("/videos/video/search/") && seg.length >= 5) {
            String word = path.substring(path.indexOf('/', "/videos/video/search/".length()) + 1).trim();
            answer = list(1, videos.where(v -> !word.isEmpty() && (v.getString("title").contains(word)
                    || v.getString("singer").contains(word) || v.getString("content").contains(word))));
        } else if ((path.startsWith("/videos/group/day/") || path.startsWith("/videos/group/user/")) && seg.length == 6) {
            String by = seg[2].equals("day") ? "day" : "singer";
            Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
            for (JSONObject v : videos.all()) groups.computeIfAbsent(v.getString(by), k -> new ArrayList<>()).add(v);
            List<JSONObject> all = new ArrayList<>();
            int gid = 1;
            for (Map.Entry<String, List<JSONObject>> e : groups.entrySet()) {
                JSONObject g = new JSONObject(true);
                g.put("id", gid++);
                g.put("title", e.getKey());
                g.put("singData", e.getValue());
                all.add(g);
            }
            answer = new JSONObject(true);
            answer.put("r", 1);
            answer.put("d", Table.page(all, num(seg[5]), num(seg[4])));
        } else if (path.startsWith("/videos/ring/group/")) {
            answer = list(1, videos.where(v -> v.getIntValue("price") == 0));
        } else if (path.startsWith("/phone/header/") && seg.length == 3) {
            answer = phoneHeader(seg[2]);
        } else if (path.equals("/user/videos")) {
            long userId = num(q.get("userId"));
            String type = q.get("type");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject r : store.table("sdkUserVideos").where(r -> r.getLongValue("userId") == userId
                    && r.getString("type").equals(type))) {
                JSONObject v = videos.get(r.getLongValue("videoId"));
                if (v != null) mine.add(v);
            }
            answer = list(1, mine);
        } else if (path.equals("/user/video/op")) {
            long userId = num(q.get("userId"));
            long videoId = num(q.get("videoId"));
            String type = q.get("type");
            JSONObject v = videos.get(videoId);
            answer = new JSONObject(true);
            if (v == null || type == null) {
                answer.put("r", 0);
                answer.put("msg", "视频不存在");
            } else {
                Table mine = store.table("sdkUserVideos");
                synchronized (mine) {
                    if ("TYPE_RING".equals(type)) { // one ring per user
                        mine.removeWhere(r -> r.getLongValue("userId") == userId && "TYPE_RING".equals(r.getString("type")));
                    }
                    if (mine.first(r -> r.getLongValue("userId") == userId && r.getLongValue("videoId") == videoId
                            && type.equals(r.getString("type"))) == null) {
                        JSONObject row = new JSONObject(true);
                        row.put("userId", userId);
                        row.put("videoId", videoId);
                        row.put("type", type);
                        row.put("action", q.get("action"));
                        mine.insert(row);
                        if ("TYPE_DOWNLOAD".equals(type)) v.put("downloadNum", v.getIntValue("downloadNum") + 1);
                    }
                }
                answer.put("r", 1);
            }
        } else {
            Http.send(exchange, 404, "application/json; charset=UTF-8",
                    "{\"r\":0,\"result\":0,\"errorCode\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Http.send(exchange, 200, "application/json; charset=UTF-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject phoneHeader(String header) {
        JSONObject answer = new JSONObject(true);
        if (!header.matches("1[3-9]\\d{5}")) {
            answer.put("r", 0);
            return answer;
        }
        String p3 = header.substring(0, 3);
        String op = "";
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 198".contains(p3)) op = "中国移动";
        else if ("130 131 132 145 155 156 166 171 175 176 185 186".contains(p3)) op = "中国联通";
        else if ("133 149 153 173 174 177 180 181 189 191 199".contains(p3)) op = "中国电信";
        String[][] areas = {{"1380013", "北京"}, {"1390000", "北京"}, {"1380020", "上海"}, {"1382000", "广东广州"},
                {"1862000", "广东深圳"}, {"1330571", "浙江杭州"}};
        String local = "";
        for (String[] a : areas) {
            if (a[0].equals(header)) local = a[1];
        }
        JSONObject d = new JSONObject(true);
        d.put("header", header);
        d.put("local", local);
        d.put("op", op);
        answer.put("r", 1);
        answer.put("d", d);
        return answer;
    }

    private static JSONObject result(int result, String errorCode) {
        JSONObject o = new JSONObject(true);
        o.put("result", result);
        o.put("errorCode", errorCode);
        o.put("data", null);
        return o;
    }

    private static JSONObject list(int r, List<JSONObject> d) {
        JSONObject o = new JSONObject(true);
        o.put("r", r);
        o.put("d", d);
        return o;
    }

    private static List<JSONObject> singleton(JSONObject v) {
        List<JSONObject> l = new ArrayList<>();
        l.add(v);
        return l;
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------------------------------------------------
    // shared helpers

    /** Sends the bytes (the whole, or one "Range: bytes=a-b" part); HEAD gets the headers only. */
    private static void sendBytes(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        Headers out = exchange.getResponseHeaders();
        out.set("Content-Type", type);
        out.set("Accept-Ranges", "bytes");
        int status = 200;
        int from = 0, to = bytes.length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String spec = range.substring(6).trim();
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) {
                    from = Math.max(0, bytes.length - Integer.parseInt(spec.substring(1)));
                } else if (dash > 0) {
                    from = Integer.parseInt(spec.substring(0, dash));
                    if (dash < spec.length() - 1) to = Math.min(to, Integer.parseInt(spec.substring(dash + 1)));
                }
                if (from >= bytes.length || from > to) {
                    out.set("Content-Range", "bytes */" + bytes.length);
                    exchange.sendResponseHeaders(416, -1);
                    exchange.close();
                    return;
                }
                status = 206;
                out.set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            } catch (NumberFormatException ignored) {
                from = 0;
                to = bytes.length - 1;
            }
        }
        int length = to - from + 1;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            out.set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, length == 0 ? -1 : length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes, from, length);
        }
    }

    static String typeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=UTF-8";
        if (n.endsWith(".css")) return "text/css";
        if (n.endsWith(".js")) return "application/javascript";
        return "application/octet-stream";
    }

    private static String httpDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    private static String xmlEscape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** CRC-64/ECMA-182 as OSS computes it (reflected, initial and final value all ones). */
    static long crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[]{(byte) (v >>> 8), (byte) v};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }
}
