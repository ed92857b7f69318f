/*
 * A small working replacement of the course server, for running and testing the app. It is not
 * the real server: it holds its users in memory and serves course and module zips from a folder.
 * Tests point the app at it with the JVM proxy settings http.proxyHost / http.proxyPort.
 */
package courseserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Answers the decrees register, login, rlblreg and coursever (POST, JSON) and serves
 * {@code <folder>/<rel>} for a GET of {@code /live/<rel>}.
 */
public class CourseServer {

    private static final String CONTEXT = "/live/";
    private static final Pattern COURSE_VERSION =
            Pattern.compile("<course_version[^>]*>([^<]*)</course_version>");

    private final File mFolder;
    /** e-mail -> the user's fields (password, names, unique_id). */
    private final Map<String, JsonObject> mUsers = new HashMap<String, JsonObject>();
    private HttpServer mServer;
    private ExecutorService mExecutor;

    /**
     * @param folder the folder whose files GET serves and whose course zips coursever reads
     */
    public CourseServer(File folder) {
        mFolder = folder;
    }

    /**
     * Binds 127.0.0.1 on a free port and starts serving.
     *
     * @return the port
     */
    public int start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        mServer.createContext(CONTEXT, this::handle);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.start();
        return mServer.getAddress().getPort();
    }

    /** Stops serving. */
    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mExecutor.shutdownNow();
            mServer = null;
        }
    }

    /** True when a user with this e-mail is held. */
    public synchronized boolean hasUser(String email) {
        return email != null && mUsers.containsKey(email);
    }

    //region HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            if ("POST".equalsIgnoreCase(method)) {
                String body;
                try (InputStream in = ex.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                byte[] reply = answer(body).toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, reply.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply);
                }
            } else if ("GET".equalsIgnoreCase(method)) {
                // Through a proxy the request URI is the absolute URL; its path is the same.
                String path = ex.getRequestURI().getPath();
                File file = new File(mFolder, path.substring(CONTEXT.length()));
                if (path.length() <= CONTEXT.length() || !file.isFile()) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                long length = file.length();
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, length == 0 ? -1 : length);
                try (OutputStream out = ex.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            } else {
                ex.sendResponseHeaders(405, -1);
            }
        } finally {
            ex.close();
        }
    }

    //endregion

    //region Decrees

    /** The reply to one POST body. */
    private synchronized JsonObject answer(String body) {
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return failure("Bad request");
        }
        String decree = text(req, "decree");
        JsonObject param = req.has("param") && req.get("param").isJsonObject()
                ? req.getAsJsonObject("param") : new JsonObject();
        if ("register".equals(decree)) {
            return register(param);
        } else if ("login".equals(decree)) {
            return login(param);
        } else if ("rlblreg".equals(decree)) {
            return rlblreg(param);
        } else if ("coursever".equals(decree)) {
            return courseVersion(param);
        }
        return failure("Unknown decree: " + decree);
    }

    /** Refuses an empty or already held e-mail; else stores the user. */
    private JsonObject register(JsonObject param) {
        String email = text(param, "email_id");
        if (email == null || email.isEmpty()) {
            return failure("E-mail ID is empty");
        }
        if (mUsers.containsKey(email)) {
            return failure("E-mail ID already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("password", text(param, "password"));
        user.addProperty("first_name", text(param, "first_name"));
        user.addProperty("last_name", text(param, "last_name"));
        user.addProperty("mobile", text(param, "mobile"));
        mUsers.put(email, user);
        return success("Registered");
    }

    /** Succeeds when the e-mail is held with this password. */
    private JsonObject login(JsonObject param) {
        String email = text(param, "email_id");
        String password = text(param, "password");
        JsonObject user = email == null ? null : mUsers.get(email);
        if (user == null || password == null || !password.equals(text(user, "password"))) {
            return failure("Invalid e-mail ID or password");
        }
        return success("Logged in");
    }

    /** Needs unique_id; stores or updates the user under its e-mail. */
    private JsonObject rlblreg(JsonObject param) {
        String uniqueId = text(param, "unique_id");
        String email = text(param, "email_id");
        if (uniqueId == null || uniqueId.isEmpty()) {
            return failure("unique_id is empty");
        }
        if (email == null || email.isEmpty()) {
            return failure("E-mail ID is empty");
        }
        JsonObject user = mUsers.get(email);
        if (user == null) {
            user = new JsonObject();
            mUsers.put(email, user);
        }
        user.addProperty("unique_id", uniqueId);
        user.addProperty("first_name", text(param, "first_name"));
        user.addProperty("last_name", text(param, "last_name"));
        user.addProperty("appname", text(param, "appname"));
        return success("Registered");
    }

    /** Reads {@code <course_version>} from the course.xml inside {@code <folder>/<course_code>}. */
    private JsonObject courseVersion(JsonObject param) {
        String code = text(param, "course_code");
        if (code == null || code.isEmpty()) {
            return failure("course_code is empty");
        }
        File zip = new File(mFolder, code);
        if (!zip.isFile()) {
            return failure("No course " + code);
        }
        try (ZipFile zf = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory() || !entry.getName().endsWith("course.xml")) {
                    continue;
                }
                String xml;
                try (InputStream in = zf.getInputStream(entry)) {
                    xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                Matcher m = COURSE_VERSION.matcher(xml);
                if (!m.find()) {
                    break;
                }
                JsonObject retVal = new JsonObject();
                retVal.addProperty("course_code", code);
                retVal.addProperty("version", Integer.parseInt(m.group(1).trim()));
                return reply("0", "SUCCESS", retVal);
            }
        } catch (IOException | NumberFormatException e) {
            return failure("Cannot read the course version: " + e);
        }
        return failure("No course_version in " + code);
    }

    //endregion

    //region JSON helpers

    /** The string value of a member, or null when missing or JSON null. */
    private static String text(JsonObject obj, String name) {
        JsonElement e = obj.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject success(String msg) {
        JsonObject retVal = new JsonObject();
        retVal.addProperty("msg", msg);
        return reply("0", "SUCCESS", retVal);
    }

    private static JsonObject failure(String msg) {
        JsonObject retVal = new JsonObject();
        retVal.addProperty("msg", msg);
        return reply("1", "FAILURE", retVal);
    }

    private static JsonObject reply(String code, String stat, JsonObject retVal) {
        JsonObject r = new JsonObject();
        r.addProperty("retCode", code);
        r.addProperty("retStat", stat);
        r.add("retVal", retVal);
        return r;
    }

    //endregion
}
