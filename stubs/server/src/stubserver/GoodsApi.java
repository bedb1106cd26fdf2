// Stand-in for the app's API server: goods, classes, banners, comments, barrage, auctions (bids),
// guesses (points staked on a price range) and lots (numbers drawn for limited goods).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

class GoodsApi {
    static void routes(ApiServer a) {
        a.on("/goods/class_list", r -> r.s.all("goods_classes"));
        // the auction zone's banner: auction goods, the slider's id being the goods id
        a.on("/goods/get_goods_banner", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : r.s.where("goods", o -> Store.i(o, "type") == 3)) {
                JsonObject v = new JsonObject();
                v.addProperty("id", Store.i(g, "id"));
                v.addProperty("goods_id", Store.i(g, "id"));
                v.addProperty("image", Store.s(g, "image"));
                out.add(v);
            }
            return out;
        });
        a.on("/goods/goods_list", GoodsApi::list);
        a.on("/goods/get_index_goods", r -> {
            List<JsonObject> l = r.s.where("goods", o -> (!r.has("gc_id") || r.str("gc_id").equals("0") || r.str("gc_id").equals(Store.s(o, "gc_id")))
                    && (r.num("if_store") == 1 ? MemberApi.follows(r, r.mid(), 2, Store.i(o, "store_id")) : r.num("if_index") != 1 || Store.i(o, "store_id") == 0)
                    && (r.num("if_news") != 1 || Store.i(o, "create_time") > Store.now() - 15 * 86400));
            return views(r, r.page(l));
        });
        a.on("/goods/goods_detail", r -> view(r, r.s.need("goods", r.num("goods_id")), true));
        a.on("/goods/auction_goods_detail", r -> view(r, r.s.need("goods", r.num("goods_id")), true));
        a.on("/goods/goods_comments", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : r.s.all("comment_labels")) {
                JsonObject v = Store.copy(l);
                v.addProperty("com_count", r.s.where("goods_comments", o -> Store.i(o, "goods_id") == r.num("goods_id") && Store.i(o, "label_id") == Store.i(l, "id")).size());
                out.add(v);
            }
            return out;
        });
        // candidates: the goods' bidders, highest bid first (avatar as image)
        a.on("/goods/goods_alternative_list", r -> {
            int id = Store.i(r.s.need("goods", r.num("goods_id")), "id");
            List<JsonObject> bids = r.s.where("bids", o -> Store.i(o, "goods_id") == id);
            bids.sort(Comparator.comparingDouble((JsonObject o) -> Store.d(o, "price")).reversed());
            JsonArray out = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject b : bids) {
                if (!seen.contains(Store.i(b, "member_id"))) {
                    seen.add(Store.i(b, "member_id"));
                    JsonObject c = Store.copy(b);
                    c.addProperty("image", Store.s(b, "avatar"));
                    out.add(c);
                }
            }
            return out;
        });
        a.on("/goods/other_goods_list", r -> {
            int id = r.num("goods_id");
            return views(r, r.page(r.s.where("goods", o -> Store.i(o, "id") != id && Store.i(o, "type") == 3
                    && (!r.has("auction_rounds") || listedRound(o) == r.num("auction_rounds")))));
        });
        a.on("/goods/history_goods_list", r -> {
            int me = r.mid();
            r.s.where("goods", o -> Store.i(o, "type") == 3).forEach(g -> clock(r, g));
            List<JsonObject> l = r.s.where("goods", o -> Store.i(o, "type") == 3 && Store.i(o, "auction_state") == 3
                    && (r.num("is_mine") != 1 || Store.i(o, "win_member_id") == me));
            return views(r, r.page(l));
        });
        a.on("/goods/goods_barrage_list", r -> barrages(r.s.where("barrages", o -> Store.i(o, "goods_id") == r.num("goods_id"))));
        a.on("/goods/get_barrage_list", r -> barrages(r.s.where("barrages", o -> Store.i(o, "goods_id") == r.num("goods_id") && Store.i(o, "id") > r.num("end_id"))));
        a.on("/goods/publish_barrage", r -> {
            JsonObject m = r.member();
            if (!r.has("content")) {
                throw Req.fail("请输入内容");
            }
            JsonObject b = new JsonObject();
            b.addProperty("goods_id", r.s.need("goods", r.num("goods_id")).get("id").getAsInt());
            b.addProperty("member_id", Store.i(m, "id"));
            b.addProperty("nickname", Store.s(m, "nickname"));
            b.addProperty("avatar", Store.s(m, "avatar"));
            b.addProperty("content", r.str("content"));
            return r.s.add("barrages", b);
        });

        a.on("/goods/make_one_auction", r -> bid(r, 1));
        a.on("/goods/make_two_auction", r -> bid(r, 2));
        a.on("/goods/get_auction_info", r -> auctionInfo(r, 0));
        a.on("/goods/ajax_auction", r -> auctionInfo(r, -1));
        a.on("/goods/ajax_auction_two", r -> auctionInfo(r, 2));
        // type: auction_state of my_auction, 0 all
        a.on("/member/my_auction", r -> {
            int me = r.mid(), type = r.num("type");
            List<Integer> ids = r.s.where("bids", o -> Store.i(o, "member_id") == me).stream().map(o -> Store.i(o, "goods_id")).distinct().collect(Collectors.toList());
            List<JsonObject> out = new ArrayList<>();
            for (int id : ids) {
                JsonObject g = r.s.byId("goods", id);
                int state = g == null ? 0 : clock(r, g) != 3 ? 1 : Store.i(g, "win_member_id") == me ? 3 : 2;
                if (g != null && (type == 0 || state == type)) {
                    JsonObject v = Store.copy(g);
                    v.addProperty("rounds", Store.s(g, "auction_rounds"));
                    v.addProperty("next_time", Store.i(g, Store.i(g, "auction_rounds") == 1 ? "auction_one_endtime" : Store.i(g, "auction_rounds") == 15 ? "auction_bond_endtime" : "auction_endtime"));
                    v.addProperty("goods_id", id);
                    v.addProperty("goods_name", Store.s(g, "name"));
                    v.addProperty("goods_image", Store.s(g, "image"));
                    v.addProperty("height_price", String.valueOf(highest(r, id, 0)));
                    v.addProperty("mine_price", String.valueOf(mine(r, id, me)));
                    v.addProperty("auction_state", state == 1 && Store.i(g, "auction_rounds") >= 2 && !bonded(r, id, me) ? 0 : 1);
                    out.add(v);
                }
            }
            return r.page(out);
        });
        a.on("/member/my_goods_bond", r -> {
            int me = r.mid();
            return r.page(r.s.where("bonds", o -> Store.i(o, "member_id") == me && Store.i(o, "order_state") >= 1));
        });

        a.on("/goods/goods_luck_list", r -> r.s.where("luck_ranges", o -> Store.i(o, "goods_id") == r.num("goods_id")));
        a.on("/goods/get_my_goods_luck", r -> {
            int me = r.mid();
            for (JsonObject l : r.s.where("lucks", o -> Store.i(o, "member_id") == me && Store.i(o, "goods_id") == r.num("goods_id"))) {
                return luckView(l);
            }
            return new JsonObject();
        });
        a.on("/goods/make_goods_luck", r -> {
            JsonObject m = r.member();
            JsonObject range = r.s.need("luck_ranges", r.num("luck_id"));
            int multiple = Math.max(1, r.num("multiple")), points = r.num("integral") * multiple;
            if (points <= 0) {
                throw Req.fail("请选择竞猜积分");
            }
            AccountApi.integral(r, m, -points, "竞猜");
            JsonObject l = Store.copy(range);
            l.addProperty("luck_id", Store.i(range, "id"));
            l.addProperty("member_id", Store.i(m, "id"));
            l.addProperty("integral", r.num("integral"));
            l.addProperty("multiple", multiple);
            l.addProperty("luck_state", 0);
            l.remove("create_time");
            JsonObject g = r.s.byId("goods", Store.i(range, "goods_id"));
            for (String f : new String[]{"name", "image", "price", "auction_rounds"}) {
                l.addProperty(f, Store.s(g, f));
            }
            r.s.add("lucks", l);
            r.msg("竞猜成功");
            return luckView(l);
        });
        a.on("/goods/my_luck_list", r -> {
            int me = r.mid();
            r.s.where("goods", o -> Store.i(o, "type") == 3).forEach(g -> clock(r, g));
            JsonArray out = new JsonArray();
            r.page(r.s.where("lucks", o -> Store.i(o, "member_id") == me)).forEach(l -> out.add(luckView(l.getAsJsonObject())));
            return out;
        });
        a.on("/goods/my_luck_detail", r -> luckView(AccountApi.own(r, "lucks", r.num("luck_id"))));

        a.on("/goods/get_lot_num", r -> {
            JsonObject m = r.member();
            String last = "";
            for (String id : r.ids("goods_id_str")) {
                JsonObject g = r.s.need("goods", Integer.parseInt(id.trim()));
                JsonObject lot = r.s.find("lots", "key", Store.s(m, "id") + "@" + id.trim());
                if (lot == null) {
                    lot = new JsonObject();
                    lot.addProperty("key", Store.s(m, "id") + "@" + id.trim());
                    lot.addProperty("member_id", Store.i(m, "id"));
                    lot.addProperty("goods_id", Store.i(g, "id"));
                    lot.addProperty("name", Store.s(g, "name"));
                    lot.addProperty("image", Store.s(g, "image"));
                    lot.addProperty("price", Store.s(g, "price"));
                    lot.addProperty("last_time", Store.s(g, "lot_time"));
                    lot.add("member_info", SocialApi.memberInfo(r, Store.i(m, "id")));
                    lot.addProperty("lot_num", String.format("%08d", 10000000 + r.s.all("lots").size() * 7919 % 90000000));
                    lot.addProperty("nickname", Store.s(m, "nickname"));
                    lot.addProperty("avatar", Store.s(m, "avatar"));
                    lot.addProperty("lot_state", 0);
                    r.s.add("lots", lot);
                }
                last = Store.s(lot, "lot_num");
            }
            r.msg("取号成功");
            return new com.google.gson.JsonPrimitive(last);
        });
        a.on("/goods/get_lot_list", r -> {
            int me = r.mid();
            return r.page(r.s.where("lots", o -> Store.i(o, "member_id") == me));
        });
        a.on("/goods/get_goods_lot_list", r -> {
            return r.page(r.s.where("lots", o -> Store.i(o, "goods_id") == r.num("goods_id")));
        });
    }

    /** type: 0 all, 1 newest, 2 limited, 3 auction, 4 pre-sale (the goods' own type). */
    private static Object list(Req r) {
        int type = r.num("type");
        r.s.where("goods", o -> Store.i(o, "type") == 3).forEach(g -> clock(r, g));
        String kw = r.str("keyword");
        List<JsonObject> l = r.s.where("goods", o -> (type == 0 || type == 1 ? Store.i(o, "type") != 3 : Store.i(o, "type") == type)
                && (!r.has("gc_id") || "0".equals(r.str("gc_id")) || r.str("gc_id").equals(Store.s(o, "gc_id")))
                && (!r.has("store_id") || r.str("store_id").equals(Store.s(o, "store_id")))
                && (!r.has("auction_rounds") || r.num("auction_rounds") == 0 || r.num("auction_rounds") == listedRound(o))
                && (kw.isEmpty() || Store.s(o, "name").contains(kw)));
        if (type == 1) {
            l.sort(Comparator.comparingInt((JsonObject o) -> Store.i(o, "create_time")).reversed());
        }
        return views(r, r.page(l));
    }

    static JsonArray views(Req r, Iterable<?> goods) {
        JsonArray out = new JsonArray();
        for (Object g : goods) {
            out.add(view(r, (JsonObject) g, false));
        }
        return out;
    }

    /** The goods with what the caller's member and the store add to it. */
    static JsonObject view(Req r, JsonObject g, boolean detail) {
        clock(r, g);
        JsonObject v = Store.copy(g);
        int id = Store.i(g, "id");
        // The beans read the spec on sale as choose_spec_info (AddToCar sells it): the goods' first.
        v.add("choose_spec_info", Store.copy(OrderApi.spec(g, 0)));
        if (g.has("lot_time")) {
            // The draw time: seconds in lot_time_tmp, shown as a date in lot_time.
            v.addProperty("lot_time_tmp", Store.i(g, "lot_time"));
            v.addProperty("lot_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.i(g, "lot_time") * 1000L)));
        }
        JsonObject me = r.memberOrNull();
        int mid = me == null ? 0 : Store.i(me, "id");
        v.addProperty("my_is_col", MemberApi.collected(r, 1, id) ? 1 : 0);
        v.addProperty("lot_num", r.s.where("lots", o -> Store.i(o, "goods_id") == id).size());
        JsonObject lot = r.s.find("lots", "key", mid + "@" + id);
        v.add("my_lot_info", lot == null ? null : lot);
        v.addProperty("my_is_bond", r.s.where("bonds", o -> Store.i(o, "member_id") == mid && Store.i(o, "goods_id") == id && Store.i(o, "order_state") >= 1).isEmpty() ? 0 : 1);
        JsonObject luck = r.s.where("lucks", o -> Store.i(o, "member_id") == mid && Store.i(o, "goods_id") == id).stream().findFirst().orElse(null);
        v.addProperty("my_is_luck", luck == null ? 0 : 1);
        if (luck != null) {
            v.addProperty("my_luck_start_price", Store.s(luck, "start_price"));
            v.addProperty("my_luck_end_price", Store.s(luck, "end_price"));
        }
        if (Store.i(g, "type") == 3) {
            auctionView(r, g, v, mid);
        }
        JsonObject st = r.s.byId("stores", Store.i(g, "store_id"));
        if (st != null) {
            v.add("store_info", SocialApi.store(r, st));
            v.addProperty("my_is_atten", MemberApi.follows(r, mid, 2, Store.i(st, "id")) ? 1 : 0);
        }
        if (detail) {
            v.addProperty("see_num", Store.i(g, "see_num") + 1);
            g.addProperty("see_num", Store.i(g, "see_num") + 1);
        }
        return v;
    }

    /**
     * Moves an auction on by the clock: auction_rounds 0 before auction_starttime, 1 (first round)
     * until auction_one_endtime, then 4 (passed in) when the first round had no bid; else 15 (the
     * bond round) until auction_bond_endtime, 2 until auction_endtime, then 3 (sold to the highest
     * second-round bid, or unsold without one). Once over, auction_rate is 2 and the goods'
     * guesses are settled.
     * Returns auction_state: 1 running, 3 over.
     */
    static int clock(Req r, JsonObject g) {
        if (Store.i(g, "type") != 3 || Store.i(g, "auction_endtime") == 0 || Store.i(g, "auction_state") == 3) {
            return Store.i(g, "auction_state");
        }
        long now = Store.now();
        int id = Store.i(g, "id");
        int rounds = now < Store.i(g, "auction_starttime") ? 0 : now < Store.i(g, "auction_one_endtime") ? 1
                : highest(r, id, 1) == 0 ? 4 : now < Store.i(g, "auction_bond_endtime") ? 15
                : now < Store.i(g, "auction_endtime") ? 2 : 3;
        boolean over = rounds == 3 || rounds == 4;
        g.addProperty("auction_rounds", rounds);
        g.addProperty("auction_rate", over ? 2 : 1);
        g.addProperty("auction_state", over ? 3 : 1);
        if (over) {
            r.s.where("bids", o -> Store.i(o, "goods_id") == id && Store.i(o, "round") == 2).stream().max(Comparator.comparingDouble(o -> Store.d(o, "price")))
                    .ifPresent(b -> g.addProperty("win_member_id", Store.i(b, "member_id")));
            boolean sold = highest(r, id, 2) > 0;
            double deal = sold ? highest(r, id, 2) : Store.d(g, "price");
            g.addProperty("deal_price", deal);
            g.addProperty("update_time", Store.i(g, rounds == 4 ? "auction_one_endtime" : "auction_endtime"));
            for (JsonObject l : r.s.where("lucks", o -> Store.i(o, "goods_id") == id && Store.i(o, "luck_state") == 0)) {
                boolean won = sold && deal >= Store.d(l, "start_price") && deal <= Store.d(l, "end_price");
                l.addProperty("luck_state", won ? 1 : 2);
                l.addProperty("price", String.valueOf(deal));
                JsonObject m = r.s.byId("members", Store.i(l, "member_id"));
                if (won && m != null) {
                    AccountApi.integral(r, m, 2 * Store.i(l, "integral") * Store.i(l, "multiple"), "竞猜奖励");
                }
            }
        }
        return Store.i(g, "auction_state");
    }

    /** The zone's tabs and the first round's other goods list the bond round with the first. */
    static int listedRound(JsonObject g) {
        return Store.i(g, "auction_rounds") == 15 ? 1 : Store.i(g, "auction_rounds");
    }

    static boolean bonded(Req r, int goodsId, int member) {
        return !r.s.where("bonds", o -> Store.i(o, "member_id") == member && Store.i(o, "goods_id") == goodsId && Store.i(o, "order_state") >= 1).isEmpty();
    }

    /**
     * What the member sees of an auction: its price (the deal price once over, else the member's
     * own bid), second-round entry, and popup_status: in the bond round 1 first round passed with a
     * bid (pay the bond), 3 first round passed without one; once over 4 passed in (no first-round
     * bid, the first-round screen's end), and the second round's ends: 5 won, 6 not won (sold to
     * another or unsold) after paying the bond, 7 the others.
     */
    static void auctionView(Req r, JsonObject g, JsonObject v, int mid) {
        int id = Store.i(g, "id"), rounds = Store.i(g, "auction_rounds");
        double mine = mine(r, id, mid);
        boolean joined = bonded(r, id, mid), over = rounds == 3 || rounds == 4;
        v.addProperty("now_price", String.valueOf(highest(r, id, 0) > 0 ? highest(r, id, 0) : Store.d(g, "price")));
        v.addProperty("my_is_one", mine > 0 ? 1 : 0);
        if (over) {
            v.addProperty("price", Store.d(g, "deal_price"));
        } else if (mine > 0) {
            v.addProperty("price", mine);
        }
        v.addProperty("my_is_join_two", joined ? 1 : 0);
        v.addProperty("my_two_start_price", String.valueOf(twoStart(r, g, mid)));
        int pop = 0;
        if (rounds == 15) {
            pop = mine == 0 ? 3 : joined ? 0 : 1;
        } else if (rounds == 4) {
            pop = 4;
        } else if (rounds == 3) {
            pop = Store.i(g, "win_member_id") == mid ? 5 : joined ? 6 : 7;
        }
        v.addProperty("popup_status", mid == 0 ? 0 : pop);
    }

    /** A guess as the app reads it: create_time is shown as it comes, so it comes as a date. */
    static JsonObject luckView(JsonObject l) {
        JsonObject v = Store.copy(l);
        v.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Store.i(l, "create_time") * 1000L)));
        return v;
    }

    /** Barrages oldest first, each with its id as end_id (the app asks for those after it). */
    static JsonArray barrages(List<JsonObject> l) {
        l.sort(Comparator.comparingInt(o -> Store.i(o, "id")));
        JsonArray out = new JsonArray();
        for (JsonObject b : l) {
            JsonObject c = Store.copy(b);
            c.addProperty("end_id", Store.s(b, "id"));
            out.add(c);
        }
        return out;
    }

    /**
     * Draws, before each request, the lots whose time has come: the first lot_last_num numbers of
     * the goods win, and a won number may be bought until a day after the draw (its last_time), then
     * it is cancelled (4) with its member's unpaid order of it (OrderApi.ofLot; cancelled, 0).
     */
    static void drawLots(Req r) {
        for (JsonObject l : r.s.where("lots", o -> Store.i(o, "lot_state") == 0 && Store.i(o, "last_time") <= Store.now())) {
            JsonObject g = r.s.byId("goods", Store.i(l, "goods_id"));
            List<JsonObject> all = r.s.where("lots", o -> Store.i(o, "goods_id") == Store.i(l, "goods_id"));
            all.sort(Comparator.comparingInt(o -> Store.i(o, "id")));
            l.addProperty("lot_state", all.indexOf(l) < Math.max(1, Store.i(g, "lot_last_num")) ? 1 : 2);
            if (Store.i(l, "lot_state") == 1) {
                l.addProperty("last_time", Store.i(l, "last_time") + 86400);
            }
        }
        for (JsonObject l : r.s.where("lots", o -> Store.i(o, "lot_state") == 1 && Store.i(o, "last_time") <= Store.now())) {
            l.addProperty("lot_state", 4);
            for (JsonObject o : r.s.where("orders", x -> Store.i(x, "member_id") == Store.i(l, "member_id") && Store.i(x, "order_state") == 1
                    && OrderApi.ofLot(x, l))) {
                OrderApi.cancel(r, o);
            }
        }
    }

    /**
     * The second round's start price for a member (my_two_start_price): the goods price, or the
     * first round's highest once the member bid in it.
     */
    static double twoStart(Req r, JsonObject g, int member) {
        int id = Store.i(g, "id");
        return Math.max(mine(r, id, member) > 0 ? highest(r, id, 1) : 0, Store.d(g, "price"));
    }

    static double highest(Req r, int goodsId, int round) {
        return r.s.where("bids", o -> Store.i(o, "goods_id") == goodsId && (round == 0 || Store.i(o, "round") == round))
                .stream().mapToDouble(o -> Store.d(o, "price")).max().orElse(0);
    }

    static double mine(Req r, int goodsId, int member) {
        return r.s.where("bids", o -> Store.i(o, "goods_id") == goodsId && Store.i(o, "member_id") == member)
                .stream().mapToDouble(o -> Store.d(o, "price")).max().orElse(0);
    }

    private static Object bid(Req r, int round) {
        JsonObject m = r.member();
        JsonObject g = r.s.need("goods", r.num("goods_id"));
        if (clock(r, g) != 1 || Store.i(g, "auction_rounds") != round) {
            throw Req.fail(round == 1 ? "第一轮竞拍已结束" : "当前不在第二轮竞拍");
        }
        if (round == 2 && !bonded(r, Store.i(g, "id"), Store.i(m, "id"))) {
            throw Req.fail("请先缴纳保证金");
        }
        double floor = round == 2 ? twoStart(r, g, Store.i(m, "id")) : Store.d(g, "price");
        double price = r.dbl("price"), top = Math.max(highest(r, Store.i(g, "id"), round), floor);
        if (price <= top && !(price == top && highest(r, Store.i(g, "id"), round) == 0)) {
            throw Req.fail("出价须高于当前价 " + top);
        }
        JsonObject b = new JsonObject();
        b.addProperty("goods_id", Store.i(g, "id"));
        b.addProperty("member_id", Store.i(m, "id"));
        b.addProperty("nickname", Store.s(m, "nickname"));
        b.addProperty("avatar", Store.s(m, "avatar"));
        b.addProperty("price", price);
        b.addProperty("round", round);
        r.s.add("bids", b);
        r.msg("出价成功");
        return null;
    }

    /** The auction's state and bids: round 0 all, 1 first round, 2 second round, -1 the round now running. */
    private static Object auctionInfo(Req r, int round) {
        JsonObject g = r.s.need("goods", r.num("goods_id"));
        clock(r, g);
        JsonObject me = r.memberOrNull();
        int id = Store.i(g, "id"), mid = me == null ? 0 : Store.i(me, "id");
        if (round < 0) {
            round = Store.i(g, "auction_rounds") == 1 || Store.i(g, "auction_rounds") == 2 ? Store.i(g, "auction_rounds") : 0;
        }
        int rd = round;
        JsonObject out = Store.copy(g);
        List<JsonObject> bids = r.s.where("bids", o -> Store.i(o, "goods_id") == id && (rd == 0 || Store.i(o, "round") == rd));
        bids.sort(Comparator.comparingDouble((JsonObject o) -> Store.d(o, "price")).reversed());
        JsonArray list = new JsonArray();
        bids.forEach(list::add);
        out.addProperty("goods_id", id);
        out.add("list", list);
        out.add("auction_list", list);
        out.addProperty("bid_count", bids.size());
        out.addProperty("height_price", String.valueOf(highest(r, id, round)));
        out.addProperty("now_price", String.valueOf(Math.max(highest(r, id, round), Store.d(g, "price"))));
        out.addProperty("mine_price", String.valueOf(mine(r, id, mid)));
        out.addProperty("my_is_one", mine(r, id, mid) > 0 ? 1 : 0);
        out.addProperty("now_time", Store.now());
        List<Integer> rank = bids.stream().map(o -> Store.i(o, "member_id")).distinct().collect(Collectors.toList());
        out.addProperty("now_rank", rank.indexOf(mid) + 1);
        return out;
    }
}
