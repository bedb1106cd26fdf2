// Stand-in for the app's API server: entry tickets and expos (exhibitions) with their orders and
// the check-in of an expo ticket. An expo order (the app's ticket) is 0 unpaid, 1 paid and waiting
// for its check, 2 checked.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class ExpoApi {
    static void routes(ApiServer a) {
        a.on("/ticket/ticket_list", r -> r.s.all("tickets"));
        a.on("/ticket/add_order_step1", r -> {
            JsonObject m = r.member();
            JsonObject t = r.s.need("tickets", r.num("ticket_id"));
            JsonObject o = OrderApi.newOrder(r, m, "ticket_orders", Store.d(t, "price"));
            o.addProperty("ticket_id", Store.i(t, "id"));
            o.addProperty("title", Store.s(t, "title"));
            o.addProperty("price", Store.d(t, "price"));
            o.addProperty("time", Store.i(t, "time"));
            o.addProperty("end_time", Store.now() + Store.i(t, "time") * 86400);
            o.addProperty("status", 0);
            // ticket orders: 0 to pay, 1 to use, 2 used (as the coupon list reads them)
            o.addProperty("order_state", 0);
            return o;
        });
        a.on("/ticket/add_order_step2", r -> {
            r.p.put("order_id", r.str("ticket_order_id"));
            return OrderApi.pay(r, "ticket_orders", "购买入场券", 0, 1);
        });
        a.on("/ticket/my_ticket_order_list", r -> {
            int me = r.mid();
            JsonArray out = new JsonArray();
            r.page(r.s.where("ticket_orders", o -> Store.i(o, "member_id") == me && Store.i(o, "order_state") >= 1))
                    .forEach(o -> out.add(OrderApi.dated(o.getAsJsonObject(), "yyyy.MM.dd", "end_time")));
            return out;
        });
        a.on("/ticket/use_ticket", r -> {
            if (!r.has("order_id")) {
                int me = r.mid();
                return r.page(r.s.where("ticket_orders", o -> Store.i(o, "member_id") == me && Store.i(o, "order_state") >= 1));
            }
            JsonObject o = AccountApi.own(r, "ticket_orders", r.num("order_id"));
            if (Store.i(o, "order_state") != 1) {
                throw Req.fail("该入场券不可使用");
            }
            o.addProperty("order_state", 2);
            o.addProperty("status", 1);
            o.addProperty("use_time", Store.now());
            return null;
        });

        a.on("/expo/expo_list", r -> {
            JsonArray out = new JsonArray();
            r.page(r.s.all("expos")).forEach(e -> out.add(expo(r, e.getAsJsonObject())));
            return out;
        });
        a.on("/expo/expo_detail", r -> expo(r, r.s.need("expos", r.num("expo_id"))));
        a.on("/expo/add_order", r -> {
            JsonObject m = r.member();
            JsonObject e = r.s.need("expos", r.num("expo_id"));
            if (!r.has("name") || !r.has("mobile")) {
                throw Req.fail("请填写姓名和手机号");
            }
            double price = Store.d(e, "price");
            JsonObject o = OrderApi.newOrder(r, m, "expo_orders", price);
            o.addProperty("expo_id", Store.i(e, "id"));
            o.addProperty("name", r.str("name"));
            o.addProperty("mobile", r.str("mobile"));
            o.addProperty("payment_code", r.str("payment_code"));
            o.addProperty("check_id", 0);
            o.addProperty("order_state", 0);
            if (price <= 0) {
                o.addProperty("order_state", 1);
                o.addProperty("pay_time", Store.now());
            }
            return AccountApi.thirdParty(expoOrder(r, o));
        });
        a.on("/expo/my_expo_order_list", r -> {
            int me = r.mid();
            JsonArray out = new JsonArray();
            r.page(r.s.where("expo_orders", o -> Store.i(o, "member_id") == me)).forEach(o -> out.add(expoOrder(r, o.getAsJsonObject())));
            return out;
        });
        a.on("/expo/my_expo_order_detail", r -> expoOrder(r, AccountApi.own(r, "expo_orders", r.num("expo_order_id"))));
        a.on("/expo/verification_expo_order", r -> {
            r.member();
            JsonObject o = r.s.need("expo_orders", r.num("expo_order_id"));
            if (Store.i(o, "order_state") != 1) {
                throw Req.fail(Store.i(o, "order_state") == 2 ? "该门票已核销" : "该门票未支付");
            }
            o.addProperty("order_state", 2);
            o.addProperty("check_id", r.mid());
            o.addProperty("finished_time", Store.now());
            return expoOrder(r, o);
        });
    }

    private static JsonObject expo(Req r, JsonObject e) {
        JsonObject v = Store.copy(e);
        JsonObject me = r.memberOrNull();
        int id = Store.i(e, "id"), mid = me == null ? 0 : Store.i(me, "id");
        List<JsonObject> orders = r.s.where("expo_orders", o -> Store.i(o, "expo_id") == id && Store.i(o, "order_state") >= 1);
        v.addProperty("order_count", orders.size());
        JsonObject mine = orders.stream().filter(o -> Store.i(o, "member_id") == mid).findFirst().orElse(null);
        v.addProperty("my_is_order", mine == null ? 0 : 1);
        v.addProperty("order_sn", Store.s(mine, "order_sn"));
        return v;
    }

    private static JsonObject expoOrder(Req r, JsonObject o) {
        JsonObject v = Store.copy(o);
        JsonObject e = r.s.byId("expos", Store.i(o, "expo_id"));
        if (e != null) {
            v.add("expo_info", expo(r, e));
        }
        return v;
    }
}
