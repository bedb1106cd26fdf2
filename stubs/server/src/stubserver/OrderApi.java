// Stand-in for the app's API server: cart, goods orders, bond orders and
// raise (crowd) orders. Balance payments check the pay password and take the money; third-party
// payments are not done here (the order stays unpaid).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class OrderApi {
    /** Goods order states, as the app's OrderType: 1 to pay, 2 to ship, 3 to receive, 4 to comment, 5 done, 0 cancelled. */
    static final int ALL = 1001;
    private static int serial = 1000;

    static void routes(ApiServer a) {
        a.on("/cart/cart_list", r -> {
            int me = r.mid();
            JsonArray out = new JsonArray();
            for (JsonObject c : r.s.where("carts", o -> Store.i(o, "member_id") == me)) {
                out.add(cartView(r, c));
            }
            return out;
        });
        a.on("/cart/add_cart", OrderApi::addCart);
        a.on("/cart/add_cart_v2", OrderApi::addCart);
        a.on("/cart/cart_edit_quantity", r -> {
            if (r.num("num") <= 0) {
                throw Req.fail("数量至少为1");
            }
            JsonObject c = AccountApi.own(r, "carts", r.num("cart_id"));
            checkStock(r, r.s.byId("goods", Store.i(c, "goods_id")), c, r.num("num"));
            c.addProperty("goods_num", r.num("num"));
            return null;
        });
        a.on("/cart/del_cart", r -> {
            int me = r.mid();
            // one cart id, or the checked rows' cart ids joined by commas
            List<String> ids = r.ids("cart_id");
            r.s.remove("carts", o -> Store.i(o, "member_id") == me && ids.contains(Store.s(o, "id")));
            return null;
        });
        a.on("/cart/cart_total", r -> {
            int me = r.mid();
            int count = 0;
            double total = 0;
            for (JsonObject c : r.s.where("carts", o -> Store.i(o, "member_id") == me)) {
                JsonObject g = r.s.byId("goods", Store.i(c, "goods_id"));
                count += Store.i(c, "goods_num");
                total += Store.i(c, "goods_num") * (g == null ? 0 : Store.d(spec(g, Store.i(c, "spec_id")), "spec_price"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("goods_num", count);
            o.addProperty("total", count);
            o.addProperty("total_price", Store.round(total));
            return o;
        });

        a.on("/order/buy_step1_v2", r -> {
            JsonObject m = r.member();
            List<JsonObject> items = items(r, m);
            JsonObject o = new JsonObject();
            JsonArray goods = new JsonArray();
            double amount = 0;
            for (JsonObject it : items) {
                goods.add(it);
                amount += Store.d(it, "price") * Store.i(it, "goods_num");
            }
            // coupon_list_1: vouchers (type 1, pre_amount off), coupon_list_2: discount coupons (type 2), usable from full_amount on
            JsonArray vouchers = new JsonArray(), discounts = new JsonArray();
            for (JsonObject c : r.s.where("coupons", c -> Store.i(c, "member_id") == Store.i(m, "id") && AccountApi.couponState(c) == 1
                    && usable(c, items))) {
                (Store.i(c, "type") == 2 ? discounts : vouchers).add(dated(c, "yyyy.MM.dd", "start_time", "end_time"));
            }
            o.add("goods_list", goods);
            o.addProperty("goods_amount", Store.round(amount));
            o.addProperty("coupon_count", vouchers.size() + discounts.size());
            JsonObject cw = new JsonObject();
            cw.add("coupon_list_1", vouchers);
            cw.add("coupon_list_2", discounts);
            o.add("coupon_list", cw);
            o.addProperty("freight_type", 1);
            o.addProperty("freight_price_amount", "0.00");
            return o;
        });
        a.on("/order/buy_step2_v2", r -> {
            JsonObject m = r.member();
            List<JsonObject> items = items(r, m);
            JsonObject addr = AccountApi.own(r, "addresses", r.num("address_id"));
            double amount = 0;
            int count = 0;
            JsonArray goods = new JsonArray();
            for (JsonObject it : items) {
                int same = items.stream().filter(x -> Store.i(x, "goods_id") == Store.i(it, "goods_id")).mapToInt(x -> Store.i(x, "goods_num")).sum();
                if (Store.i(it, "stock") > 0 && same > Store.i(it, "stock")) {
                    throw Req.fail("库存不足");
                }
                amount += Store.d(it, "price") * Store.i(it, "goods_num");
                count += Store.i(it, "goods_num");
                goods.add(snap(it));
            }
            double off = 0;
            if (r.num("mc_id") > 0) {
                JsonObject c = AccountApi.own(r, "coupons", r.num("mc_id"));
                if (AccountApi.couponState(c) != 1 || !usable(c, items)) {
                    throw Req.fail("优惠券不可用");
                }
                double base = couponBase(c, items);
                off = Store.i(c, "type") == 2 ? Store.round(base * (1 - ratio(Store.s(c, "dis_ratio")))) : Math.min(base, Store.d(c, "pre_amount"));
                c.addProperty("status", 2);
            }
            JsonObject o = newOrder(r, m, "orders", Store.round(amount - off));
            o.add("snap_items", goods);
            o.addProperty("order_type", 1);
            o.addProperty("goods_amount", Store.round(amount));
            o.addProperty("coupon_price", off);
            o.addProperty("freight_type", 1);
            o.addProperty("freight", 0.0);
            o.addProperty("total_count", count);
            o.add("snap_address", snapAddress(addr));
            o.addProperty("lot_num_id", r.str("lot_num_id"));
            for (JsonObject it : items) {
                if (r.num("if_cart") == 1) {
                    r.s.remove("carts", c -> Store.i(c, "member_id") == Store.i(m, "id") && Store.i(c, "goods_id") == Store.i(it, "goods_id")
                            && Store.i(c, "spec_id") == Store.i(it, "spec_id"));
                }
                JsonObject g = r.s.byId("goods", Store.i(it, "goods_id"));
                if (g != null) {
                    g.addProperty("stock", Math.max(0, Store.i(g, "stock") - Store.i(it, "goods_num")));
                }
            }
            return payBean(o);
        });
        a.on("/order/buy_step3", r -> {
            Object res = pay(r, "orders", "商品订单", 2);
            // A paid order of a won lot marks that lot bought.
            JsonObject o = AccountApi.own(r, "orders", r.num("order_id"));
            for (JsonObject l : r.s.where("lots", x -> Store.i(x, "member_id") == Store.i(o, "member_id") && Store.i(x, "lot_state") == 1
                    && Store.i(o, "order_state") == 2 && ofLot(o, x))) {
                l.addProperty("lot_state", 3);
            }
            return res;
        });
        a.on("/order/my_order_list", r -> {
            int me = r.mid(), st = r.has("order_state") ? r.num("order_state") : ALL;
            return r.page(r.s.where("orders", o -> Store.i(o, "member_id") == me && (st == ALL || Store.i(o, "order_state") == st)));
        });
        a.on("/order/my_order_detail", r -> dated(AccountApi.own(r, "orders", r.num("order_id")), "yyyy-MM-dd HH:mm",
                "create_time", "pub_time", "pay_time", "finish_time"));
        a.on("/order/cancel_order", r -> state(r, 1, 0, "订单已取消"));
        a.on("/order/ok_order", r -> state(r, 3, 4, "已确认收货"));
        a.on("/order/del_order", r -> {
            JsonObject o = AccountApi.own(r, "orders", r.num("order_id"));
            int st = Store.i(o, "order_state");
            if (st != 0 && st != 4 && st != 5) {
                throw Req.fail("该订单不能删除");
            }
            r.s.all("orders").remove(o);
            return null;
        });
        a.on("/order/get_order_goods_com_list", r -> {
            JsonObject o = AccountApi.own(r, "orders", r.num("order_id"));
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : o.getAsJsonArray("snap_items")) {
                JsonObject v = Store.copy(e.getAsJsonObject());
                JsonArray labels = new JsonArray();
                for (JsonObject l : r.s.all("comment_labels")) {
                    JsonObject x = Store.copy(l);
                    x.addProperty("goods_id", Store.i(v, "goods_id"));
                    labels.add(x);
                }
                v.add("com_list", labels);
                out.add(v);
            }
            return out;
        });
        a.on("/order/make_comments", r -> {
            JsonObject m = r.member();
            JsonObject o = AccountApi.own(r, "orders", r.num("order_id"));
            if (Store.i(o, "order_state") != 4) {
                throw Req.fail("该订单不能评价");
            }
            // com_str: "goods_id|label_id,..."
            for (String pick : r.ids("com_str")) {
                String[] gl = pick.split("\\|");
                if (gl.length == 2) {
                    JsonObject c = new JsonObject();
                    c.addProperty("member_id", Store.i(m, "id"));
                    c.addProperty("order_id", Store.i(o, "id"));
                    c.addProperty("goods_id", Integer.parseInt(gl[0].trim()));
                    c.addProperty("label_id", Integer.parseInt(gl[1].trim()));
                    r.s.add("goods_comments", c);
                }
            }
            o.addProperty("is_comments", 1);
            o.addProperty("order_state", 5);
            return null;
        });
        a.on("/order/add_bond_order", r -> {
            JsonObject m = r.member();
            JsonObject g = r.s.need("goods", r.num("goods_id"));
            JsonObject o = newOrder(r, m, "bonds", Store.d(g, "bond_price"));
            o.addProperty("goods_id", Store.i(g, "id"));
            o.addProperty("goods_name", Store.s(g, "name"));
            o.addProperty("goods_image", Store.s(g, "image"));
            o.addProperty("bond_price", Store.d(g, "bond_price"));
            // Bonds: 0 unpaid, 1 paid (to be refunded), 2 refunded, 3 deducted, as the deposit list reads.
            o.addProperty("order_state", 0);
            return payBean(o);
        });
        a.on("/order/pay_bond_order", r -> pay(r, "bonds", "竞拍保证金", 0, 1));

        a.on("/crowd/add_crowd_order", r -> {
            JsonObject m = r.member();
            JsonObject cg = r.s.need("crowd_goods", r.num("crowd_goods_id"));
            int count = Math.max(1, r.num("total_count"));
            JsonObject addr = AccountApi.own(r, "addresses", r.num("address_id"));
            int bought = r.s.where("crowd_orders", x -> Store.i(x, "crowd_goods_id") == Store.i(cg, "id") && Store.i(x, "member_id") == Store.i(m, "id")
                    && Store.i(x, "order_state") >= 2).stream().mapToInt(x -> Store.i(x, "total_count")).sum();
            if (Store.i(cg, "is_limit") == 1 && (Store.i(cg, "one_limit") > 0 && bought + count > Store.i(cg, "one_limit")
                    || Store.i(cg, "all_limit") > 0 && SocialApi.sold(r, cg) + count > Store.i(cg, "all_limit"))) {
                throw Req.fail("超出限购数量");
            }
            JsonObject o = newOrder(r, m, "crowd_orders", Store.round(Store.d(cg, "price") * count));
            o.addProperty("crowd_goods_id", Store.i(cg, "id"));
            o.addProperty("crowd_id", Store.i(cg, "crowd_id"));
            o.addProperty("total_count", count);
            o.addProperty("order_type", 2);
            o.add("snap_address", snapAddress(addr));
            JsonObject snap = new JsonObject();
            snap.addProperty("goods_id", Store.i(cg, "id"));
            snap.addProperty("name", Store.s(cg, "name"));
            snap.addProperty("image", Store.s(cg, "image"));
            snap.addProperty("price", Store.s(cg, "price"));
            snap.addProperty("cart_num", count);
            snap.add("goods_spec", new JsonArray());
            JsonArray snaps = new JsonArray();
            snaps.add(snap);
            o.add("snap_items", snaps);
            o.addProperty("back_time", Store.i(cg, "back_time"));
            return payBean(o);
        });
        a.on("/crowd/pay_crowd_order", r -> {
            JsonObject o = AccountApi.own(r, "crowd_orders", r.num("order_id"));
            Object res = pay(r, "crowd_orders", "众筹支持", 2);
            if (Store.i(o, "order_state") == 2) {
                JsonObject c = r.s.byId("crowds", Store.i(o, "crowd_id"));
                if (c != null) {
                    c.addProperty("order_price", Store.round(Store.d(c, "order_price") + Store.d(o, "total_price")));
                    c.addProperty("order_count", Store.i(c, "order_count") + 1);
                }
            }
            return res;
        });
        a.on("/crowd/my_crowd_order_list", r -> {
            int me = r.mid(), st = r.num("order_state");
            JsonArray out = new JsonArray();
            r.page(r.s.where("crowd_orders", o -> Store.i(o, "member_id") == me && (st == 0 || st == ALL || Store.i(o, "order_state") == st)))
                    .forEach(o -> out.add(crowdOrder(r, o.getAsJsonObject())));
            return out;
        });
        a.on("/crowd/my_crowd_order_detail", r -> {
            JsonObject o = AccountApi.own(r, "crowd_orders", r.num("order_id")), v = crowdOrder(r, o);
            // The detail reads crowd_state as the order's result: 0 未开始, 1 已开始, 2 已支持,
            // 3 众筹成功, 5 已退款, 7 众筹失败 (an order unpaid when its project failed).
            if (v.has("crowd_info")) {
                int os = Store.i(o, "order_state"), cs = Store.i(v.getAsJsonObject("crowd_info"), "crowd_state");
                v.getAsJsonObject("crowd_info").addProperty("crowd_state", os >= 3 ? os : cs == 1 ? 0 : cs == 2 ? (os == 2 ? 2 : 1) : cs == 3 ? 3 : 7);
            }
            return v;
        });
    }

    static String sn() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (++serial);
    }

    static JsonObject newOrder(Req r, JsonObject m, String coll, double total) {
        JsonObject o = new JsonObject();
        o.addProperty("member_id", Store.i(m, "id"));
        o.addProperty("order_sn", sn());
        o.addProperty("total_price", Store.round(total));
        o.addProperty("order_state", 1);
        o.addProperty("pub_time", Store.now());
        return r.s.add(coll, o, "order_id");
    }

    private static JsonObject payBean(JsonObject o) {
        JsonObject p = Store.copy(o);
        p.addProperty("pay_sn", Store.s(o, "order_sn"));
        p.addProperty("pay_amount", Store.d(o, "total_price"));
        return p;
    }

    /** Pays an order of coll from the balance (then to state paid), or leaves it to a third party. */
    static Object pay(Req r, String coll, String what, int paid) {
        return pay(r, coll, what, 1, paid);
    }

    static Object pay(Req r, String coll, String what, int unpaid, int paid) {
        JsonObject m = r.member();
        JsonObject o = AccountApi.own(r, coll, r.num("order_id"));
        if (Store.i(o, "order_state") != unpaid) {
            throw Req.fail("订单状态已改变");
        }
        String code = r.str("payment_code");
        o.addProperty("payment_code", code);
        if ("wxpay".equals(code)) {
            return AccountApi.thirdParty(Store.copy(o));
        }
        if (!"balance".equals(code) && !"predeposit".equals(code)) {
            return "out_trade_no=" + Store.s(o, "order_sn") + "&total_amount=" + Store.s(o, "total_price");
        }
        r.payPwd(m);
        double total = Store.d(o, "total_price");
        r.charge(m, total);
        AccountApi.trade(r, m, -total, what, Store.s(o, "order_sn"));
        o.addProperty("order_state", paid);
        o.addProperty("pay_time", Store.now());
        r.msg("支付成功");
        return "1";
    }

    /** A copy with the given times (seconds) as the screens show them; 0 gives "". */
    static JsonObject dated(JsonObject o, String pattern, String... fields) {
        JsonObject v = Store.copy(o);
        for (String f : fields) {
            long t = Store.i(o, f);
            v.addProperty(f, t == 0 ? "" : new java.text.SimpleDateFormat(pattern).format(new java.util.Date(t * 1000)));
        }
        return v;
    }

    /** What a coupon applies to: all the goods, or a store's coupon (s_id) its own goods only. */
    private static double couponBase(JsonObject c, List<JsonObject> items) {
        double base = 0;
        for (JsonObject it : items) {
            if (Store.i(c, "s_id") == 0 || Store.i(c, "s_id") == Store.i(it, "store_id")) {
                base += Store.d(it, "price") * Store.i(it, "goods_num");
            }
        }
        return base;
    }

    private static boolean usable(JsonObject c, List<JsonObject> items) {
        double base = couponBase(c, items);
        return base > 0 && base >= Store.d(c, "full_amount");
    }

    /** A discount written "8" (8折) or "0.8". */
    private static double ratio(String dis) {
        double d = dis.isEmpty() ? 1 : Double.parseDouble(dis);
        return d > 1 ? d / 10 : d;
    }

    private static Object state(Req r, int from, int to, String msg) {
        JsonObject o = AccountApi.own(r, "orders", r.num("order_id"));
        if (Store.i(o, "order_state") != from) {
            throw Req.fail("订单状态已改变");
        }
        if (to == 0) {
            cancel(r, o);
        } else {
            o.addProperty("order_state", to);
        }
        if (to == 4) {
            o.addProperty("finish_time", Store.now());
        }
        r.msg(msg);
        return null;
    }

    /** Cancels a goods order (0): each of its lines' goods_num goes back to its goods' stock. */
    static void cancel(Req r, JsonObject o) {
        o.addProperty("order_state", 0);
        for (com.google.gson.JsonElement e : o.getAsJsonArray("snap_items")) {
            JsonObject g = r.s.byId("goods", Store.i(e.getAsJsonObject(), "goods_id"));
            if (g != null) {
                g.addProperty("stock", Store.i(g, "stock") + Store.i(e.getAsJsonObject(), "cart_num"));
            }
        }
    }

    /** Refuses num when it and the member's cart rows of the goods (but row) go over its stock. */
    private static void checkStock(Req r, JsonObject g, JsonObject row, int num) {
        int inCart = r.s.where("carts", o -> o != row && Store.i(o, "member_id") == r.mid() && Store.i(o, "goods_id") == Store.i(g, "id"))
                .stream().mapToInt(o -> Store.i(o, "goods_num")).sum();
        if (Store.i(g, "stock") > 0 && inCart + num > Store.i(g, "stock")) {
            throw Req.fail("库存不足");
        }
    }

    private static Object addCart(Req r) {
        int me = r.mid();
        JsonObject g = r.s.need("goods", r.num("goods_id"));
        int num = Math.max(1, r.num("num"));
        checkStock(r, g, null, num);
        for (JsonObject c : r.s.where("carts", o -> Store.i(o, "member_id") == me && Store.i(o, "goods_id") == Store.i(g, "id")
                && Store.i(o, "spec_id") == r.num("spec_id"))) {
            c.addProperty("goods_num", Store.i(c, "goods_num") + num);
            r.msg("已加入购物车");
            return null;
        }
        JsonObject c = new JsonObject();
        c.addProperty("member_id", me);
        c.addProperty("goods_id", Store.i(g, "id"));
        c.addProperty("goods_num", num);
        c.addProperty("spec_id", r.num("spec_id"));
        r.s.add("carts", c, "cart_id");
        r.msg("已加入购物车");
        return null;
    }

    private static JsonObject cartView(Req r, JsonObject c) {
        JsonObject v = Store.copy(c);
        JsonObject g = r.s.byId("goods", Store.i(c, "goods_id"));
        if (g != null) {
            JsonObject gv = GoodsApi.view(r, g, false);
            gv.add("choose_spec_info", spec(g, Store.i(c, "spec_id")));
            v.add("goods_info", gv);
        }
        return v;
    }

    /** The goods' spec of that id, its first, or one made from its price. */
    static JsonObject spec(JsonObject g, int specId) {
        JsonObject first = null;
        if (g.has("goods_spec") && g.get("goods_spec").isJsonArray()) {
            for (com.google.gson.JsonElement e : g.getAsJsonArray("goods_spec")) {
                JsonObject sp = e.getAsJsonObject();
                if (Store.i(sp, "id") == specId) {
                    return sp;
                }
                first = first == null ? sp : first;
            }
        }
        if (first == null) {
            first = new JsonObject();
            first.addProperty("id", 0);
            first.addProperty("spec_name", "默认");
            first.addProperty("spec_price", Store.s(g, "price"));
        }
        return first;
    }

    /**
     * The goods bought, from cart_id "spec_id|num,..." (or "goods_id|num", as a passed-in lot or the
     * limited list sends it): spec ids never meet goods ids.
     */
    private static List<JsonObject> items(Req r, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : r.ids("cart_id")) {
            if (t.isEmpty()) {
                continue;
            }
            String[] part = t.split("\\|");
            int id = Integer.parseInt(part[0].trim()), num = part.length > 1 ? Integer.parseInt(part[1].trim()) : 1;
            JsonObject g = null;
            for (JsonObject x : r.s.all("goods")) {
                if (id > 0 && Store.i(spec(x, id), "id") == id) {
                    g = x;
                    break;
                }
            }
            g = g != null ? g : r.s.need("goods", id);
            JsonObject sp = spec(g, id);
            JsonObject v = GoodsApi.view(r, g, false);
            v.addProperty("goods_id", Store.i(g, "id"));
            v.addProperty("spec_id", Store.i(sp, "id"));
            v.add("choose_spec_info", sp);
            v.addProperty("price", Store.s(sp, "spec_price"));
            v.addProperty("goods_num", num);
            out.add(v);
        }
        if (out.isEmpty()) {
            throw Req.fail("请选择商品");
        }
        return out;
    }

    private static JsonObject crowdOrder(Req r, JsonObject o) {
        JsonObject v = Store.copy(o);
        JsonObject c = r.s.byId("crowds", Store.i(o, "crowd_id")), cg = r.s.byId("crowd_goods", Store.i(o, "crowd_goods_id"));
        if (c != null) {
            v.add("crowd_info", SocialApi.crowd(r, c));
        }
        if (cg != null) {
            v.add("crowd_goods_info", SocialApi.reward(r, cg));
        }
        return v;
    }

    private static JsonObject snapAddress(JsonObject addr) {
        JsonObject a = new JsonObject();
        for (String f : new String[]{"name", "mobile", "address", "detail"}) {
            a.addProperty(f, Store.s(addr, f));
        }
        return a;
    }

    /**
     * Whether a goods order buys the lot (of its own member): the lot of its lot_num_id, or, when it
     * carries none (the limited list's 购买), the lot of a goods in the order.
     */
    static boolean ofLot(JsonObject order, JsonObject lot) {
        if (!Store.s(order, "lot_num_id").isEmpty()) {
            return Store.s(order, "lot_num_id").equals(Store.s(lot, "lot_num"));
        }
        for (com.google.gson.JsonElement e : order.getAsJsonArray("snap_items")) {
            if (Store.i(e.getAsJsonObject(), "goods_id") == Store.i(lot, "goods_id")) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject snap(JsonObject it) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"goods_id", "name", "image", "price", "spec_id", "type"}) {
            o.add(f, it.get(f));
        }
        o.addProperty("cart_num", Store.i(it, "goods_num"));
        JsonArray specs = new JsonArray();
        specs.add(it.get("choose_spec_info"));
        o.add("goods_spec", specs);
        return o;
    }
}
