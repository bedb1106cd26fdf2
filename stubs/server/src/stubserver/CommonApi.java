// Stand-in for the app's API server: system settings, banners, the week's calendar, eggs, prizes,
// the version check and the OSS upload credentials.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class CommonApi {
    static final int EGG_STEP = 10, EGG_LEVEL = 100;

    static void routes(ApiServer a) {
        // in_bk_status 1: the member used an entry ticket whose days (time) still run from its use.
        a.on("/common/system", r -> {
            JsonObject v = Store.copy(r.s.one("system")), me = r.memberOrNull();
            int mid = me == null ? 0 : Store.i(me, "id");
            v.addProperty("in_bk_status", r.s.where("ticket_orders", o -> Store.i(o, "member_id") == mid && Store.i(o, "order_state") == 2
                    && Store.i(o, "use_time") + Store.i(o, "time") * 86400 > Store.now()).isEmpty() ? 0 : 1);
            return v;
        });
        a.on("/common/get_show_dynamic", r -> r.s.one("system"));
        a.on("/common/slider_list", r -> r.s.where("sliders", o -> Store.i(o, "type") != 9));
        // Slot N is weekday N (周一 first), as the home tab's radios read it; a day without a pick is null.
        a.on("/common/get_week", r -> {
            JsonArray out = new JsonArray();
            for (String day : new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}) {
                out.add(r.s.find("weeks", "time", day));
            }
            return out;
        });
        a.on("/common/oss", r -> {
            // Credentials of the stand-in's own upload path (stubserver.ApiServer /oss/...): not checked.
            JsonObject o = new JsonObject();
            o.addProperty("StatusCode", 200);
            o.addProperty("AccessKeyId", "stand-in");
            o.addProperty("AccessKeySecret", "stand-in");
            o.addProperty("SecurityToken", "stand-in");
            o.addProperty("Expiration", "2099-01-01T00:00:00Z");
            return o;
        });
        a.on("/UserHelp/mb_version_new", r -> {
            JsonObject info = r.s.one("version"), v = new JsonObject();
            // The app sends its version name (version_num) and its platform (version_code).
            v.addProperty("update_state", newer(Store.s(info, "version_num"), r.str("version_num")) ? 1 : 0);
            v.add("version_info", info);
            return v;
        });

        a.on("/member_egg/egg_class_list", r -> r.s.all("egg_classes"));
        // egg_id is the egg class; the member's egg of a class grows by the points put in.
        a.on("/member_egg/my_egg_list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.s.all("egg_classes")) {
                out.add(egg(r, Store.i(c, "id")));
            }
            return out;
        });
        a.on("/member_egg/my_egg_detail", r -> egg(r, r.num("egg_id")));
        a.on("/member_egg/make_egg_in", r -> {
            JsonObject m = r.member();
            r.s.need("egg_classes", r.num("egg_id"));
            String key = Store.s(m, "id") + "@" + r.num("egg_id");
            JsonObject e = r.s.find("eggs", "key", key);
            if (e == null) {
                e = new JsonObject();
                e.addProperty("key", key);
                e.addProperty("member_id", Store.i(m, "id"));
                e.addProperty("class_id", r.num("egg_id"));
                r.s.add("eggs", e);
            }
            AccountApi.integral(r, m, -EGG_STEP, "孵化彩蛋");
            e.addProperty("integral", Store.i(e, "integral") + EGG_STEP);
            e.addProperty("update_time", Store.now());
            r.msg("孵化成功");
            return egg(r, r.num("egg_id"));
        });

        a.on("/prize/prize_log_list", r -> {
            int me = r.mid();
            return r.page(r.s.where("prize_logs", o -> Store.i(o, "member_id") == me));
        });
        a.on("/prize/prize_task", r -> {
            JsonObject m = r.member();
            int me = Store.i(m, "id");
            List<JsonObject> tasks = r.s.all("prize_tasks");
            for (JsonObject t : tasks) {
                String kind = Store.s(t, "kind");
                boolean ok = "sign_in".equals(kind) ? r.s.find("signins", "key", me + "@" + MemberApi.today(0)) != null
                        : "share".equals(kind) ? Store.s(m, "share_date").equals(MemberApi.today(0))
                        : "dynamic".equals(kind) ? !r.s.where("dynamics", o -> Store.i(o, "member_id") == me).isEmpty()
                        : "auction".equals(kind) ? today(r, "bids", me) : "luck".equals(kind) ? today(r, "lucks", me) : "lot".equals(kind) && today(r, "lots", me);
                t.addProperty("is_ok", ok ? 1 : 0);
            }
            return tasks;
        });
        a.on("/prize/share_add_luck_num", r -> {
            JsonObject m = r.member();
            if (MemberApi.today(0).equals(Store.s(m, "share_date"))) {
                throw Req.fail("今日已分享");
            }
            m.addProperty("share_date", MemberApi.today(0));
            m.addProperty("luck_num", Store.i(m, "luck_num") + 1);
            return Store.i(m, "luck_num");
        });
    }

    /** Whether the member added a record to the collection today. */
    private static boolean today(Req r, String coll, int me) {
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
        long start = now.toLocalDate().atStartOfDay(now.getZone()).toEpochSecond();
        return !r.s.where(coll, o -> Store.i(o, "member_id") == me && Store.i(o, "create_time") >= start).isEmpty();
    }

    /** Whether dotted version a is above b, part by part ("2.10" above "2.9"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static JsonObject egg(Req r, int classId) {
        JsonObject m = r.member();
        JsonObject c = r.s.need("egg_classes", classId);
        JsonObject e = r.s.find("eggs", "key", Store.s(m, "id") + "@" + classId);
        int points = Store.i(e, "integral"), level = points / EGG_LEVEL;
        JsonObject v = Store.copy(c);
        v.addProperty("egg_id", classId);
        v.addProperty("integral", points);
        v.addProperty("level", level);
        v.addProperty("next_integral", (level + 1) * EGG_LEVEL);
        v.addProperty("member_avatar", Store.s(m, "avatar"));
        v.addProperty("member_integral", Store.i(m, "integral"));
        return v;
    }
}
