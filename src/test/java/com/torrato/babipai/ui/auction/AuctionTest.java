/*
 * Exercises the auction, guess, lottery and lucky-task screens against the server's store, with
 * every test logging in first. Helpers build intents that carry only a goods id, read texts from
 * lists and from the latest dialog, and return the store's live records. A test can then move an
 * auction's end times and let the screens react on the main looper. Countdowns and polls run on
 * looper time, so tests advance it with ShadowLooper.idleMainLooper and wait for texts to appear.
 * After each test, stopTimers cancels every RxTimer field on the activities ActivityManager
 * tracks.
 */
package com.torrato.babipai.ui.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvetor.BarrageView;
import com.ixvetor.model.BaseBarrage;
import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.ui.goods.CommitOrderActivity;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.ui.goods.LotteryListActivity;
import com.torrato.babipai.ui.home.FaddishGoodsActivity;
import com.torrato.babipai.ui.lucky.LuckyRecordActivity;
import com.torrato.babipai.ui.lucky.LuckyTaskActivity;
import com.torrato.babipai.ui.mine.activity.MyYaoHaoActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiActivity;
import com.torrato.babipai.ui.mine.jingpai.JingPaiActivity;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.enums.PageType;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuctionTest extends AppTestCase {

    /** The names of the goods the list holds (rows off screen included). */
    private static String goodsNames(Activity a) {
        RecyclerView list = a.findViewById(R.id.base_recycle_view);
        com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter<?> adapter = (com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter<?>) list.getAdapter();
        List<String> names = new ArrayList<>();
        // Goes by adapter position and casts every item to DpGoodsModel, so the list must hold
        // goods only; names are joined as "A | B".
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(((DpGoodsModel) adapter.getItem(i)).name);
        }
        return String.join(" | ", names);
    }

    /** The zone loads its first tab on resume and again once the banners came: wait for both. */
    private static AuctionZoneActivity openZone() {
        AuctionZoneActivity zone = start(AuctionZoneActivity.class);
        // The wait can pass after the first load alone; the 30 rounds of idling with 10 ms real
        // sleeps give the second load time to arrive and be applied before callers read the list.
        waitFor(() -> goodsNames(zone).contains("清代铜炉") && ((android.view.ViewGroup) zone.findViewById(R.id.tabLayout)).getChildCount() > 0);
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so openZone needs no throws clause in the tests that call
                // it.
                throw new AssertionError(e);
            }
        }
        return zone;
    }

    private static String listText(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // A screen without that list gives "", so callers' contains checks fail instead of
        // throwing.
        return list == null ? "" : String.join(" | ", texts(list));
    }

    private static void waitText(Activity a, String text) {
        waitFor(() -> screenText(a).contains(text));
    }

    /**
     * Only the id is set; the prices and names the tests wait for are what the screens get from
     * the server for that id.
     */
    private static Intent goods(Class<?> cls, int id) {
        DpGoodsModel model = new DpGoodsModel();
        model.id = id;
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls).putExtra("data", model);
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // "" while no dialog is showing, so waits on its texts keep polling until one opens.
        return d != null && d.isShowing() ? String.join(" | ", texts(d.getWindow().getDecorView())) : "";
    }

    private static View dialogView(int id) {
        // Takes the latest dialog without checking; callers open one first, or this throws
        // NullPointerException.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static JsonObject goodsRecord(int id) {
        // The server's live record: addProperty on it changes what the server answers next, which
        // is how the tests move auction end times.
        return server.store.byId("goods", id);
    }

    private static List<String> barrages(BarrageView view) throws Exception {
        // Reads BarrageView's private barrages list by reflection, since the test needs the texts
        // queued in the view.
        Field f = BarrageView.class.getDeclaredField("barrages");
        f.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (Object b : (List<?>) f.get(view)) {
            out.add(((BaseBarrage) b).getText());
        }
        return out;
    }

    /** The auction screens poll on RxTimer threads until destroyed: stop them with the test. */
    @After
    public void stopTimers() throws Exception {
        Field list = com.torrato.babipai.utils.system.ActivityManager.class.getDeclaredField("activities");
        list.setAccessible(true);
        // Iterates over a copy, so cancelling cannot disturb the tracked list; getDeclaredFields
        // only sees fields declared on the activity's own class, not its superclasses.
        for (Object a : new ArrayList<>((List<?>) list.get(com.torrato.babipai.utils.system.ActivityManager.getInstance()))) {
            for (Field f : a.getClass().getDeclaredFields()) {
                if (f.getType() == com.torrato.babipai.help.RxTimer.class) {
                    f.setAccessible(true);
                    if (f.get(a) != null) {
                        ((com.torrato.babipai.help.RxTimer) f.get(a)).cancel();
                    }
                }
            }
        }
    }

    @Test
    public void zoneListsAuctionsByTabWithBanners() {
        login();
        AuctionZoneActivity zone = openZone();
        ViewGroup banner = zone.findViewById(R.id.xbanner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The banner's first child is its ViewPager, and its adapter count is compared directly.
        assertEquals(6, pager.getAdapter().getCount());
        String all = goodsNames(zone);
        assertTrue(all, all.contains("民国粉彩瓶") && all.contains("紫砂提梁壶") && all.contains("明代铜镜"));
        // the banner shows the auction goods: the first picture opens the first round of the first
        click(pager.getChildAt(0));
        FirstRoundActivity first = (FirstRoundActivity) next(zone);
        waitText(first, "【清代铜炉（拍卖）】");

        com.androidkun.xtablayout.XTabLayout tabs = zone.findViewById(R.id.tabLayout);
        // Tabs are chosen by index; each wait expects the exact names, in order, that the list
        // shows for that tab.
        assertEquals("第二轮", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        waitFor(() -> goodsNames(zone).equals("紫砂提梁壶（拍卖）"));
        tabs.getTabAt(3).select();
        waitFor(() -> goodsNames(zone).equals("老坑翡翠手镯（已成交） | 宋代影青碗（已成交）"));
        tabs.getTabAt(4).select();
        waitFor(() -> goodsNames(zone).equals("明代铜镜（流拍）"));
        // 准流拍's one row ended load-more; back on 全部, now 16 goods, it pages again
        for (int i = 0; i < 10; i++) {
            // Ten copies of goods 7: with pages of 10, the 全部 tab shows 10 and load-more brings
            // the other 6.
            server.store.add("goods", Store.copy(goodsRecord(7)));
        }
        tabs.getTabAt(0).select();
        waitFor(() -> zone.mRecyclerView.getAdapter().getItemCount() == 10);
        zone.refreshLayout.autoLoadMore();
        waitFor(() -> zone.mRecyclerView.getAdapter().getItemCount() == 16);
    }

    @Test
    public void aZoneRowOpensTheRoundTheAuctionIsInWhenTapped() {
        login();
        AuctionZoneActivity zone = openZone();
        // the row was bound in the first round; then the first and the bond rounds end
        goodsRecord(7).addProperty("auction_one_endtime", Store.now() - 2);
        goodsRecord(7).addProperty("auction_bond_endtime", Store.now() - 1);
        com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter<?> adapter = (com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter<?>) zone.mRecyclerView.getAdapter();
        int at = 0;
        // Finds goods 7's adapter position; it must be listed, or the loop runs past the end.
        while (((DpGoodsModel) adapter.getItem(at)).id != 7) {
            at++;
        }
        zone.mRecyclerView.scrollToPosition(at);
        // findViewHolderForAdapterPosition is null for a row not laid out, so the list is scrolled
        // and settled first.
        settle();
        click(zone.mRecyclerView.findViewHolderForAdapterPosition(at).itemView);
        // getNextStartedActivity also takes the intent off the queue.
        assertEquals(SecondRoundActivity.class.getName(), shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRoundTakesABidAboveTheHighestAndExitsThroughThePop() {
        login();
        FirstRoundActivity first = start(goods(FirstRoundActivity.class, 7), FirstRoundActivity.class);
        waitText(first, "起拍价￥1000.00");
        assertTrue(screenText(first).contains("【清代铜炉（拍卖）】"));

        click(first, R.id.iv_action_bit);
        assertTrue(dialogText().contains("出价"));
        ((TextView) dialogView(R.id.edt_price)).setText("1050");
        click(dialogView(R.id.txt_confirm));
        // A 1050 bid is refused with a toast, and goods 7 still has one bid on the server, so the
        // refused price was not stored.
        waitFor(() -> lastToast() != null && lastToast().contains("出价须高于当前价"));
        assertEquals(1, server.store.where("bids", o -> Store.i(o, "goods_id") == 7).size());

        click(first, R.id.iv_action_bit);
        ((TextView) dialogView(R.id.edt_price)).setText("1200");
        click(dialogView(R.id.txt_confirm));
        // The updated screen prints the price with one decimal, while the reopened screen below
        // prints it with two; each wait matches its own form exactly.
        waitText(first, "我的出价￥1200.0");
        assertEquals("出价成功", lastToast());
        // After a bid the bid button is disabled.
        assertFalse(first.findViewById(R.id.iv_action_bit).isEnabled());

        // the screen comes back with the price the server keeps for the member
        FirstRoundActivity again = start(goods(FirstRoundActivity.class, 7), FirstRoundActivity.class);
        waitText(again, "我的出价￥1200.00");
        JingPaiActivity mine = start(JingPaiActivity.class);
        waitText(mine, "我的出价:¥1200.0");
        assertTrue(screenText(mine).contains("（当前进度:第一轮）可竞拍"));

        click(first, R.id.txt_back);
        assertTrue(dialogText().contains("确定退出拍卖吗？"));
        // txt_stay keeps the screen open; only txt_exit in the same dialog finishes it.
        click(dialogView(R.id.txt_stay));
        assertFalse(first.isFinishing());
        click(first, R.id.txt_back);
        click(dialogView(R.id.txt_exit));
        assertTrue(first.isFinishing());
    }

    @Test
    public void secondRoundCountsDownAndTakesAQuickBid() {
        login();
        SecondRoundActivity second = start(goods(SecondRoundActivity.class, 30), SecondRoundActivity.class);
        waitText(second, "起拍价￥950.0");
        click(second, R.id.iv_bit1);
        ((TextView) dialogView(R.id.edt_price)).setText("900");
        click(dialogView(R.id.txt_confirm));
        // 900 is below the 950.0 start price, and the toast quotes that price.
        waitFor(() -> "出价须高于当前价 950.0".equals(lastToast()));
        cn.iwgang.countdownview.CountdownView countdown = second.findViewById(R.id.txt_count_down);
        long left = countdown.getRemainTime();
        // Between 23 and 24 hours left: above 82,800,000 ms and at most 86,400,000 ms.
        assertTrue("remain " + left, left > 23 * 3600 * 1000L && left <= 24 * 3600 * 1000L);
        assertTrue(second.findViewById(R.id.iv_quick).isEnabled());

        click(second, R.id.iv_quick);
        assertTrue(dialogText().contains("快速出价"));
        click(dialogView(R.id.radio3));
        click(dialogView(R.id.iv_add_goods));
        // radio3 then one tap of iv_add_goods must leave 20000 in txt_price.
        assertEquals("20000", ((TextView) dialogView(R.id.txt_price)).getText().toString());
        click(dialogView(R.id.txt_confirm));
        waitText(second, "当前出价：￥20000");
        // Three seconds of looper time let the polling refresh the highest price and the rank.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> "20000.0".equals(((TextView) second.findViewById(R.id.txt_high_price)).getText().toString()));
        assertEquals("1", ((TextView) second.findViewById(R.id.txt_rank)).getText().toString());

        click(second, R.id.iv_bit1);
        ((TextView) dialogView(R.id.edt_price)).setText("15000");
        click(dialogView(R.id.txt_confirm));
        // 15000 is now below the 20000 held, so it is refused.
        waitFor(() -> lastToast().contains("出价须高于当前价 20000.0"));
    }

    @Test
    public void leavingTheSecondRoundStopsItsPolling() throws Exception {
        login();
        Field field = ApiServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, ApiServer.Handler> routes = (Map<String, ApiServer.Handler>) field.get(server);
        ApiServer.Handler poll = routes.get("/goods/ajax_auction");
        AtomicInteger polls = new AtomicInteger();
        // Wraps the poll handler to count requests and still answer through the original.
        routes.put("/goods/ajax_auction", r -> {
            polls.incrementAndGet();
            return poll.handle(r);
        });
        try {
            // Built with its controller so the test can pause, stop and destroy it.
            ActivityController<SecondRoundActivity> second = Robolectric.buildActivity(SecondRoundActivity.class, goods(SecondRoundActivity.class, 30)).setup();
            waitText(second.get(), "起拍价￥950.0");
            // Seven seconds of looper time must bring more than two polls.
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            settle();
            assertTrue("polls " + polls, polls.get() > 2);
            second.pause().stop().destroy();
            int left = polls.get();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            settle();
            // Ten more seconds after destroy bring no poll.
            assertEquals(left, polls.get());
        } finally {
            // The original handler is put back even when an assertion fails.
            routes.put("/goods/ajax_auction", poll);
        }
    }

    @Test
    public void barrageMessageIsSentAndShown() throws Exception {
        login();
        FirstRoundActivity first = start(goods(FirstRoundActivity.class, 7), FirstRoundActivity.class);
        BarrageView view = first.findViewById(R.id.barrageView);
        // A barrage already on the server must show in the view before sending.
        waitFor(() -> barrages(view).contains("藏家老李:这炉子包浆不错"));
        type(first, R.id.edt_content, "好东西");
        click(first, R.id.txt_send);
        waitFor(() -> !server.store.where("barrages", o -> "好东西".equals(Store.s(o, "content"))).isEmpty());
        waitFor(() -> barrages(view).contains("好东西"));
        assertEquals("", ((TextView) first.findViewById(R.id.edt_content)).getText().toString());
        // Exactly one record, so a single send reached the server; the input was emptied
        // afterward.
        assertTrue(server.store.where("barrages", o -> "好东西".equals(Store.s(o, "content"))).size() == 1);

        click(first, R.id.iv_barrage);
        // iv_barrage hides the barrage view.
        assertEquals(View.GONE, view.getVisibility());

        // the goods detail sends one through its barrage pop
        GoodsDetailActivity detail = start(goods(GoodsDetailActivity.class, 7), GoodsDetailActivity.class);
        // isShown is true only once txt_barrage and all its parents are visible.
        waitFor(() -> detail.findViewById(R.id.txt_barrage).isShown());
        click(detail, R.id.txt_barrage);
        ((TextView) dialogView(R.id.edt_content)).setText("求出价");
        click(dialogView(R.id.txt_send));
        waitFor(() -> !server.store.where("barrages", o -> "求出价".equals(Store.s(o, "content")) && Store.i(o, "goods_id") == 7).isEmpty());
    }

    @Test
    public void resultPopsFollowTheServersState() {
        login();
        SecondRoundActivity won = start(goods(SecondRoundActivity.class, 31), SecondRoundActivity.class);
        waitFor(() -> dialogText().contains("恭喜您中拍"));

        SecondRoundActivity lost = start(goods(SecondRoundActivity.class, 9), SecondRoundActivity.class);
        waitFor(() -> dialogText().contains("您未能或者中拍资格"));
        click(dialogView(R.id.txt_pay));
        // txt_pay on the lost dialog finishes the screen.
        assertTrue(lost.isFinishing());

        // Without member 1's bond on goods 9, the same screen shows the round-ended pop instead of
        // the lost one.
        server.store.remove("bonds", o -> Store.i(o, "member_id") == 1 && Store.i(o, "goods_id") == 9);
        start(goods(SecondRoundActivity.class, 9), SecondRoundActivity.class);
        waitFor(() -> dialogText().contains("二轮拍卖已结束"));

        // a second round without a bid ends unsold when its countdown runs out: the bond payer's pop
        goodsRecord(30).addProperty("auction_endtime", Store.now() + 2);
        SecondRoundActivity unsold = start(goods(SecondRoundActivity.class, 30), SecondRoundActivity.class);
        waitText(unsold, "起拍价");
        goodsRecord(30).addProperty("auction_endtime", Store.now() - 1);
        // Three seconds of looper time let the countdown run out and the screen ask the server
        // again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> dialogText().contains("您未能或者中拍资格"));

        FirstRoundActivity passed = start(goods(FirstRoundActivity.class, 32), FirstRoundActivity.class);
        waitFor(() -> dialogText().contains("本次拍卖已流拍"));
        // txt_buy on the passed-in pop opens the goods detail.
        click(dialogView(R.id.txt_buy));
        Activity detail = next(passed);
        assertTrue(detail instanceof GoodsDetailActivity);
        // a passed-in goods is bought outright: no 加入购物车
        waitText(detail, "准流拍");
        assertFalse(screenText(detail), screenText(detail).contains("加入购物车"));
    }

    @Test
    public void aFirstRoundBidLeadsThroughTheBondRoundToTheSecondRound() {
        login();
        FirstRoundActivity first = start(goods(FirstRoundActivity.class, 8), FirstRoundActivity.class);
        waitText(first, "起拍价");
        // iv_bft is disabled before a bid is placed.
        assertFalse(first.findViewById(R.id.iv_bft).isEnabled());
        click(first, R.id.iv_action_bit);
        ((TextView) dialogView(R.id.edt_price)).setText("2100");
        click(dialogView(R.id.txt_confirm));
        waitText(first, "我的出价");

        // the first round is over: the bond round runs for a minute
        goodsRecord(8).addProperty("auction_one_endtime", Store.now() - 1);
        // First round over, bond round 60 seconds ahead: my auctions lists the goods as waiting,
        // and its row opens the first-round screen with the bond pop.
        goodsRecord(8).addProperty("auction_bond_endtime", Store.now() + 60);
        JingPaiActivity mine = start(JingPaiActivity.class);
        waitText(mine, "（当前进度:第一轮）待进入第二轮");
        click(((RecyclerView) mine.findViewById(R.id.base_recycle_view)).getChildAt(0).findViewById(R.id.img_to_jingPai));
        FirstRoundActivity bond = (FirstRoundActivity) next(mine);
        waitFor(() -> dialogText().contains("恭喜您进入第二轮拍卖"));
        assertFalse(bond.isFinishing());

        // the bond is paid from the balance with the pay password
        click(dialogView(R.id.txt_pay));
        PublicPayActivity pay = (PublicPayActivity) next(bond);
        // ck_yue pays from the balance; the password dialog completes the payment once "123456" is
        // set.
        click(pay, R.id.ck_yue);
        click(pay, R.id.btn_next);
        ((TextView) dialogView(R.id.password_view)).setText("123456");
        waitFor(pay::isFinishing);
        assertEquals("支付成功", lastToast());
        // Once the bond is paid, iv_bft opens the candidate list, which names the member.
        click(bond, R.id.iv_bft);
        CandidateListActivity candidates = (CandidateListActivity) next(bond);
        waitText(candidates, "拍友小王");

        // when the bond round's countdown ends, the first-round screen opens the second round
        goodsRecord(8).addProperty("auction_bond_endtime", Store.now() - 1);
        // 61 seconds of looper time run past the 60-second bond countdown, so the first-round
        // screen finishes and starts the second round.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        waitFor(bond::isFinishing);
        SecondRoundActivity second = (SecondRoundActivity) next(bond);
        // The second round starts from the 2100 bid of the first.
        waitText(second, "起拍价￥2100.0");
        click(second, R.id.iv_bit1);
        ((TextView) dialogView(R.id.edt_price)).setText("2200");
        click(dialogView(R.id.txt_confirm));
        waitText(second, "当前出价：￥2200");

        // the last minute shows the seconds left and the bottom bar
        goodsRecord(8).addProperty("auction_endtime", Store.now() + 30);
        // Advances one second per check until the bottom bar shows, which happens once less than a
        // minute is left.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return second.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE;
        });
        // txt_end_time holds whole seconds, which must be 1 to 30 with the end 30 seconds ahead.
        int seconds = Integer.parseInt(((TextView) second.findViewById(R.id.txt_end_time)).getText().toString());
        assertTrue("seconds " + seconds, seconds > 0 && seconds <= 30);
    }

    @Test
    public void auctionRecordsAndCandidatesList() {
        login();
        FirstRoundActivity first = start(goods(FirstRoundActivity.class, 7), FirstRoundActivity.class);
        click(first, R.id.iv_history_record);
        AuctionRecordActivity records = (AuctionRecordActivity) next(first);
        waitText(records, "宋代影青碗（已成交）");
        assertTrue(screenText(records).contains("成交价格:3600.0"));
        // The record list shows the 宋代影青碗 record with its price and leaves 老坑翡翠手镯 out.
        assertFalse(screenText(records).contains("老坑翡翠手镯"));

        CandidateListActivity candidates = start(goods(CandidateListActivity.class, 31), CandidateListActivity.class);
        waitText(candidates, "陶瓷小美");
        String text = listText(candidates, R.id.base_recycle_view);
        // 小王 must be listed before 陶瓷小美, and the first row's txt_point reads "1".
        assertTrue(text, text.indexOf("小王") < text.indexOf("陶瓷小美"));
        RecyclerView rows = candidates.findViewById(R.id.base_recycle_view);
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_point)).getText().toString());
    }

    @Test
    public void aGuessIsPlacedListedAndSettled() {
        login();
        JsonObject member = server.store.byId("members", 1);
        // The member's points before the guess, compared with the same live record after staking
        // and after settling.
        int points = Store.i(member, "integral");
        FirstRoundActivity first = start(goods(FirstRoundActivity.class, 7), FirstRoundActivity.class);
        waitText(first, "起拍价");
        click(first, R.id.iv_action_guess);
        GuessingAuctionActivity guess = (GuessingAuctionActivity) next(first);
        RecyclerView prices = guess.findViewById(R.id.price_list);
        waitFor(() -> prices.getAdapter() != null && prices.getChildCount() == 3);
        click(guess, R.id.bt_confirm);
        assertEquals("请输入积分", lastToast());
        type(guess, R.id.edt_integral, "10");
        click(guess, R.id.bt_confirm);
        // Checked in order: points first, then a price range; the second row is then chosen.
        assertEquals("请选择价格区间", lastToast());
        click(prices.getChildAt(1));
        click(guess, R.id.bt_confirm);
        waitFor(guess::isFinishing);
        assertEquals("竞猜成功", lastToast());
        // the stake is the points times the chosen multiple (2倍 by default)
        assertEquals(points - 20, Store.i(member, "integral"));

        JingCaiActivity mine = start(JingCaiActivity.class);
        waitText(mine, "清代铜炉（拍卖）");
        String row = String.join(" | ", texts(((RecyclerView) mine.findViewById(R.id.base_recycle_view)).getChildAt(0)));
        assertTrue(row, row.contains("竞猜中") && row.contains("竞猜价：￥1500.0-￥2500.0") && row.contains("2倍赔率"));
        assertFalse(screenText(mine).contains("暂无数据"));
        // tv_jingCai_money must read "50".
        assertEquals("50", ((TextView) mine.findViewById(R.id.tv_jingCai_money)).getText().toString());

        // the auction ends at 2000 (inside 1500-2500): the guess is won, the stake back and 20 more
        JsonObject g = goodsRecord(7);
        g.addProperty("auction_one_endtime", Store.now() - 20);
        g.addProperty("auction_bond_endtime", Store.now() - 15);
        g.addProperty("auction_endtime", Store.now() - 10);
        JsonObject bid = new JsonObject();
        bid.addProperty("goods_id", 7);
        bid.addProperty("member_id", 2);
        bid.addProperty("price", 2000.0);
        bid.addProperty("round", 2);
        // A member-2 bid of 2000 in round 2 gives goods 7 its closing price.
        server.store.add("bids", bid);
        // an auction without a first-round bid passes in: the guess on it is lost
        goodsRecord(8).addProperty("auction_one_endtime", Store.now() - 30);
        goodsRecord(8).addProperty("auction_bond_endtime", Store.now() - 20);
        goodsRecord(8).addProperty("auction_endtime", Store.now() - 10);
        JingCaiActivity settled = start(JingCaiActivity.class);
        waitText(settled, "竞猜成功");
        RecyclerView guesses = settled.findViewById(R.id.base_recycle_view);
        String lost = "";
        for (int i = 0; i < guesses.getChildCount(); i++) {
            String text = String.join(" | ", texts(guesses.getChildAt(i)));
            // Keeps the last visible row naming 民国粉彩瓶, or "" if none, which fails the assertion
            // below.
            lost = text.contains("民国粉彩瓶") ? text : lost;
        }
        assertTrue(lost, lost.contains("竞猜失败"));
        assertTrue(screenText(settled).contains("成交价：￥2000.0"));
        // Stake taken, then returned with 20 more: points - 20 + 20 + 20 = points + 20.
        assertEquals(points + 20, Store.i(member, "integral"));
        click(((RecyclerView) settled.findViewById(R.id.base_recycle_view)).getChildAt(0));
        Activity result = next(settled);
        // The first row opens the result screen, which shows "+20积分".
        waitText(result, "+20积分");
    }

    @Test
    public void myAuctionsListByState() {
        login();
        JingPaiActivity mine = start(JingPaiActivity.class);
        ViewPager pager = mine.findViewById(R.id.jingpai_viewpager);
        waitText(mine, "紫砂提梁壶（拍卖）");
        assertTrue(screenText(mine).contains("（当前进度:第二轮）可竞拍"));
        // Page 0 lists running auctions, page 1 and page 2 each a sold one with its final price.
        pager.setCurrentItem(1);
        waitText(mine, "宋代影青碗（已成交）");
        assertTrue(screenText(mine).contains("最终成交价:¥3600.0"));
        pager.setCurrentItem(2);
        waitText(mine, "老坑翡翠手镯（已成交）");
        assertTrue(screenText(mine).contains("最终成交价¥6200.0"));
    }

    @Test
    public void theMineTabOpensMyAuctionsGuessesAndLottery() {
        login();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.torrato.babipai.ui.MainActivity.class).putExtra("data", 4);
        Activity main = start(intent, com.torrato.babipai.ui.MainActivity.class);
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue;
        // next(main) then sees only what the button starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        int[] buttons = {R.id.tv_mine_jingPai, R.id.tv_mine_jingCai, R.id.tv_mine_yaoHao};
        // Paired by index with buttons: each button's screen must show that name.
        String[] shows = {"紫砂提梁壶（拍卖）", "民国粉彩瓶（拍卖）", "手绘粉彩花鸟盘"};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            Activity screen = next(main);
            waitText(screen, shows[i]);
        }
    }

    @Test
    public void lotteryEntriesAndMyLotteryResults() {
        login();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LotteryListActivity.class).putExtra("keyword", "5");
        LotteryListActivity entries = start(intent, LotteryListActivity.class);
        waitText(entries, "10015839");
        // the member's number was due and drawn a winner; the other is still waiting
        String drawn = screenText(entries);
        // The drawn winner 10000001 waits for payment while another number still waits for its
        // draw.
        assertTrue(drawn, drawn.contains("10000001") && drawn.contains("待付款") && drawn.contains("待抽奖"));

        GoodsDetailActivity detail = start(goods(GoodsDetailActivity.class, 6), GoodsDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_takeCode).isShown());
        click(detail, R.id.tv_takeCode);
        waitFor(() -> dialogText().contains("购买号:"));
        String number = Store.s(server.store.find("lots", "key", "1@6"), "lot_num");
        // The dialog must show the lot number the server stored under the key "1@6".
        assertTrue(dialogText(), dialogText().contains("购买号:" + number));
        click(dialogView(R.id.txt_confirm));
        // the number waits for its draw
        waitFor(() -> detail.findViewById(R.id.txt_code_state).isShown());
        assertEquals("待抽奖", text(detail, R.id.txt_code_state));

        MyYaoHaoActivity mine = start(MyYaoHaoActivity.class);
        waitText(mine, "限量版山水扇面");
        assertTrue(screenText(mine).contains("购买号：" + number));
        String text = screenText(mine);
        assertTrue(text, text.contains("待抽奖") && text.contains("已中号待付款") && text.contains("购买号：10015839"));

        // the won number may be bought for a day after its draw
        GoodsDetailActivity won = start(goods(GoodsDetailActivity.class, 5), GoodsDetailActivity.class);
        waitText(won, "距购买失效:");
        long left = ((cn.iwgang.countdownview.CountdownView) won.findViewById(R.id.txt_time)).getRemainTime();
        // Between 22 and 24 hours left to buy the won number.
        assertTrue("remain " + left, left > 22 * 3600 * 1000L && left <= 24 * 3600 * 1000L);

        // bought from the balance, the lot reads 已购买
        click(won, R.id.txt_buy);
        // txt_buy on the screen opens a dialog, and its own txt_buy opens the order screen.
        click(dialogView(R.id.txt_buy));
        CommitOrderActivity commit = (CommitOrderActivity) next(won);
        click(commit, R.id.tv_goPay);
        PublicPayActivity pay = (PublicPayActivity) next(commit);
        click(pay, R.id.btn_next);
        ((TextView) dialogView(R.id.password_view)).setText("123456");
        waitFor(pay::isFinishing);
        MyYaoHaoActivity bought = start(MyYaoHaoActivity.class);
        waitText(bought, "已购买");

        // a won number left unpaid past its deadline lapses, its order can no longer be paid and gives its goods back to stock
        JsonObject lot = server.store.find("lots", "key", "1@6");
        // Deadline one second past; the lot still shows its buy countdown and an order can be
        // placed.
        lot.addProperty("last_time", Store.now() - 1);
        GoodsDetailActivity lapsing = start(goods(GoodsDetailActivity.class, 6), GoodsDetailActivity.class);
        waitText(lapsing, "距购买失效:");
        click(lapsing, R.id.txt_buy);
        click(dialogView(R.id.txt_buy));
        CommitOrderActivity unpaid = (CommitOrderActivity) next(lapsing);
        click(unpaid, R.id.tv_goPay);
        PublicPayActivity late = (PublicPayActivity) next(unpaid);
        // Set again just before paying, so the deadline is again a second before the pay request.
        lot.addProperty("last_time", Store.now() - 1);
        double balance = Store.d(member(), "available_predeposit");
        click(late, R.id.btn_next);
        ((TextView) dialogView(R.id.password_view)).setText("123456");
        // Payment is refused: the lot moves to state 4, the balance is unchanged within 0.001 and
        // goods 6 has stock 10.
        waitFor(() -> "订单状态已改变".equals(lastToast()));
        assertEquals(4, Store.i(lot, "lot_state"));
        assertEquals(balance, Store.d(member(), "available_predeposit"), 0.001);
        assertEquals(10, Store.i(server.store.byId("goods", 6), "stock"));
    }

    @Test
    public void luckyTasksOpenTheirScreensAndRecordsList() {
        login();
        Activity home = start(com.torrato.babipai.ui.MainActivity.class);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        click(home, R.id.txt_lottery);
        WebViewActivity web = (WebViewActivity) next(home);
        WebView view = web.findViewById(R.id.webView);
        // The web view's client must take over the lucky URL and start LuckyTaskActivity instead
        // of loading it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, HtmlHelper.API_HOST + HtmlHelper.get_lucky()));
        LuckyTaskActivity tasks = (LuckyTaskActivity) next(web);
        waitText(tasks, "参与竞拍");
        RecyclerView list = tasks.findViewById(R.id.base_recycle_view);
        while (shadowOf(tasks).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        // The screen each of the five task rows opens, in row order.
        Class<?>[] opens = {AuctionZoneActivity.class, AuctionZoneActivity.class, FaddishGoodsActivity.class,
                com.torrato.babipai.ui.MainActivity.class, com.torrato.babipai.ui.MainActivity.class};
        assertEquals(opens.length, list.getChildCount());
        // a task done (the member has posted a dynamic already) opens nothing; the others open their screen
        assertEquals("已完成", ((TextView) list.getChildAt(3).findViewById(R.id.txt_finish)).getText().toString());
        for (int i = 0; i < opens.length; i++) {
            TextView finish = list.getChildAt(i).findViewById(R.id.txt_finish);
            boolean done = "已完成".equals(finish.getText().toString());
            click(finish);
            Intent opened = shadowOf(tasks).getNextStartedActivity();
            // A done row opens nothing, so null is expected; the others must open their class.
            assertEquals(done ? null : opens[i].getName(), opened == null ? null : opened.getComponent().getClassName());
        }

        // The record URL is taken over the same way and opens LuckyRecordActivity.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, HtmlHelper.API_HOST + HtmlHelper.lucky_record()));
        LuckyRecordActivity records = (LuckyRecordActivity) next(web);
        waitText(records, "50积分");
    }
}
