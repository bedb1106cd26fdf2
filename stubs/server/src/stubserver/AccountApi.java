// Stand-in for the app's API server: the member's account: messages, coupons, points and trade logs,
// bank cards, withdrawal and recharge, addresses, feedback and the counters of the "mine" tab.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class AccountApi {
    static void routes(ApiServer a) {
        a.on("/member/member_num", AccountApi::counts);
        a.on("/member/my_msg_list", r -> {
            int me = r.mid(), type = r.num("type");
            JsonArray out = new JsonArray();
            r.page(r.s.where("messages", o -> Store.i(o, "member_id") == me && (type == 0 || Store.i(o, "type") == type)))
                    .forEach(o -> out.add(msg(o.getAsJsonObject())));
            return out;
        });
        a.on("/member/my_msg_detail", r -> {
            JsonObject m = own(r, "messages", r.num("msg_id"));
            m.addProperty("status", 1);
            return msg(m);
        });
        a.on("/member/make_msg_read", r -> {
            own(r, "messages", r.num("msg_id")).addProperty("status", 1);
            return null;
        });
        // 全部已读 is one button for the whole message screen (type is only the page it stands on).
        a.on("/member/make_all_msg_read", r -> {
            int me = r.mid();
            r.s.where("messages", o -> Store.i(o, "member_id") == me).forEach(o -> o.addProperty("status", 1));
            return null;
        });
        a.on("/member/del_msg", r -> {
            JsonObject m = own(r, "messages", r.num("msg_id"));
            r.s.all("messages").remove(m);
            return null;
        });
        // type: 1 vouchers, 2 discount coupons; the usable ones
        a.on("/member/my_coupon_list", r -> {
            int me = r.mid(), type = r.has("type") ? r.num("type") : 1;
            JsonArray out = new JsonArray();
            r.page(r.s.where("coupons", o -> Store.i(o, "member_id") == me && Store.i(o, "type") == type && couponState(o) == 1))
                    .forEach(o -> out.add(OrderApi.dated(o.getAsJsonObject(), "yyyy.MM.dd", "create_time", "end_time")));
            return out;
        });
        a.on("/member/integral_log", r -> {
            int me = r.mid();
            return r.page(r.s.where("integral_logs", o -> Store.i(o, "member_id") == me));
        });
        a.on("/member/trade_log", r -> {
            int me = r.mid();
            JsonArray out = new JsonArray();
            r.page(r.s.where("trade_logs", o -> Store.i(o, "member_id") == me)).forEach(o -> out.add(money(o.getAsJsonObject())));
            return out;
        });
        a.on("/member/trade_detail", r -> money(own(r, "trade_logs", r.num("trade_id"))));
        a.on("/common/add_feedback", r -> {
            if (!r.has("content")) {
                throw Req.fail("请输入反馈内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("member_id", r.mid());
            f.addProperty("content", r.str("content"));
            r.s.add("feedbacks", f);
            r.msg("感谢您的反馈");
            return null;
        });

        a.on("/member_bank/bank_list", r -> {
            int me = r.mid();
            return r.page(r.s.where("banks", o -> Store.i(o, "member_id") == me));
        });
        a.on("/member_bank/bank_info", r -> own(r, "banks", r.num("bank_id")));
        a.on("/member_bank/add_modify_bank", r -> {
            int me = r.mid();
            if (!r.has("bank_name") || !r.has("name") || !r.has("bank_code")) {
                throw Req.fail("请填写完整的银行卡信息");
            }
            JsonObject b = r.num("bank_id") > 0 ? own(r, "banks", r.num("bank_id")) : new JsonObject();
            b.addProperty("member_id", me);
            for (String f : new String[]{"bank_name", "name", "bank_code"}) {
                b.addProperty(f, r.str(f));
            }
            if (r.num("bank_id") <= 0) {
                r.s.add("banks", b, "bank_id");
            }
            return null;
        });
        a.on("/member_bank/del_bank", r -> {
            r.s.all("banks").remove(own(r, "banks", r.num("bank_id")));
            return null;
        });
        a.on("/member_bank/withdrawal", r -> {
            JsonObject m = r.member();
            JsonObject bank = own(r, "banks", r.num("bank_id"));
            double amount = r.dbl("amount");
            if (amount <= 0) {
                throw Req.fail("请输入提现金额");
            }
            r.charge(m, amount);
            m.addProperty("freeze_predeposit", Store.round(Store.d(m, "freeze_predeposit") + amount));
            JsonObject w = new JsonObject();
            w.addProperty("member_id", Store.i(m, "id"));
            w.addProperty("bank_id", Store.i(bank, "id"));
            w.addProperty("bank_name", Store.s(bank, "bank_name"));
            w.addProperty("bank_code", Store.s(bank, "bank_code"));
            w.addProperty("name", Store.s(bank, "name"));
            w.addProperty("amount", amount);
            w.addProperty("order_state", 1);
            r.s.add("withdrawals", w);
            trade(r, m, -amount, "提现到" + Store.s(bank, "bank_name"), "");
            r.msg("提现申请已提交");
            return null;
        });
        a.on("/member_bank/recharge", r -> {
            JsonObject m = r.member();
            double total = r.dbl("total_price");
            if (total <= 0) {
                throw Req.fail("请输入充值金额");
            }
            // The money comes through a third-party payment the app does itself: only the order is made.
            JsonObject o = new JsonObject();
            o.addProperty("member_id", Store.i(m, "id"));
            o.addProperty("total_price", total);
            o.addProperty("payment_code", r.str("payment_code"));
            o.addProperty("order_state", "0");
            o.addProperty("order_sn", OrderApi.sn());
            r.s.add("recharges", o, "order_id");
            return thirdParty(Store.copy(o));
        });

        a.on("/address/address_list", r -> {
            int me = r.mid();
            return r.s.where("addresses", o -> Store.i(o, "member_id") == me);
        });
        a.on("/address/address_info", r -> own(r, "addresses", r.num("address_id")));
        a.on("/MemberAddress/member_default_address", r -> {
            int me = r.mid();
            List<JsonObject> l = r.s.where("addresses", o -> Store.i(o, "member_id") == me);
            for (JsonObject o : l) {
                if (Store.i(o, "is_default") == 1) {
                    return o;
                }
            }
            if (l.isEmpty()) {
                throw Req.fail("暂无收货地址");
            }
            return l.get(0);
        });
        a.on("/address/add_modify_address", r -> {
            int me = r.mid();
            if (!r.has("name") || !r.has("mobile") || !r.has("address")) {
                throw Req.fail("请填写完整的收货信息");
            }
            boolean edit = r.num("address_id") > 0;
            JsonObject o = edit ? own(r, "addresses", r.num("address_id")) : new JsonObject();
            o.addProperty("member_id", me);
            for (String f : new String[]{"name", "mobile", "address", "detail"}) {
                o.addProperty(f, r.str(f));
            }
            o.addProperty("is_default", r.num("is_default"));
            if (!edit) {
                r.s.add("addresses", o, "address_id");
            }
            if (r.num("is_default") == 1 || r.s.where("addresses", x -> Store.i(x, "member_id") == me).size() == 1) {
                setDefault(r, me, o);
            }
            return null;
        });
        a.on("/address/set_default", r -> {
            setDefault(r, r.mid(), own(r, "addresses", r.num("address_id")));
            return null;
        });
        a.on("/address/del_address", r -> {
            r.s.all("addresses").remove(own(r, "addresses", r.num("address_id")));
            return null;
        });
        a.on("/common/area_list", r -> {
            JsonObject areas = r.s.one("areas");
            return areas.has("list") ? areas.get("list") : new JsonArray();
        });
    }

    /** A record of the calling member, or "not found". */
    static JsonObject own(Req r, String coll, int id) {
        int me = r.mid();
        JsonObject o = r.s.byId(coll, id);
        if (o == null || Store.i(o, "member_id") != me) {
            throw Req.fail("数据不存在");
        }
        return o;
    }

    private static void setDefault(Req r, int me, JsonObject def) {
        r.s.where("addresses", o -> Store.i(o, "member_id") == me).forEach(o -> o.addProperty("is_default", 0));
        def.addProperty("is_default", 1);
    }

    /** 1 usable, 2 used, 3 expired. */
    static int couponState(JsonObject c) {
        if (Store.i(c, "status") == 2) {
            return 2;
        }
        long end = Store.i(c, "end_time");
        return end > 0 && end < Store.now() ? 3 : 1;
    }

    /** Logs a change of the balance (already made) with its sign. */
    static void trade(Req r, JsonObject m, double money, String description, String orderSn) {
        JsonObject t = new JsonObject();
        t.addProperty("member_id", Store.i(m, "id"));
        t.addProperty("money", Store.round(Math.abs(money)));
        t.addProperty("in_out", money >= 0 ? 1 : 2);
        t.addProperty("description", description);
        t.addProperty("order_sn", orderSn);
        t.addProperty("available_predeposit", Store.d(m, "available_predeposit"));
        t.addProperty("time", time());
        r.s.add("trade_logs", t);
    }

    /** Adds (or with a negative amount takes) points and logs it. */
    static void integral(Req r, JsonObject m, int points, String description) {
        int have = Store.i(m, "integral");
        if (have + points < 0) {
            throw Req.fail("积分不足");
        }
        m.addProperty("integral", have + points);
        JsonObject t = new JsonObject();
        t.addProperty("member_id", Store.i(m, "id"));
        t.addProperty("integral", Math.abs(points));
        t.addProperty("in_out", points >= 0 ? 1 : 2);
        t.addProperty("description", description);
        t.addProperty("time", time());
        r.s.add("integral_logs", t);
    }

    static void message(Req r, int memberId, int type, String title, String content) {
        JsonObject t = new JsonObject();
        t.addProperty("member_id", memberId);
        t.addProperty("type", type);
        t.addProperty("title", title);
        t.addProperty("content", content);
        t.addProperty("status", 0);
        r.s.add("messages", t);
    }

    /** A trade log entry as the app reads it: the amount as text with two decimals. */
    private static JsonObject money(JsonObject o) {
        JsonObject v = Store.copy(o);
        v.addProperty("money", String.format("%.2f", Store.d(o, "money")));
        return v;
    }

    /** A message as the app reads it: the time as text. */
    private static JsonObject msg(JsonObject o) {
        JsonObject v = Store.copy(o);
        v.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.i(o, "create_time") * 1000L)));
        return v;
    }

    /** Adds what the Alipay (sign) and WeChat (PayReq fields) payers take; they answer unpaid here. */
    static JsonObject thirdParty(JsonObject o) {
        String sn = Store.s(o, "order_sn");
        // This sign is only the order number and amount, with no signature; Alipay's app payment
        // takes an order string that carries a signature.
        o.addProperty("sign", "out_trade_no=" + sn + "&total_amount=" + Store.s(o, "total_price"));
        // appid and partnerid are fixed texts and prepayid is made from the order number, whereas
        // a WeChat Pay PayReq needs a prepay id issued by WeChat's unified order call.
        String[][] wx = {{"appid", "wx-stub"}, {"partnerid", "stub"}, {"prepayid", "wx" + sn}, {"package", "Sign=WXPay"},
                {"noncestr", sn}, {"timestamp", String.valueOf(Store.now())}};
        for (String[] f : wx) {
            o.addProperty(f[0], f[1]);
        }
        return o;
    }

    static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Object counts(Req r) {
        int me = r.mid();
        JsonObject n = new JsonObject();
        n.addProperty("no_read_msg_count", r.s.where("messages", o -> Store.i(o, "member_id") == me && Store.i(o, "status") == 0).size());
        String[] orderCounts = {null, "order_pay_count", "order_sedding_count", "order_new_count", "order_com_count"};
        for (int st = 1; st <= 4; st++) {
            int state = st;
            n.addProperty(orderCounts[st], r.s.where("orders", o -> Store.i(o, "member_id") == me && Store.i(o, "order_state") == state).size());
        }
        n.addProperty("quannum", r.s.where("coupons", o -> Store.i(o, "member_id") == me && couponState(o) == 1).size());
        n.addProperty("lot_num", r.s.where("lots", o -> Store.i(o, "member_id") == me).size());
        n.addProperty("auction_num", r.s.where("bids", o -> Store.i(o, "member_id") == me).stream().map(o -> Store.i(o, "goods_id")).distinct().count());
        List<JsonObject> lucks = r.s.where("lucks", o -> Store.i(o, "member_id") == me);
        n.addProperty("luck_num", lucks.size());
        n.addProperty("luck_amount", String.valueOf(lucks.stream().mapToInt(o -> Store.i(o, "integral")).sum()));
        List<JsonObject> crowd = r.s.where("crowd_orders", o -> Store.i(o, "member_id") == me);
        n.addProperty("all_crowd_count", crowd.size());
        n.addProperty("zhichi_crowd_count", crowd.stream().filter(o -> Store.i(o, "order_state") == 2).count());
        n.addProperty("suc_crowd_count", crowd.stream().filter(o -> Store.i(o, "order_state") == 3).count());
        n.addProperty("back_crowd_count", crowd.stream().filter(o -> Store.i(o, "order_state") == 5).count());
        n.addProperty("expo_count", r.s.where("expo_orders", o -> Store.i(o, "member_id") == me).size());
        return n;
    }
}
