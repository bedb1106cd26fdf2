/*
 * Drives the crowdfunding screens end to end against the test server, whose records sit in
 * server.store. Each test logs in through openRaise and moves from the list to a project's detail
 * and on to the screens the detail starts. It waits with waitFor for answers that arrive
 * asynchronously, then checks the shown text and the records the server holds. Some tests first
 * change a record (project 3, reward tier 4) so that the screens read the changed numbers. The
 * helpers find list rows by their text and bind the detail's sections on demand, because those
 * sections share one RecyclerView.
 */
package com.torrato.babipai.ui.raise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.ui.mine.order.RaiseOrderActivity;
import com.torrato.babipai.ui.mine.order.RaiseOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Raise (crowdfunding): list, detail, backing a project, rewards, comments, search, updates. */
public class RaiseTest extends AppTestCase {

    @Test
    public void listShowsProjectsByCategoryWithTheirProgress() {
        RaiseActivity raise = openRaise();
        String all = screenText(raise);
        // The first tab mixes categories, and 117.50% is a progress figure shown with two
        // decimals.
        assertTrue(all, all.contains("复刻宋代建盏众筹") && all.contains("古籍修复公益计划"));
        assertTrue(all, all.contains("117.50%"));

        String painting = selectTab(raise, "书画");
        assertTrue(painting, painting.contains("青绿山水长卷复刻") && painting.contains("30.00%"));
        // The 杂项 project must be gone, so choosing a tab replaces the list rather than adding to
        // it.
        assertFalse(painting, painting.contains("复刻宋代建盏众筹"));

        // 玉石 holds no project: its tab shows no rows, not the last tab's.
        XTabLayout tabs = raise.findViewById(R.id.tabLayout);
        // Guards the tab order before index 3 is used. selectTab can't be used for 玉石, since it
        // waits for at least one row.
        assertEquals("玉石", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        // The adapter's count is read directly, so zero means the previous tab's data was cleared
        // and not just hidden.
        waitFor(() -> ((RecyclerView) raise.findViewById(R.id.auction_list)).getAdapter().getItemCount() == 0);

        // The status filter narrows the chosen category: porcelain that succeeded.
        selectTab(raise, "瓷器");
        // img_select opens the status filter as a dialog, which is picked up as the latest dialog
        // shown.
        click(raise, R.id.img_select);
        Dialog pop = ShadowDialog.getLatestDialog();
        click(pop.findViewById(R.id.txt_raise_success));
        // Only one porcelain project has succeeded, so the list narrows to a single row.
        waitFor(() -> items(raise).size() == 1);
        String done = screenText(raise);
        assertTrue(done, done.contains("汝窑天青洗再现") && done.contains("120.00%"));
    }

    @Test
    public void detailShowsGoodsPictureTextUpdatesAndComments() {
        RaiseDetailActivity detail = openDetail("书画", "青绿山水长卷复刻");
        String text = screenText(detail);
        assertTrue(text, text.contains("众筹中") && text.contains("30.00%") && text.contains("雅集书画馆"));
        XTabLayout tabs = detail.findViewById(R.id.tabLayout);
        // The third of the four tabs is the updates section.
        assertEquals(4, tabs.getTabCount());
        assertEquals("更新", tabs.getTabAt(2).getText().toString());

        // Crowd 3 is 青绿山水长卷复刻; other tests edit the same id through server.store.
        assertTrue(loadedUrl(detail, R.id.raise_webView).endsWith("/h5/crowd_content.html?crowd_id=3"));
        CheckedTextView all = (CheckedTextView) item(detail, R.id.tv_lookAll);
        // Expanding switches the checked text to 收起 and loads the latest update into the second
        // web view.
        click(all);
        assertEquals("收起", all.getText().toString());
        assertTrue(loadedUrl(detail, R.id.upWebView).endsWith("/h5/crowd_updates.html?latest=1&crowd_id=3"));
        // The comments come in their own answer, which may still be on its way.
        waitFor(() -> !"(null)".equals(((TextView) item(detail, R.id.tv_comment_count)).getText().toString()));
        assertEquals("(2)", ((TextView) item(detail, R.id.tv_comment_count)).getText().toString());
        String comments = String.join(" | ", texts(item(detail, R.id.comment_recyclerView)));
        // The date is checked only as a yyyy-mm-dd pattern, so the check holds whatever day the
        // data carries.
        assertTrue(comments, comments.contains("画卷尺寸多大？") && comments.contains("1条回复") && comments.matches(".*20\\d\\d-\\d\\d-\\d\\d.*"));
    }

    @Test
    public void backAProjectWithAChosenTierAndQuantity() {
        RaiseDetailActivity detail = openDetail("书画", "青绿山水长卷复刻");
        click(detail, R.id.tv_buy);
        // next(detail) is cast to the screen the tap must start, so any other screen fails the
        // cast.
        RaiseReportActivity tiers = (RaiseReportActivity) next(detail);
        waitFor(() -> items(tiers).size() == 2);
        assertTrue(screenText(tiers).contains("选择回报"));
        click(row(tiers, "长卷复刻一卷"));
        RaiseBuyActivity buy = (RaiseBuyActivity) next(tiers);
        // The tiers screen closes itself once a tier is picked.
        assertTrue(tiers.isFinishing());
        // Waits until the buyer's data is shown before tapping the counters.
        waitFor(() -> buy.findViewById(R.id.tv_userName).getVisibility() == View.VISIBLE);

        // Quantity starts at 1, so two taps reach the cap of 3 and the third is refused with a
        // toast.
        for (int i = 0; i < 3; i++) {
            click(buy, R.id.tv_add);
        }
        assertEquals("每人限购3份", lastToast());
        // One step down leaves 2 units: 2 × 288 = 576, the total shown and later paid.
        click(buy, R.id.tv_less);
        assertTrue(screenText(buy).contains("￥576.0"));
        click(buy, R.id.tv_goPay);
        waitFor(() -> buy.isFinishing());

        // Exactly one order must reach the store, for tier 4 with the chosen count of 2.
        List<JsonObject> orders = server.store.where("crowd_orders", o -> o.get("crowd_goods_id").getAsInt() == 4);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(2, order.get("total_count").getAsInt());
        Activity pay = next(buy);
        assertTrue(pay instanceof PublicPayActivity);
        String shown = screenText(pay);
        // The pay screen must show both the amount and the server's order number, tying it to the
        // saved order.
        assertTrue(shown, shown.contains("576") && shown.contains(order.get("order_sn").getAsString()));
    }

    @Test
    public void aTierPricedInTenthsTotalsToTheCent() {
        // Tier 4's price becomes 19.9 before any screen loads it. Two taps from 1 give 3 units,
        // and 3 × 19.9 in doubles is 59.699999999999996, so the total must be rounded to two
        // places to read ￥59.70.
        server.store.byId("crowd_goods", 4).addProperty("price", 19.9);
        RaiseDetailActivity detail = openDetail("书画", "青绿山水长卷复刻");
        click(detail, R.id.tv_buy);
        RaiseReportActivity tiers = (RaiseReportActivity) next(detail);
        waitFor(() -> items(tiers).size() == 2);
        click(row(tiers, "长卷复刻一卷"));
        RaiseBuyActivity buy = (RaiseBuyActivity) next(tiers);
        click(buy, R.id.tv_add);
        click(buy, R.id.tv_add);
        assertEquals("￥59.70", text(buy, R.id.tv_payMount));
    }

    @Test
    public void aLargeTargetFillsTheBarByTheShareRaised() {
        // 90,000 raised of a 300,000 target: the bar stands at 30%, like the text.
        server.store.byId("crowds", 3).addProperty("need_price", 300000.0);
        server.store.byId("crowds", 3).addProperty("order_price", 90000.0);
        RaiseDetailActivity detail = openDetail("书画", "青绿山水长卷复刻");
        assertTrue(screenText(detail).contains("30.00%"));
        ProgressBar bar = (ProgressBar) item(detail, R.id.progressBar);
        // The bar is compared as a fraction of its max, so any max works: 90000 / 300000 = 0.3.
        assertEquals(0.3, (double) bar.getProgress() / bar.getMax(), 0.001);
    }

    @Test
    public void previewTheRewardsOfAComingProject() {
        RaiseDetailActivity detail = openDetail("杂项", "复刻宋代建盏众筹");
        // A project that hasn't started hides the buy button and offers a preview instead.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_buy).getVisibility());
        assertEquals("5", text(detail, R.id.tv_raiseTime));
        click(detail, R.id.tv_yuLan);
        RaiseReportActivity rewards = (RaiseReportActivity) next(detail);
        waitFor(() -> items(rewards).size() == 2);
        String text = screenText(rewards);
        // Each preview row shows the tier's backers against its limit, and the per-person limit.
        assertTrue(text, text.contains("查看回报") && text.contains("0人已支持/限100份") && text.contains("每人限2份"));
        // Drains the starts already recorded, so the check after the tap sees only what the tap
        // itself started.
        while (shadowOf(rewards).getNextStartedActivity() != null) {
            // earlier screens' starts
        }
        click(row(rewards, "建盏一只"));
        // In preview a tier row starts no screen, so nothing can be bought before the project
        // opens.
        assertNull(shadowOf(rewards).getNextStartedActivity());
    }

    @Test
    public void aFinishedProjectCannotBeBacked() {
        RaiseDetailActivity detail = openDetail("瓷器", "汝窑天青洗再现");
        assertTrue(screenText(detail).contains("众筹成功"));
        // A succeeded project keeps the buy button but disables it.
        assertFalse(detail.findViewById(R.id.tv_buy).isEnabled());

        // a project that ends short of its target fails: its paid orders are refunded to the balance
        server.store.byId("crowds", 3).addProperty("crowd_endtime", Store.now() - 1);
        RaiseOrderActivity orders = start(new Intent(detail, RaiseOrderActivity.class).putExtra("position", 3), RaiseOrderActivity.class);
        // Waits for the order to show 众筹失败 before the refund is checked.
        waitFor(() -> screenText(orders).contains("众筹失败"));
        // The refund shows in the member's available balance and in the first trade log.
        assertEquals(1888.0, Store.d(member(), "available_predeposit"), 0.001);
        assertEquals("众筹退款", Store.s(server.store.all("trade_logs").get(0), "description"));
        // Taps the first clickable view whose texts include 众筹失败, which is the failed order's row.
        click(first(orders.getWindow().getDecorView(), v -> v.hasOnClickListeners() && texts(v).contains("众筹失败")));
        RaiseOrderDetailActivity refunded = (RaiseOrderDetailActivity) next(orders);
        assertEquals("已退款", text(refunded, R.id.tv_raiseStatus));
    }

    @Test
    public void commentReplyAndSeeTheReplies() {
        RaiseDetailActivity detail = openDetail("书画", "青绿山水长卷复刻");
        // tv_elv opens a comment dialog, and its send button posts the typed text.
        click(detail, R.id.tv_elv);
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.edt_content)).setText("什么时候发货？");
        click(pop.findViewById(R.id.txt_send));
        waitFor(() -> "评论成功".equals(lastToast()));
        // The new comment must appear in the detail's own comment section, not only on the server.
        waitFor(() -> String.join("", texts(item(detail, R.id.comment_recyclerView))).contains("什么时候发货？"));

        click(item(detail, R.id.tv_comment_more));
        CommentsListActivity list = (CommentsListActivity) next(detail);
        waitFor(() -> items(list).size() == 2);
        // 画卷尺寸多大？ is the comment with one reply, and tapping it opens those replies.
        click(row(list, "画卷尺寸多大？"));
        ChildCommentsActivity replies = (ChildCommentsActivity) next(list);
        waitFor(() -> items(replies).size() == 1);
        assertTrue(screenText(replies).contains("页面写着长三米"));

        type(replies, R.id.ed_elv, "谢谢解答");
        click(replies, R.id.tv_elv_send);
        // Posting a reply adds a row and raises the reply count from 1 to 2.
        waitFor(() -> items(replies).size() == 2);
        String text = screenText(replies);
        assertTrue(text, text.contains("谢谢解答") && text.contains("2条回复"));
    }

    @Test
    public void searchProjectsByAWord() {
        RaiseActivity raise = openRaise();
        click(raise, R.id.right_img);
        RaiseSearchActivity search = (RaiseSearchActivity) next(raise);
        // With no word entered, the search screen lists all 4 projects.
        waitFor(() -> items(search).size() == 4);
        type(search, R.id.ed_searchContent, "山水");
        ((EditText) search.findViewById(R.id.ed_searchContent)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Of the 4 projects only 青绿山水长卷复刻 contains 山水.
        waitFor(() -> items(search).size() == 1);
        assertTrue(screenText(search).contains("青绿山水长卷复刻"));
        click(row(search, "青绿山水长卷复刻"));
        assertTrue(next(search) instanceof RaiseDetailActivity);
    }

    @Test
    public void theUpdatesListOfAProject() {
        RaiseDetailActivity detail = openDetail("书画", "青绿山水长卷复刻");
        click(item(detail, R.id.tv_lookMore));
        RaiseUpdateActivity updates = (RaiseUpdateActivity) next(detail);
        assertTrue(screenText(updates).contains("雅集书画馆"));
        assertFalse(screenText(updates).contains("暂无数据"));
        WebView page = updates.findViewById(R.id.webView);
        // The updates page loads the full list: its URL lacks the latest=1 of the detail's
        // single-update view.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/h5/crowd_updates.html?crowd_id=3"));
        // The member follows the project's store (store 1, project 3): the tap unfollows it.
        assertEquals("已关注", text(updates, R.id.tv_follow));
        click(updates, R.id.tv_follow);
        assertEquals("未关注", text(updates, R.id.tv_follow));
        // No follow of type 2 remains for member 1, so the unfollow reached the server and not
        // just the label.
        assertTrue(server.store.where("attens", o -> Store.i(o, "member_id") == 1 && Store.i(o, "type") == 2).isEmpty());
    }

    // --- helpers ---

    private static RaiseActivity openRaise() {
        login();
        RaiseActivity raise = start(RaiseActivity.class);
        // Returns once the first tab has at least one row on screen.
        waitFor(() -> items(raise).size() > 0);
        return raise;
    }

    /**
     * Selects the tab whose text equals name. The wait below needs at least one row, so this
     * helper suits only tabs that hold projects.
     */
    private static String selectTab(RaiseActivity raise, String name) {
        XTabLayout tabs = raise.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(tabs.getTabAt(i).getText().toString())) {
                tabs.getTabAt(i).select();
            }
        }
        waitFor(() -> screenText(raise).contains(name) && items(raise).size() > 0
                && ((RecyclerView) raise.findViewById(R.id.auction_list)).getAdapter().getItemCount() > 0);
        return screenText(raise);
    }

    private static RaiseDetailActivity openDetail(String tab, String name) {
        RaiseActivity raise = openRaise();
        selectTab(raise, tab);
        // The row may not be bound right away, so the helper waits for it before tapping.
        waitFor(() -> row(raise, name) != null);
        click(row(raise, name));
        RaiseDetailActivity detail = (RaiseDetailActivity) next(raise);
        // Waits for the detail's sections and then for the comment section's adapter, as the
        // comments arrive in their own answer.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter() != null);
        waitFor(() -> item(detail, R.id.comment_recyclerView) != null
                && ((RecyclerView) item(detail, R.id.comment_recyclerView)).getAdapter() != null);
        return detail;
    }

    /** The rows the screen's list shows now. */
    private static List<View> items(Activity activity) {
        // The list screen's list has its own id, while the other screens share base_recycle_view.
        // A screen without that list gives an empty result.
        RecyclerView list = activity.findViewById(activity instanceof RaiseActivity ? R.id.auction_list : R.id.base_recycle_view);
        List<View> out = new java.util.ArrayList<>();
        // Only attached child views are counted, so rows scrolled out of sight are left out.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /**
     * Returns the first row whose texts include the given text, or null when none does.
     */
    private static View row(Activity activity, String text) {
        for (View v : items(activity)) {
            if (texts(v).contains(text)) {
                return v;
            }
        }
        return null;
    }

    /** A view inside one of the detail's sections, scrolling the section into the list first. */
    private static View item(RaiseDetailActivity detail, int id) {
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            // A section that isn't bound yet has no holder. Scrolling to it and running measure
            // and layout right away binds it without waiting for a frame.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
            if (holder == null) {
                list.scrollToPosition(pos);
                // Measures at the list's current size so the forced layout keeps its bounds.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                holder = list.findViewHolderForAdapterPosition(pos);
            }
            // Returns the first match across sections in adapter order, or null when no section
            // holds the id.
            View found = holder == null ? null : holder.itemView.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String loadedUrl(RaiseDetailActivity detail, int id) {
        // The view under the id must be a WebView or the cast throws; the shadow reports the last
        // URL loaded.
        return shadowOf((WebView) item(detail, id)).getLastLoadedUrl();
    }
}
