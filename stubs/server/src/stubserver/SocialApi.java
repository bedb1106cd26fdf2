// Stand-in for the app's API server: posts (dynamics) with likes, comments and reports, stores, and
// raise projects (crowd) with their updates, comments and rewards.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class SocialApi {
    static void routes(ApiServer a) {
        a.on("/dynamic/dynamic_list", SocialApi::dynamics);
        a.on("/dynamic/dynamic_detail", r -> dynamic(r, r.s.need("dynamics", r.num("dynamic_id"))));
        a.on("/dynamic/publish_dynamic", r -> {
            JsonObject m = r.member();
            if (!r.has("content") && !r.has("images")) {
                throw Req.fail("请输入内容");
            }
            JsonObject d = new JsonObject();
            d.addProperty("member_id", Store.i(m, "id"));
            d.addProperty("be_id", Store.i(m, "id"));
            d.addProperty("type", 2);
            d.addProperty("title", r.str("title"));
            d.addProperty("content", r.str("content"));
            JsonArray images = new JsonArray();
            for (String i : r.ids("images")) {
                if (!i.isEmpty()) {
                    images.add(i);
                }
            }
            d.add("images", images);
            d.addProperty("zan_num", 0);
            d.addProperty("status", 1);
            r.s.add("dynamics", d, "dynamic_id");
            r.msg("发布成功");
            return null;
        });
        a.on("/dynamic/del_dynamic", r -> {
            r.s.all("dynamics").remove(AccountApi.own(r, "dynamics", r.num("dynamic_id")));
            return null;
        });
        a.on("/dynamic/make_zan", r -> {
            int me = r.mid();
            JsonObject d = r.s.need("dynamics", r.num("dynamic_id"));
            boolean off = r.s.remove("zans", o -> Store.i(o, "member_id") == me && Store.i(o, "dynamic_id") == Store.i(d, "id"));
            if (!off) {
                JsonObject z = new JsonObject();
                z.addProperty("member_id", me);
                z.addProperty("dynamic_id", Store.i(d, "id"));
                r.s.add("zans", z);
            }
            r.msg(off ? "已取消点赞" : "点赞成功");
            return off ? 0 : 1;
        });
        a.on("/dynamic/make_report", r -> {
            if (!r.has("reason")) {
                throw Req.fail("请选择举报原因");
            }
            JsonObject o = new JsonObject();
            o.addProperty("member_id", r.mid());
            o.addProperty("be_id", r.num("be_id"));
            o.addProperty("type", r.num("type"));
            o.addProperty("reason", r.str("reason"));
            r.s.add("reports", o);
            r.msg("举报成功");
            return null;
        });
        a.on("/dynamic/comments_list", r -> comments(r, "dynamic_comments", "dynamic_id"));
        a.on("/dynamic/publish_comments", r -> comment(r, "dynamic_comments", "dynamic_id", "dynamics"));
        a.on("/dynamic/del_comments", r -> delComment(r, "dynamic_comments"));
        a.on("/crowd/comments_list", r -> comments(r, "crowd_comments", "crowd_id"));
        a.on("/crowd/publish_comments", r -> comment(r, "crowd_comments", "crowd_id", "crowds"));
        a.on("/crowd/del_comments", r -> delComment(r, "crowd_comments"));
        a.on("/common/get_comment_child_num", r -> {
            int id = r.num("com_id");
            return r.s.where("dynamic_comments", o -> Store.i(o, "reply_id") == id).size()
                    + r.s.where("crowd_comments", o -> Store.i(o, "reply_id") == id).size();
        });

        a.on("/store/store_list", r -> {
            String kw = r.str("keyword");
            JsonObject me = r.memberOrNull();
            int mid = me == null ? 0 : Store.i(me, "id");
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject st : r.s.where("stores", o -> (kw.isEmpty() || "null".equals(kw) || Store.s(o, "store_name").contains(kw))
                    && (!r.has("gc_id") || "0".equals(r.str("gc_id")) || r.str("gc_id").equals(Store.s(o, "gc_id")))
                    && (r.num("type") != 1 || MemberApi.follows(r, mid, 2, Store.i(o, "id"))))) {
                String initial = Store.s(st, "initial").isEmpty() ? "#" : Store.s(st, "initial");
                groups.computeIfAbsent(initial, k -> new JsonArray()).add(store(r, st));
            }
            JsonArray out = new JsonArray();
            groups.forEach((k, v) -> {
                JsonObject g = new JsonObject();
                g.addProperty("name", k);
                g.add("store_list", v);
                out.add(g);
            });
            return out;
        });
        a.on("/store/store_detail", r -> store(r, r.s.need("stores", r.num("store_id"))));

        a.on("/crowd/get_crowd_banner", r -> r.s.all("crowd_sliders"));
        a.on("/crowd/crowd_list", r -> {
            String kw = r.str("keyword");
            List<JsonObject> l = r.s.where("crowds", o -> (kw.isEmpty() || "null".equals(kw) || Store.s(o, "name").contains(kw))
                    && (!r.has("gc_id") || "0".equals(r.str("gc_id")) || r.str("gc_id").equals(Store.s(o, "gc_id")))
                    && (!r.has("store_id") || r.str("store_id").equals(Store.s(o, "store_id")))
                    && (r.num("crowd_state") == 0 || r.num("crowd_state") == Store.i(o, "crowd_state")));
            JsonArray out = new JsonArray();
            r.page(l).forEach(o -> out.add(crowd(r, o.getAsJsonObject())));
            return out;
        });
        a.on("/crowd/crowd_detail", r -> {
            JsonObject c = crowd(r, r.s.need("crowds", r.num("crowd_id")));
            JsonArray goods = new JsonArray();
            r.s.where("crowd_goods", o -> Store.i(o, "crowd_id") == Store.i(c, "id")).forEach(o -> goods.add(reward(r, o)));
            c.add("crowd_goods_list", goods);
            return c;
        });
        a.on("/crowd/upd_list", r -> r.page(r.s.where("crowd_updates", o -> Store.i(o, "crowd_id") == r.num("crowd_id"))));
        a.on("/crowd/crowd_goods_list", r -> {
            JsonArray out = new JsonArray();
            r.page(r.s.where("crowd_goods", o -> Store.i(o, "crowd_id") == r.num("crowd_id"))).forEach(o -> {
                // The reward screens show pub_time as it comes: a date text.
                JsonObject v = reward(r, o.getAsJsonObject());
                v.addProperty("pub_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Store.i(v, "pub_time") * 1000L)));
                out.add(v);
            });
            return out;
        });
    }

    /**
     * type 1 store posts, 2 member posts (be_id the store or member); model 2 only be_id's (of that
     * type when given), 1 with a be_id and 3 the posts of whom be_id (default the caller) follows,
     * 1 without one (the search) all posts.
     */
    private static Object dynamics(Req r) {
        JsonObject me = r.memberOrNull();
        int type = r.num("type"), model = r.num("model"), be = r.num("be_id");
        int mid = model != 2 && be != 0 ? be : me == null ? 0 : Store.i(me, "id");
        String kw = "null".equals(r.str("keyword")) ? "" : r.str("keyword");
        List<JsonObject> l = r.s.where("dynamics", o -> (type == 0 || model != 2 || Store.i(o, "type") == type)
                && (model != 2 || be == 0 || Store.i(o, "be_id") == be)
                && (model != 1 && model != 3 || model == 1 && be == 0 || MemberApi.follows(r, mid, Store.i(o, "type") == 1 ? 2 : 1, Store.i(o, "be_id")))
                && (kw.isEmpty() || Store.s(o, "content").contains(kw) || Store.s(o, "title").contains(kw)));
        JsonArray out = new JsonArray();
        r.page(l).forEach(o -> out.add(dynamic(r, o.getAsJsonObject())));
        return out;
    }

    static JsonObject dynamic(Req r, JsonObject d) {
        JsonObject v = Store.copy(d);
        int id = Store.i(d, "id");
        v.addProperty("create_time", date(d));
        JsonObject me = r.memberOrNull();
        int mid = me == null ? 0 : Store.i(me, "id");
        v.addProperty("zan_num", r.s.where("zans", o -> Store.i(o, "dynamic_id") == id).size());
        v.addProperty("my_is_zan", r.s.where("zans", o -> Store.i(o, "dynamic_id") == id && Store.i(o, "member_id") == mid).isEmpty() ? 0 : 1);
        v.addProperty("comments_num", r.s.where("dynamic_comments", o -> Store.i(o, "dynamic_id") == id).size());
        v.addProperty("my_is_col", MemberApi.collected(r, 2, id) ? 1 : 0);
        boolean store = Store.i(d, "type") == 1;
        v.addProperty("col_num", r.s.where("cols", o -> Store.i(o, "type") == 2 && Store.i(o, "be_id") == id).size());
        JsonObject by = r.s.byId(store ? "stores" : "members", Store.i(d, "be_id"));
        if (by != null) {
            v.addProperty("nickname", Store.s(by, store ? "store_name" : "nickname"));
            v.addProperty("avatar", Store.s(by, store ? "store_pic" : "avatar"));
            if (store) {
                v.add("store_info", store(r, by));
                // The collections' posts tab reads every post's author from member_info: a store's post has the store.
                JsonObject author = new JsonObject();
                author.addProperty("id", Store.i(by, "id"));
                author.addProperty("nickname", Store.s(by, "store_name"));
                author.addProperty("avatar", Store.s(by, "store_pic"));
                author.addProperty("my_is_atten", MemberApi.follows(r, mid, 2, Store.i(by, "id")) ? 1 : 0);
                v.add("member_info", author);
            } else {
                v.add("member_info", MemberApi.view(r, by, false));
            }
        }
        v.addProperty("my_is_atten", MemberApi.follows(r, mid, store ? 2 : 1, Store.i(d, "be_id")) ? 1 : 0);
        v.addProperty("is_mine", !store && Store.i(d, "be_id") == mid ? 1 : 0);
        return v;
    }

    static JsonObject store(Req r, JsonObject st) {
        JsonObject v = Store.copy(st);
        int id = Store.i(st, "id");
        JsonObject me = r.memberOrNull();
        v.addProperty("my_is_atten", me != null && MemberApi.follows(r, Store.i(me, "id"), 2, id) ? 1 : 0);
        v.addProperty("atten_count", r.s.where("attens", o -> Store.i(o, "type") == 2 && Store.i(o, "be_id") == id).size());
        v.addProperty("goods_count", r.s.where("goods", o -> Store.i(o, "store_id") == id).size());
        return v;
    }

    /**
     * Moves a raise project on by the clock, before each request: crowd_state 1 before crowd_starttime, 2 until
     * crowd_endtime, then 3 (its target need_price reached) or 4 (failed). When it ends, its paid
     * orders (2) become 3 (众筹成功), or 5 (已退款) with the amount back to the balance.
     */
    static void clock(Req r, JsonObject c) {
        long now = Store.now();
        int id = Store.i(c, "id");
        int state = now < Store.i(c, "crowd_starttime") ? 1 : now < Store.i(c, "crowd_endtime") ? 2
                : Store.d(c, "order_price") >= Store.d(c, "need_price") ? 3 : 4;
        c.addProperty("crowd_state", state);
        if (state < 3) {
            return;
        }
        for (JsonObject o : r.s.where("crowd_orders", x -> Store.i(x, "crowd_id") == id && Store.i(x, "order_state") == 2)) {
            o.addProperty("order_state", state == 3 ? 3 : 5);
            JsonObject m = r.s.byId("members", Store.i(o, "member_id"));
            if (state == 4 && m != null) {
                m.addProperty("available_predeposit", Store.round(Store.d(m, "available_predeposit") + Store.d(o, "total_price")));
                AccountApi.trade(r, m, Store.d(o, "total_price"), "众筹退款", Store.s(o, "order_sn"));
                o.addProperty("back_time", Store.i(c, "crowd_endtime"));
            }
        }
    }

    static JsonObject crowd(Req r, JsonObject c) {
        JsonObject v = Store.copy(c);
        int id = Store.i(c, "id");
        v.addProperty("my_is_col", MemberApi.collected(r, 3, id) ? 1 : 0);
        v.addProperty("col_num", r.s.where("cols", o -> Store.i(o, "type") == 3 && Store.i(o, "be_id") == id).size());
        v.addProperty("comments_count", r.s.where("crowd_comments", o -> Store.i(o, "crowd_id") == id).size());
        v.addProperty("upd_count", r.s.where("crowd_updates", o -> Store.i(o, "crowd_id") == id).size());
        if (Store.s(c, "web_url").isEmpty()) {
            v.addProperty("web_url", ApiServer.HOST + "/h5/crowd_content.html?crowd_id=" + id);
        }
        if (Store.s(c, "upd_list_url").isEmpty()) {
            v.addProperty("upd_list_url", ApiServer.HOST + "/h5/crowd_updates.html?crowd_id=" + id);
            v.addProperty("upd_detail_url", ApiServer.HOST + "/h5/crowd_updates.html?latest=1&crowd_id=" + id);
        }
        JsonObject st = r.s.byId("stores", Store.i(c, "store_id"));
        if (st != null) {
            v.add("store_info", store(r, st));
        }
        return v;
    }

    /** A raise project's reward with the number ordered so far. */
    static JsonObject reward(Req r, JsonObject cg) {
        JsonObject v = Store.copy(cg);
        v.addProperty("order_num", sold(r, cg));
        return v;
    }

    static int sold(Req r, JsonObject cg) {
        return r.s.where("crowd_orders", o -> Store.i(o, "crowd_goods_id") == Store.i(cg, "id") && Store.i(o, "order_state") >= 2)
                .stream().mapToInt(o -> Store.i(o, "total_count")).sum();
    }

    /** What lists show of a member. */
    static JsonObject memberInfo(Req r, int memberId) {
        JsonObject m = r.s.byId("members", memberId), v = new JsonObject();
        v.addProperty("id", memberId);
        for (String f : new String[]{"nickname", "avatar", "sex", "signature", "area"}) {
            v.addProperty(f, Store.s(m, f));
        }
        return v;
    }

    /** Posts and comments show their create_time as a date. */
    static String date(JsonObject o) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.i(o, "create_time") * 1000L));
    }

    /** Top-level comments (reply_id 0) or the replies to reply_id, with their reply counts. */
    private static Object comments(Req r, String coll, String of) {
        int reply = r.num("reply_id"), on = r.num(of);
        JsonObject me = r.memberOrNull();
        int mid = me == null ? 0 : Store.i(me, "id");
        List<JsonObject> l = r.s.where(coll, o -> Store.i(o, "reply_id") == reply && (reply != 0 || Store.i(o, of) == on));
        List<JsonObject> out = new ArrayList<>();
        for (Object o : r.page(l)) {
            JsonObject v = Store.copy((JsonObject) o);
            int id = Store.i(v, "id");
            v.addProperty("create_time", date(v));
            v.addProperty("reply_num", r.s.where(coll, x -> Store.i(x, "reply_id") == id).size());
            v.add("member_info", memberInfo(r, Store.i(v, "member_id")));
            v.addProperty("is_mine", Store.i(v, "member_id") == mid ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    private static Object comment(Req r, String coll, String of, String parents) {
        JsonObject m = r.member();
        if (!r.has("content")) {
            throw Req.fail("请输入评论内容");
        }
        JsonObject parent = r.s.need(parents, r.num(of));
        JsonObject c = new JsonObject();
        c.addProperty(of, Store.i(parent, "id"));
        c.addProperty("reply_id", r.num("reply_id"));
        c.addProperty("member_id", Store.i(m, "id"));
        c.addProperty("nickname", Store.s(m, "nickname"));
        c.addProperty("avatar", Store.s(m, "avatar"));
        c.addProperty("content", r.str("content"));
        JsonObject to = r.s.byId(coll, r.num("reply_id"));
        if (to != null) {
            c.addProperty("reply_nickname", Store.s(to, "nickname"));
            AccountApi.message(r, Store.i(to, "member_id"), 2, "新回复", Store.s(m, "nickname") + "回复了你: " + r.str("content"));
        }
        r.s.add(coll, c);
        r.msg("评论成功");
        return c;
    }

    private static Object delComment(Req r, String coll) {
        JsonObject c = AccountApi.own(r, coll, r.num("comments_id"));
        int id = Store.i(c, "id");
        r.s.remove(coll, o -> o == c || Store.i(o, "reply_id") == id);
        return null;
    }
}
