/*
 * Robolectric tests drive the home screens of the app against the stub server held in
 * `server.store`: home banners and menus, the tabbed goods lists, the goods detail screen (cart,
 * buy, collect, share), the restricted and faddish zones, and search with its saved history. Most
 * tests sign in first. They then start or tap into a screen and wait for text the server supplies
 * before acting through clicks and typing. Results are checked through the next started activity,
 * the latest dialog, the last toast, or the records left in `server.store`. Some tests edit a
 * store record before starting a screen, so the screen reads the changed value when it loads.
 */
package com.torrato.babipai.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.custom.AddToCar;
import com.torrato.babipai.custom.SharePop;
import com.torrato.babipai.enums.SearchType;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.ui.auction.AuctionZoneActivity;
import com.torrato.babipai.ui.goods.CommitOrderActivity;
import com.torrato.babipai.ui.goods.CrowdGoodsDetailActivity;
import com.torrato.babipai.ui.goods.LotteryListActivity;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.ui.mine.activity.CounponsActivity;
import com.torrato.babipai.ui.mine.activity.EnterCounponsBuyActivity;
import com.torrato.babipai.ui.raise.RaiseActivity;
import com.torrato.babipai.ui.search.CompositeSearchActivity;
import com.torrato.babipai.ui.search.SearchActivity;
import com.torrato.babipai.ui.search.SearchMerchantsActivity;
import com.torrato.babipai.utils.database.SearchHistoryManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab, goods lists and details, cart, collect, share and search. */
public class HomeTest extends AppTestCase {

    /** Logs in, leaving no started activity behind. */
    private static void signIn() {
        shadowOf(login()).getNextStartedActivity();
    }

    /**
     * Signs in, starts the main screen and waits until "紫砂石瓢壶" appears in its text. That text is
     * the sign that the home lists have arrived from the server, so callers can read them straight
     * away.
     */
    private MainActivity home() {
        signIn();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> screenText(main).contains("紫砂石瓢壶"));
        return main;
    }

    @Test
    public void homeListsBannersMenusAndGoods() {
        MainActivity main = home();
        // The banner widget nests its pager somewhere inside `home_xbanner`, so the pager is found
        // by its type rather than by an id; its adapter must hold exactly 3 entries.
        ViewPager banner = find(main.findViewById(R.id.home_xbanner), ViewPager.class);
        assertEquals(3, banner.getAdapter().getCount());
        // The first banner is goods (type 2 with its goods_id).
        click(banner.getChildAt(0));
        // The tap is checked only through the intent it started, popped from the main activity's
        // shadow so that later checks start with an empty queue.
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        String text = screenText(main);
        // The whole screen text is passed as the assertion message, so a failure prints what was
        // actually shown.
        for (String menu : new String[]{"爆款商场", "限定专区", "拍卖区", "众筹专区"}) {
            assertTrue(text, text.contains(menu));
        }
        // 推荐 lists the platform's own goods, a class tab the goods of that class.
        ViewPager tabs = main.findViewById(R.id.viewpager);
        // `fragment` forces page 0 to exist and have a view. The recommend list must hold
        // "预售·手工建盏" and must not hold "齐白石风格虾趣图", which belongs to the followed store.
        List<String> recommended = texts(fragment(tabs, 0).getView());
        assertTrue(recommended.toString(), recommended.contains("预售·手工建盏") && !recommended.contains("齐白石风格虾趣图"));
        // 只看关注 lists the goods of the followed store only.
        tabs.setCurrentItem(1);
        // Selecting a page only starts its list request, so the test waits for the expected goods
        // before it checks that "青花缠枝莲纹碗" is absent.
        waitFor(() -> texts(fragment(tabs, 1).getView()).contains("齐白石风格虾趣图"));
        assertFalse(texts(fragment(tabs, 1).getView()).contains("青花缠枝莲纹碗"));
        // Page 4 must be titled "书画"; its list is then held to the same present and absent pair of
        // goods as the followed tab.
        assertEquals("书画", tabs.getAdapter().getPageTitle(4));
        tabs.setCurrentItem(4);
        waitFor(() -> texts(fragment(tabs, 4).getView()).contains("齐白石风格虾趣图"));
        assertFalse(texts(fragment(tabs, 4).getView()).contains("青花缠枝莲纹碗"));
        // The cart badge starts at "3" from the server's cart rows; the add-to-cart test checks
        // the same starting value.
        assertEquals("3", ((TextView) main.findViewById(R.id.txt_car_num)).getText().toString());
        // The third banner is a link (type 5): a tap opens its page.
        banner.setCurrentItem(2, false);
        settle();
        // The pager keeps several pages as children, and their order is not fixed, so only the
        // child whose left edge equals the pager's scroll offset is tapped: that is the page on
        // screen.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) click(banner.getChildAt(i));
        }
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url extra is the assertion message, and only its ending is fixed, so the host part
        // may vary.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/h5/hot_active.html"));
    }

    @Test
    public void homeShowsTheNoticeAndTheWeeksRecommend() {
        MainActivity main = home();
        // The notice dialog opens by itself once the home screen loads, so it is the latest dialog
        // here without any tap.
        List<String> notice = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(notice.toString(), notice.contains("温馨提示") && notice.contains("新人注册送500积分"));
        click(main, R.id.radio);
        Dialog week = ShadowDialog.getLatestDialog();
        List<String> texts = texts(week.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("铜炉专场") && texts.contains("清代铜炉开拍"));
        // Tapping `txt_ok` must both close the week dialog and start the pick's screen, which is
        // checked next.
        click(week.findViewById(R.id.txt_ok));
        assertFalse(week.isShowing());
        // The bronze censer pick is goods (type 2); type 1 would be an exhibition.
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // radio2 is Wednesday.
        click(main, R.id.radio2);
        // The Wednesday dialog replaces the one before as the latest dialog, and its text must
        // include "瓷器专场".
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("瓷器专场"));
    }

    @Test
    public void eachMenuOpensItsScreen() {
        MainActivity main = home();
        RecyclerView menus = main.findViewById(R.id.list_item);
        // The screens expected for each menu position while the member has no used entry ticket.
        // The first two menus both lead to the ticket-buying screen until a ticket is used further
        // down.
        Class<?>[] screens = {EnterCounponsBuyActivity.class, EnterCounponsBuyActivity.class, AuctionZoneActivity.class, RaiseActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(menus.getChildAt(i));
            // `i` changes on each pass, so the lambda below captures this effectively final copy
            // instead.
            int at = i;
            // `peek` leaves the intent in place for the check below; `getNextStartedActivity` then
            // consumes it, so the next pass starts with an empty queue.
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals(screens[at].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // An entry ticket used on the coupons' ticket page opens the zones: the first two menus lead into them.
        CounponsActivity coupons = start(CounponsActivity.class);
        // `shown` skips any `tv_use` views that are not on screen, so the tap goes to a visible
        // ticket row.
        waitFor(() -> shown(coupons.getWindow().getDecorView(), R.id.tv_use) != null);
        click(shown(coupons.getWindow().getDecorView(), R.id.tv_use));
        // "已使用" in the coupons screen marks the ticket as spent on the server; only after this do
        // the menus lead into the zones.
        waitFor(() -> screenText(coupons).contains("已使用"));
        click(menus.getChildAt(0));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // With a ticket used, the same menu positions now open the faddish and restricted zones
        // instead of the ticket page.
        assertTrue(next(main) instanceof FaddishGoodsActivity);
        click(menus.getChildAt(1));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(next(main) instanceof RestrictedActivity);
        click(main, R.id.txt_search);
        assertTrue(next(main) instanceof SearchActivity);
    }

    @Test
    public void faddishListShowsAndPages() {
        signIn();
        FaddishGoodsActivity faddish = start(FaddishGoodsActivity.class);
        RecyclerView goods = faddish.findViewById(R.id.goods_list);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 10);
        assertTrue(screenText(faddish).contains("全部"));
        ((SmartRefreshLayout) faddish.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // The first page holds 10 goods; one load-more brings the total to 19, so the second page
        // adds 9, fewer than a full page.
        waitFor(() -> goods.getAdapter().getItemCount() == 19);
    }

    @Test
    public void restrictedListShowsAndPages() {
        signIn();
        RestrictedActivity restricted = start(RestrictedActivity.class);
        ViewPager pager = restricted.findViewById(R.id.viewpager);
        // The restricted screen builds 5 tabs; the first fragment the manager holds is taken as
        // the list of all goods.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        RefreshFragment<?, ?> all = (RefreshFragment<?, ?>) restricted.getSupportFragmentManager().getFragments().get(0);
        // A full page of 10 first, then load-more brings the total to 12.
        pages(all, 10, 12);
        List<String> texts = texts(all.getView());
        assertTrue(texts.contains("限定·雅集书画馆藏扇面"));
        // At least one row must show a time in the form yyyy-MM-dd HH:mm, for example 2024-01-31
        // 09:05.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")));

        // the member's won lot (first cell) bought from its cell is marked bought, its stock taken once
        all.mRecyclerView.scrollToPosition(0);
        // Load-more may have scrolled the list, so the test scrolls back to the top and lets
        // layout finish before position 0 can be looked up.
        settle();
        View cell = all.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已中号", text(cell, R.id.tv_yuHaoNum));
        click(cell.findViewById(R.id.btn_buy));
        CommitOrderActivity commit = (CommitOrderActivity) next(restricted);
        click(commit, R.id.tv_goPay);
        PublicPayActivity pay = (PublicPayActivity) next(commit);
        click(pay, R.id.btn_next);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.password_view)).setText("123456");
        // Setting the six-digit password in the dialog submits the payment; the pay screen
        // finishing marks the order as paid.
        waitFor(pay::isFinishing);
        // The lot record found by its key must reach `lot_state` 3, and goods 5 must drop to a
        // stock of 19.
        assertEquals(3, Store.i(server.store.find("lots", "key", "1@5"), "lot_state"));
        assertEquals(19, Store.i(server.store.byId("goods", 5), "stock"));
    }

    @Test
    public void goodsDetailShowsNamePriceAndPictures() {
        GoodsDetailActivity detail = detail(1);
        assertTrue(((TextView) detail.findViewById(R.id.txt_goods_info)).getText().toString().contains("齐白石风格虾趣图"));
        // The price is shown with a leading "￥" and one decimal, for example 880 becomes "￥880.0".
        assertEquals("￥880.0", ((TextView) detail.findViewById(R.id.txt_goods_price)).getText().toString());
        // The banner shows one dot a picture.
        ViewGroup pictures = detail.findViewById(R.id.home_banner);
        // The picture banner's first child is the picture list; its second child holds one dot for
        // each picture, so 2 dots means two pictures.
        assertTrue(pictures.getChildAt(0) instanceof RecyclerView);
        assertEquals(2, ((ViewGroup) pictures.getChildAt(1)).getChildCount());
        String text = screenText(detail);
        assertTrue(text.contains("雅集书画馆"));
        // A normal goods shows none of the lot views.
        assertFalse(text, text.contains("摇号") || text.contains("中号用户名单") || text.contains("待抽奖"));
    }

    @Test
    public void goodsDetailCountsEachCommentLabel() {
        GoodsDetailActivity detail = detail(2);
        // The comments load after the price that `detail` waits for, so the test waits again for
        // the first label.
        waitFor(() -> screenText(detail).contains("宝贝很好"));
        String text = screenText(detail);
        // one buyer chose 宝贝很好 for this goods, nobody 物流很快
        assertTrue(text, text.contains("宝贝很好（1）") && text.contains("物流很快（0）"));
    }

    @Test
    public void addToCartWithSpecAndQuantityChangesTheCartCount() {
        MainActivity main = home();
        TextView carNum = main.findViewById(R.id.txt_car_num);
        assertEquals("3", carNum.getText().toString());
        // The detail screen is opened while the main screen still exists, so the main screen's
        // cart badge can be seen to update after the add.
        GoodsDetailActivity detail = start(detailIntent(1), GoodsDetailActivity.class);
        waitFor(() -> screenText(detail).contains("齐白石风格虾趣图"));
        click(detail, R.id.txt_add_car);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.findViewById(R.id.txt_spec) instanceof CheckedTextView);
        assertEquals("标准款", ((TextView) pop.findViewById(R.id.txt_spec)).getText().toString());
        // One tap on `txt_add` raises the quantity from 1 to 2.
        click(pop.findViewById(R.id.txt_add));
        assertEquals("2", ((TextView) pop.findViewById(R.id.txt_num)).getText().toString());
        click(pop.findViewById(R.id.txt_add_car));
        waitFor(() -> "加入成功".equals(lastToast()));
        // The badge goes from 3 to 5, so the whole quantity of 2 is counted, not one item.
        waitFor(() -> "5".equals(carNum.getText().toString()));
        // A single cart row for goods 1 carries both the chosen spec 1001 and the quantity 2.
        List<JsonObject> carts = server.store.where("carts", c -> Store.i(c, "goods_id") == 1);
        assertEquals(1, carts.size());
        assertEquals(1001, Store.i(carts.get(0), "spec_id"));
        assertEquals(2, Store.i(carts.get(0), "goods_num"));
    }

    @Test
    public void buyNowOrdersTheSpecOnSale() {
        GoodsDetailActivity detail = detail(1);
        click(detail, R.id.txt_buy);
        Dialog pop = ShadowDialog.getLatestDialog();
        // The stock (5) bounds the quantity.
        for (int i = 0; i < 5; i++) {
            // Starting from 1, four taps reach the stock of 5. The fifth tap is refused with
            // "库存不足", so the quantity stays 5.
            click(pop.findViewById(R.id.txt_add));
        }
        assertEquals("库存不足", lastToast());
        click(pop.findViewById(R.id.txt_buy));
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order's `car_id` joins the spec id and the quantity with "|": spec 1001 and quantity
        // 5 give "1001|5".
        assertEquals("1001|5", ((DpGoodsModel) order.getSerializableExtra("goods")).car_id);
    }

    @Test
    public void collectAGoods() {
        GoodsDetailActivity detail = detail(2);
        CheckedTextView like = detail.findViewById(R.id.txt_like);
        // Goods 2 starts uncollected for this member.
        assertFalse(like.isChecked());
        click(like);
        waitFor(like::isChecked);
        assertEquals("收藏成功", lastToast());
        // Collect rows for goods use type 1 with the goods id in `be_id`; one tap must add exactly
        // one such row, and the second tap must remove it again.
        assertEquals(1, server.store.where("cols", o -> Store.i(o, "type") == 1 && Store.i(o, "be_id") == 2).size());
        click(like);
        waitFor(() -> !like.isChecked());
        assertEquals("取消成功", lastToast());
        assertTrue(server.store.where("cols", o -> Store.i(o, "type") == 1 && Store.i(o, "be_id") == 2).isEmpty());
    }

    @Test
    public void shareOpensTheShareChoices() {
        GoodsDetailActivity detail = detail(1);
        click(detail, R.id.iv_goods_share);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        // The share dialog's content is found by its `SharePop` view type, since it has no id to
        // look up.
        assertTrue(find(pop.getWindow().getDecorView(), SharePop.class) != null);
        List<String> texts = texts(pop.getWindow().getDecorView());
        for (String to : new String[]{"微信好友", "朋友圈", "QQ空间", "微博"}) {
            assertTrue(texts.toString(), texts.contains(to));
        }
    }

    @Test
    public void searchListsGoodsMerchantsAndPostsAndKeepsHistory() {
        MainActivity main = home();
        click(main, R.id.txt_search);
        SearchActivity search = (SearchActivity) next(main);
        // The search screen is ready once "建盏" shows; that word comes from the server, not from
        // anything typed.
        waitFor(() -> screenText(search).contains("建盏"));
        type(search, R.id.edt_search, "雅集");
        click(search, R.id.txt_search);
        CompositeSearchActivity result = (CompositeSearchActivity) next(search);
        ViewPager pager = result.findViewById(R.id.viewpager);
        // Each result tab loads on its own, so every page is checked only after a wait on its
        // expected row; page 3 is not checked.
        waitFor(() -> texts(fragment(result, 0).getView()).contains("限定·雅集书画馆藏扇面"));
        pager.setCurrentItem(1);
        waitFor(() -> texts(fragment(result, 1).getView()).contains("雅集书画馆"));
        pager.setCurrentItem(2);
        waitFor(() -> texts(fragment(result, 2).getView()).contains("限定·雅集书画馆藏扇面"));
        pager.setCurrentItem(4);
        waitFor(() -> texts(fragment(result, 4).getView()).contains("新收一幅虾趣图"));
        // The 众筹 tab searches the word too, and no project is named by it.
        pager.setCurrentItem(5);
        // The crowdfunding tab's list is read at once, without waiting.
        assertEquals(0, fragment(result, 5).mRecyclerView.getAdapter().getItemCount());

        // After a search, the word is saved under the code of `SearchType.综合搜索`, and it must be
        // the first entry.
        assertEquals("雅集", SearchHistoryManager.getInstance().getSearchHistories(SearchType.综合搜索.getCode()).get(0).getKeyword());
        // A fresh search screen of the same type lists the saved word in `search_list`.
        SearchActivity again = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("data", SearchType.综合搜索), SearchActivity.class);
        assertTrue(texts(again.findViewById(R.id.search_list)).contains("雅集"));
        // The visible clear button must empty both the shown list and the stored history.
        click(shown(again.findViewById(R.id.search_list), R.id.txt_clear));
        assertFalse(texts(again.findViewById(R.id.search_list)).contains("雅集"));
        assertTrue(SearchHistoryManager.getInstance().getSearchHistories(SearchType.综合搜索.getCode()).isEmpty());
    }

    @Test
    public void aNewSearchStartsOnPageOneAndRowsShowTheirOwnNumbers() {
        signIn();
        // goods 6 has no numbers left
        server.store.byId("goods", 6).addProperty("lot_last_num", 0);
        CompositeSearchActivity result = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CompositeSearchActivity.class)
                .putExtra("keyword", "限"), CompositeSearchActivity.class);
        ((ViewPager) result.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // Tab 2 is the limited goods list; it loads 10 rows, then 11 after load-more.
        RefreshFragment<?, ?> limited = fragment(result, 2);
        pages(limited, 10, 11);
        RecyclerView rv = limited.mRecyclerView;
        assertEquals("已无号", text(rv.getChildAt(0), R.id.txt_number));

        // a new word lists from page 1, and the reused row shows the new goods' own numbers
        type(result, R.id.edt_search, "雅集");
        click(result, R.id.txt_search);
        // A count of 1, rather than 11 plus more, shows that the list was replaced from page 1 and
        // not appended to.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View row = rv.getChildAt(0);
        // The reused row must show the new goods' "余号10", a red badge background and an enabled
        // take-code button, and none of goods 6's empty state.
        assertEquals("余号10", text(row, R.id.txt_number));
        assertEquals(0xFFFE1D1D, ((GradientDrawable) row.findViewById(R.id.txt_number).getBackground()).getColor().getDefaultColor());
        assertTrue(row.findViewById(R.id.txt_take_code).isEnabled());
    }

    @Test
    public void anEmptySearchWordIsRefused() {
        signIn();
        SearchActivity search = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("data", SearchType.综合搜索), SearchActivity.class);
        // With nothing typed, the screen must show "请输入内容", start no screen and save no history
        // entry.
        click(search, R.id.txt_search);
        assertEquals("请输入内容", lastToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(SearchHistoryManager.getInstance().getSearchHistories(SearchType.综合搜索.getCode()).isEmpty());
    }

    @Test
    public void merchantSearchListsMatchingMerchants() {
        signIn();
        SearchActivity search = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("data", SearchType.商户搜索), SearchActivity.class);
        // "瓷" must match "景德瓷苑" and must not match "和田玉坊".
        type(search, R.id.edt_search, "瓷");
        click(search, R.id.txt_search);
        Activity merchants = next(search);
        assertTrue(merchants instanceof SearchMerchantsActivity);
        waitFor(() -> screenText(merchants).contains("景德瓷苑"));
        assertFalse(screenText(merchants).contains("和田玉坊"));
    }

    @Test
    public void otherGoodsScreensStart() {
        // `bk_status` is set to 1 before the home screen loads; the hot-activity banner is shown
        // only after this, and the test waits for it.
        server.store.one("system").addProperty("bk_status", 1);
        MainActivity main = home();
        waitFor(() -> main.findViewById(R.id.banner).isShown());
        click(main, R.id.banner);
        Activity hot = next(main);
        assertTrue(hot instanceof HotActiveActivity);
        assertTrue(screenText(hot).contains("爆款活动"));

        // The same goods intent is redirected to the crowdfunding detail, so the screen receives
        // the same "data" extra with id 1.
        Activity crowd = start(detailIntent(1).setClass(hot, CrowdGoodsDetailActivity.class), CrowdGoodsDetailActivity.class);
        waitFor(() -> screenText(crowd).contains("齐白石风格虾趣图"));
        // a detail that fails to load says why and offers a retry
        Activity gone = start(detailIntent(99).setClass(hot, CrowdGoodsDetailActivity.class), CrowdGoodsDetailActivity.class);
        // Goods 99 is not in the store, so loading fails with "数据不存在" and the screen shows its
        // retry text.
        assertEquals("数据不存在", lastToast());
        assertTrue(screenText(gone).contains("网络连接失败，点击重试"));
        Activity lottery = start(new Intent(hot, LotteryListActivity.class).putExtra("keyword", "5"), LotteryListActivity.class);
        assertTrue(screenText(lottery).contains("中号用户名单"));
    }

    /**
     * Only the id is set on the model; the detail screen loads every other field from the server.
     */
    private static Intent detailIntent(int id) {
        DpGoodsModel goods = new DpGoodsModel();
        goods.id = id;
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("data", goods);
    }

    /**
     * A non-empty price marks the detail as loaded; parts that load later, such as comments, need
     * their own wait.
     */
    private static GoodsDetailActivity detail(int id) {
        signIn();
        GoodsDetailActivity detail = start(detailIntent(id), GoodsDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.txt_goods_price)).getText().length() > 0);
        return detail;
    }

    /** The list shows a full first page, then the rest when pulled up. */
    private static void pages(RefreshFragment<?, ?> list, int first, int all) {
        // The first page must hold exactly `first` rows. `autoLoadMore` must report that it
        // started, and the total must then reach `all`.
        waitFor(() -> list.mRecyclerView.getAdapter() != null && list.mRecyclerView.getAdapter().getItemCount() == first);
        assertTrue(list.refreshLayout.autoLoadMore());
        waitFor(() -> list.mRecyclerView.getAdapter().getItemCount() == all);
    }

    private static RefreshFragment<?, ?> fragment(FragmentActivity activity, int page) {
        // Looks up the pager by the shared id `R.id.viewpager`, so this works for any screen that
        // uses that id.
        return fragment((ViewPager) activity.findViewById(R.id.viewpager), page);
    }

    /** The page's fragment, once its view is made. */
    private static RefreshFragment<?, ?> fragment(ViewPager pager, int page) {
        // `instantiateItem` returns the page's fragment, adding it if it does not exist yet.
        // `finishUpdate` commits that change so the fragment gets a view. Every page read this way
        // must be a `RefreshFragment`, or the cast fails.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        pager.getAdapter().finishUpdate(pager);
        waitFor(() -> f.getView() != null);
        return (RefreshFragment<?, ?>) f;
    }

    private static View shown(View root, int id) {
        // Views with the id that are not on screen are skipped, so hidden or recycled copies are
        // never returned.
        return first(root, v -> v.getId() == id && v.isShown());
    }

    private static <T> T find(View root, Class<T> cls) {
        // Returns the first view of the given type in the tree.
        return cls.cast(first(root, cls::isInstance));
    }
}
