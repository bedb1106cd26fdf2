// Stand-in for the app's API server: codes, login, the member's own data, follows and collects.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

class MemberApi {
    private static final Random RANDOM = new Random();

    static void routes(ApiServer a) {
        a.on("/common/identifying_code", MemberApi::sendCode);
        a.on("/common/check_identify", r -> {
            if (!r.str("mobile").equals(Store.s(r.member(), "mobile"))) {
                throw Req.fail("请输入当前绑定的手机号");
            }
            checkCode(r, r.str("mobile"), false);
            return null;
        });
        a.on("/login/login_for_code", r -> {
            checkCode(r, r.str("mobile"), true);
            JsonObject m = r.s.find("members", "mobile", r.str("mobile"));
            return login(r, m != null ? m : newMember(r, r.str("mobile")));
        });
        a.on("/login/third_party_check", r -> {
            if (third(r) == null) {
                throw new ApiServer.Fail(2, "未绑定手机号");
            }
            return null;
        });
        a.on("/login/third_party_login", MemberApi::thirdLogin);
        // An open id bound to nobody answers an empty object: the app then asks for a mobile number.
        a.on("/login/third_login_v3", r -> third(r) == null ? new JsonObject() : thirdLogin(r));
        a.on("/login/third_party_login_v2", r -> {
            JsonObject m = third(r);
            if (m == null) {
                checkCode(r, r.str("mobile"), true);
                m = r.s.find("members", "mobile", r.str("mobile"));
                if (m == null) {
                    m = newMember(r, r.str("mobile"));
                    // a new member takes the third party's nickname, avatar and sex
                    for (String f : new String[]{"nickname", "avatar"}) {
                        if (r.has(f)) {
                            m.addProperty(f, r.str(f));
                        }
                    }
                    m.addProperty("sex", r.num("sex"));
                }
                setOpenIds(r, m);
            }
            return login(r, m);
        });
        a.on("/login/third_party_bind", r -> {
            setOpenIds(r, r.member());
            return null;
        });
        a.on("/login/bind_mobile", r -> {
            JsonObject m = r.member();
            checkCode(r, r.str("mobile"), true);
            m.addProperty("mobile", r.str("mobile"));
            return m;
        });
        a.on("/login/change_mobile", r -> {
            JsonObject m = r.member();
            // type 1 checks the member's own number, type 2 binds the new one.
            if (r.num("type") == 1 && !r.str("mobile").equals(Store.s(m, "mobile"))) {
                throw Req.fail("请输入当前绑定的手机号");
            }
            checkCode(r, r.str("mobile"), true);
            if (!r.str("mobile").equals(Store.s(m, "mobile"))) {
                if (r.s.find("members", "mobile", r.str("mobile")) != null) {
                    throw Req.fail("该手机号已被绑定");
                }
                m.addProperty("mobile", r.str("mobile"));
            }
            return null;
        });
        a.on("/login/change_pay_pwd", r -> {
            if (!r.has("pay_pwd")) {
                throw Req.fail("请输入支付密码");
            }
            r.member().addProperty("pay_pwd", r.str("pay_pwd"));
            return null;
        });
        // A device token belongs to one member: it moves to the member who binds it.
        a.on("/login/bind_client_id", r -> {
            r.s.where("members", o -> Store.s(o, "client_id").equals(r.str("client_id"))).forEach(o -> o.addProperty("client_id", ""));
            r.member().addProperty("client_id", r.str("client_id"));
            return null;
        });
        a.on("/member/member_modify", r -> {
            JsonObject m = r.member();
            for (String f : new String[]{"nickname", "avatar", "area", "birthday", "signature"}) {
                if (r.p.containsKey(f)) {
                    m.addProperty(f, r.str(f));
                }
            }
            if (r.has("sex")) {
                m.addProperty("sex", r.num("sex"));
            }
            return null;
        });
        a.on("/member/member_info", r -> {
            JsonObject me = r.member();
            int id = r.has("member_id") ? r.num("member_id") : Store.i(me, "id");
            return view(r, r.s.need("members", id), false);
        });
        a.on("/member/make_member_atten", r -> toggle(r, "attens", 1, r.num("member_id"), "关注成功", "已取消关注"));
        a.on("/store/make_store_atten", r -> toggle(r, "attens", 2, r.num("store_id"), "关注成功", "已取消关注"));
        a.on("/common/make_col", r -> toggle(r, "cols", r.num("type"), r.num("be_id"), "收藏成功", "已取消收藏"));
        a.on("/member/my_fans_atten_list", MemberApi::fansAtten);
        a.on("/member/my_atten_store_list", r -> {
            int me = r.mid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject at : r.s.where("attens", o -> Store.i(o, "member_id") == me && Store.i(o, "type") == 2)) {
                JsonObject st = r.s.byId("stores", Store.i(at, "be_id"));
                if (st != null) {
                    out.add(SocialApi.store(r, st));
                }
            }
            return r.page(out);
        });
        a.on("/member/my_col_list", r -> {
            int me = r.mid(), type = r.has("type") ? r.num("type") : 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.s.where("cols", o -> Store.i(o, "member_id") == me && Store.i(o, "type") == type)) {
                JsonObject item = r.s.byId(COL_KINDS[Math.min(type, 3)], Store.i(c, "be_id"));
                if (item != null) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", Store.i(c, "id"));
                    v.addProperty("be_id", Store.i(item, "id"));
                    v.add(type == 2 ? "dynamic_info" : type == 3 ? "crowd_info" : "goods_info",
                            type == 2 ? SocialApi.dynamic(r, item) : type == 3 ? SocialApi.crowd(r, item) : GoodsApi.view(r, item, false));
                    out.add(v);
                }
            }
            return r.page(out);
        });
        // The goods and posts tabs send their rows' (collection) ids, the raise tab its crowds' ids.
        a.on("/member/del_my_col", r -> {
            int me = r.mid();
            List<String> ids = r.ids("col_id_str");
            r.s.remove("cols", o -> Store.i(o, "member_id") == me && ids.contains(Store.s(o, Store.i(o, "type") == 3 ? "be_id" : "id")));
            return null;
        });
        a.on("/member_signin/make_sign_in", r -> {
            JsonObject m = r.member();
            String today = today(0);
            if (r.s.find("signins", "key", m.get("id").getAsString() + "@" + today) != null) {
                throw Req.fail("今日已签到");
            }
            JsonObject y = r.s.find("signins", "key", m.get("id").getAsString() + "@" + today(-1));
            JsonObject si = new JsonObject();
            si.addProperty("key", Store.s(m, "id") + "@" + today);
            si.addProperty("member_id", Store.i(m, "id"));
            si.addProperty("date", today);
            si.addProperty("series_in_num", y == null ? 1 : Store.i(y, "series_in_num") + 1);
            si.addProperty("integral", 5);
            r.s.add("signins", si);
            AccountApi.integral(r, m, 5, "签到");
            return si;
        });
        a.on("/member_signin/sign_in_data", r -> {
            JsonObject m = r.member();
            JsonObject last = r.s.find("signins", "member_id", Store.i(m, "id"));
            JsonObject out = new JsonObject();
            boolean todayIn = last != null && today(0).equals(Store.s(last, "date"));
            boolean chain = last != null && (todayIn || today(-1).equals(Store.s(last, "date")));
            out.addProperty("is_sign_in", todayIn ? 1 : 0);
            out.addProperty("series_in_num", chain ? Store.i(last, "series_in_num") : 0);
            out.addProperty("integral", Store.i(m, "integral"));
            return out;
        });
        a.on("/member_signin/month_data", r -> {
            int me = r.mid();
            String month = today(0).substring(0, 7);
            JsonArray days = new JsonArray();
            for (JsonObject si : r.s.where("signins", o -> Store.i(o, "member_id") == me && Store.s(o, "date").startsWith(month))) {
                days.add(si);
            }
            return days;
        });
    }

    /** Collection kinds of my_col_list / make_col: 1 goods, 2 posts, 3 raise projects. */
    static final String[] COL_KINDS = {"goods", "goods", "dynamics", "crowds"};

    private static Object sendCode(Req r) {
        String mobile = r.str("phone");
        if (!mobile.matches("1\\d{10}|\\+\\d{8,15}")) {
            throw Req.fail("请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.s.codes.put(mobile, code);
        r.msg("验证码已发送");
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    static void checkCode(Req r, String mobile, boolean use) {
        String code = r.s.codes.get(mobile);
        if (code == null || !code.equals(r.str("code"))) {
            throw Req.fail("验证码错误");
        }
        if (use) {
            r.s.codes.remove(mobile);
        }
    }

    private static JsonObject newMember(Req r, String mobile) {
        JsonObject m = new JsonObject();
        m.addProperty("mobile", mobile);
        m.addProperty("nickname", mobile.isEmpty() ? "新用户" : "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        m.addProperty("avatar", "");
        m.addProperty("sex", 0);
        m.addProperty("available_predeposit", 0.0);
        m.addProperty("freeze_predeposit", 0.0);
        m.addProperty("integral", 0);
        m.addProperty("status", 1);
        m.addProperty("pay_pwd", "");
        for (String f : new String[]{"wx_open_id", "qq_open_id", "wb_open_id", "area", "birthday", "signature", "client_id", "key"}) {
            m.addProperty(f, "");
        }
        return r.s.add("members", m, "member_id");
    }

    private static JsonObject login(Req r, JsonObject m) {
        if (Store.s(m, "key").isEmpty()) {
            m.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
        }
        r.msg("登录成功");
        return view(r, m, true);
    }

    private static JsonObject third(Req r) {
        for (String f : new String[]{"wx_open_id", "qq_open_id", "wb_open_id"}) {
            if (r.has(f)) {
                return r.s.find("members", f, r.str(f));
            }
        }
        return null;
    }

    private static void setOpenIds(Req r, JsonObject m) {
        for (String f : new String[]{"wx_open_id", "qq_open_id", "wb_open_id"}) {
            if (r.has(f)) {
                m.addProperty(f, r.str(f));
                m.addProperty(f.substring(0, 2) + "_nickname", r.str("nickname"));
            }
        }
    }

    private static Object thirdLogin(Req r) {
        JsonObject m = third(r);
        if (m == null) {
            throw new ApiServer.Fail(2, "请先绑定手机号");
        }
        return login(r, m);
    }

    /** The member with computed counts; key and pay password only for the member himself. */
    static JsonObject view(Req r, JsonObject m, boolean own) {
        JsonObject v = Store.copy(m);
        int id = Store.i(m, "id");
        JsonObject me = r.memberOrNull();
        v.addProperty("fans_num", r.s.where("attens", o -> Store.i(o, "type") == 1 && Store.i(o, "be_id") == id).size());
        v.addProperty("atten_num", r.s.where("attens", o -> Store.i(o, "type") == 1 && Store.i(o, "member_id") == id).size());
        v.addProperty("dynamic_num", r.s.where("dynamics", o -> Store.i(o, "member_id") == id).size());
        v.addProperty("my_is_atten", me != null && follows(r, Store.i(me, "id"), 1, id) ? 1 : 0);
        if (me == null ? !own : Store.i(me, "id") != id) {
            v.addProperty("key", "");
            v.addProperty("pay_pwd", "");
        }
        return v;
    }

    static boolean follows(Req r, int member, int type, int beId) {
        return !r.s.where("attens", o -> Store.i(o, "member_id") == member && Store.i(o, "type") == type && Store.i(o, "be_id") == beId).isEmpty();
    }

    static boolean collected(Req r, int type, int beId) {
        JsonObject me = r.memberOrNull();
        return me != null && !r.s.where("cols", o -> Store.i(o, "member_id") == Store.i(me, "id") && Store.i(o, "type") == type && Store.i(o, "be_id") == beId).isEmpty();
    }

    /** Follows or collects (attens / cols), or takes it back when already there. */
    private static Object toggle(Req r, String coll, int type, int beId, String on, String off) {
        int me = r.mid();
        if (beId <= 0) {
            throw Req.fail("参数错误");
        }
        if (r.s.remove(coll, o -> Store.i(o, "member_id") == me && Store.i(o, "type") == type && Store.i(o, "be_id") == beId)) {
            r.msg(off);
            return 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("member_id", me);
        o.addProperty("type", type);
        o.addProperty("be_id", beId);
        r.s.add(coll, o);
        r.msg(on);
        return 1;
    }

    /** type 1: whom the member follows, 2: his fans. */
    private static Object fansAtten(Req r) {
        int me = r.mid();
        int who = r.has("member_id") && r.num("member_id") > 0 ? r.num("member_id") : me;
        boolean fans = r.num("type") == 2;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject at : r.s.where("attens", o -> Store.i(o, "type") == 1 && Store.i(o, fans ? "be_id" : "member_id") == who)) {
            JsonObject m = r.s.byId("members", Store.i(at, fans ? "member_id" : "be_id"));
            if (m == null) {
                continue;
            }
            int id = Store.i(m, "id");
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("member_id", id);
            v.addProperty("nickname", Store.s(m, "nickname"));
            v.addProperty("avatar", Store.s(m, "avatar"));
            v.addProperty("signature", Store.s(m, "signature"));
            boolean iFollow = follows(r, me, 1, id), heFollows = follows(r, id, 1, me);
            v.addProperty("my_is_atten", iFollow ? 1 : 0);
            v.addProperty("each_atten_status", iFollow && heFollows ? 1 : iFollow ? 2 : 3);
            out.add(v);
        }
        return r.page(out);
    }

    static String today(int days) {
        return java.time.LocalDate.now().plusDays(days).toString();
    }
}
