// Stand-in for the app's API server: one request's form fields (query, urlencoded or multipart) and
// the shared helpers the handlers use (key check, paging, numbers).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public static final int PAGE_SIZE = 10;
    final Store s;
    final Map<String, String> p = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    ApiServer server;
    String message = "操作成功";

    Req(Store s, String query, String type, byte[] body) {
        this.s = s;
        form(query);
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void form(String q) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            try {
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
        }
    }

    private void multipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            String val = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                files.put(name, val.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                p.put(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public String str(String name) {
        String v = p.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    public int num(String name) {
        try {
            return (int) Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double dbl(String name) {
        try {
            return Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Ids given as "1,2,3". */
    public List<String> ids(String name) {
        return Arrays.asList(str(name).split("\\s*,\\s*"));
    }

    /** The member whose key came with the request; an unknown or missing key is "login expired". */
    public JsonObject member() {
        JsonObject m = memberOrNull();
        if (m == null) {
            throw new ApiServer.Fail(-1, "登录已失效,请重新登录");
        }
        return m;
    }

    public JsonObject memberOrNull() {
        return has("key") ? s.find("members", "key", str("key")) : null;
    }

    public int mid() {
        return Store.i(member(), "id");
    }

    public Req msg(String m) {
        message = m;
        return this;
    }

    /** The `page` (from 1) of a list, PAGE_SIZE items each. */
    public JsonArray page(List<JsonObject> all) {
        int page = Math.max(1, num("page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    public static ApiServer.Fail fail(String msg) {
        return new ApiServer.Fail(0, msg);
    }

    /** Checks the pay password before a balance payment. */
    public void payPwd(JsonObject m) {
        String pwd = Store.s(m, "pay_pwd");
        if (pwd.isEmpty()) {
            throw fail("请先设置支付密码");
        }
        if (!pwd.equals(str("pay_pwd"))) {
            throw fail("支付密码错误");
        }
    }

    /** Takes amount from the member's balance, or fails when it is short. */
    public void charge(JsonObject m, double amount) {
        double have = Store.d(m, "available_predeposit");
        if (have + 1e-9 < amount) {
            throw fail("余额不足");
        }
        m.addProperty("available_predeposit", Store.round(have - amount));
    }
}
