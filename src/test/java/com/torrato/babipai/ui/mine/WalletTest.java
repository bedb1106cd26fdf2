/*
 * Robolectric tests that log in and drive the member screens for account balance, bank cards,
 * withdrawal, recharge, deposit, eggs, exhibitions with their tickets, and messages. Each check is
 * made against what the screen shows and against rows in the stub server's store. A test reaches a
 * screen through a main tab or a direct start, then follows each tap with next(...) to get the
 * activity that tap launched. Lists fill only after loading, so the private helpers poll with
 * waitFor until a row or text appears. When polling times out, the failure message reports what
 * was on screen at that moment.
 */
package com.torrato.babipai.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.help.FragmentHostActivity;
import com.torrato.babipai.model.bean.ExpoInfoBean;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.ui.egg.EggsDetailFragment;
import com.torrato.babipai.ui.egg.EggsFragment;
import com.torrato.babipai.ui.exhibition.ExhibitionDetailActivity;
import com.torrato.babipai.ui.exhibition.ExhibitionListActivity;
import com.torrato.babipai.ui.exhibition.RegistrationActivity;
import com.torrato.babipai.ui.exhibition.RegistrationSuccessActivity;
import com.torrato.babipai.ui.mine.account.AccountActivity;
import com.torrato.babipai.ui.mine.account.AcountDetailActivity;
import com.torrato.babipai.ui.mine.account.AddBankCardActivity;
import com.torrato.babipai.ui.mine.account.BankCardListActivity;
import com.torrato.babipai.ui.mine.account.RechargeActivity;
import com.torrato.babipai.ui.mine.account.WithDrawActivity;
import com.torrato.babipai.ui.mine.activity.BaoZhengJinActivity;
import com.torrato.babipai.ui.mine.activity.SetActivity;
import com.torrato.babipai.ui.mine.message.MessageActivity;
import com.torrato.babipai.ui.mine.message.MessageDetailActivity;
import com.torrato.babipai.ui.mine.tickets.TicketsDetailActivity;
import com.torrato.babipai.ui.mine.tickets.TicketsListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, deposit, eggs, exhibitions with their tickets, and messages. */
public class WalletTest extends AppTestCase {

    @Test
    public void accountShowsBalanceLogAndEntryDetail() {
        login();
        MainActivity main = mainTab(4);
        click(main, R.id.tv_mine_zhangHuYE);
        Activity account = next(main);
        assertTrue(account instanceof AccountActivity);
        View row = waitRow(account, "余额充值");
        assertTrue(texts(row).contains("+1000.00元"));
        assertTrue(texts(waitRow(account, "众筹支持")).contains("-888.00元"));
        // The header groups thousands and drops the sign and unit, while the list row for the same
        // 1000 reads "+1000.00元".
        assertEquals("1,000.00", text(account, R.id.txt_balance));

        // The row kept from waitRow is clicked, so the detail opened is for the recharge entry
        // whose amount was checked above.
        click(row);
        Activity detail = next(account);
        assertTrue(detail instanceof AcountDetailActivity);
        waitText(detail, "+1000.00元");
        assertEquals("余额充值", text(detail, R.id.tv_style));
        assertEquals("202511200001", text(detail, R.id.tv_liuShuiNumber));
        assertEquals("2025-11-20 10:00:00", text(detail, R.id.tv_time));
    }

    @Test
    public void addListAndDeleteBankCards() {
        login();
        BankCardListActivity list = start(BankCardListActivity.class);
        waitRow(list, "招商银行");
        click(list, R.id.right_img);
        Activity add = next(list);
        assertTrue(add instanceof AddBankCardActivity);
        type(add, R.id.ed_bankName, "建设银行");
        type(add, R.id.ed_userName, "王小明");
        // The card number is still empty, so submission stops at the toast and the store keeps
        // only the one card seeded for member 1.
        click(add, R.id.btn_next);
        assertEquals("请输入银行卡号", lastToast());
        assertEquals(1, cards().size());

        type(add, R.id.ed_cardNumber, "6217000000005678");
        click(add, R.id.btn_next);
        // The add screen closes itself once the card is accepted, and the typed number is then
        // found in the store under bank_code.
        waitFor(add::isFinishing);
        assertEquals("操作成功", lastToast());
        assertEquals("6217000000005678", Store.s(server.store.find("banks", "bank_name", "建设银行"), "bank_code"));

        // A fresh list is started so that it loads the card just added.
        list = start(BankCardListActivity.class);
        View row = waitRow(list, "建设银行");
        click(row.findViewById(R.id.tv_delete));
        // list is reassigned above, so the lambda needs this separate unchanging copy.
        BankCardListActivity shown = list;
        // Both the toast and the row's removal are awaited, since the row can linger after the
        // toast appears.
        waitFor(() -> "银行卡删除成功".equals(lastToast()) && row(shown, "建设银行") == null);
        assertEquals(1, cards().size());
        assertNotNull(row(list, "招商银行"));
    }

    @Test
    public void withdrawToACardLowersTheBalanceAndLogsIt() {
        login();
        AccountActivity account = start(AccountActivity.class);
        click(account, R.id.right_title);
        Activity withdraw = next(account);
        assertTrue(withdraw instanceof WithDrawActivity);
        // The available balance must be shown before typing, because the draw-all step below
        // copies it.
        waitText(withdraw, "1000.00");

        type(withdraw, R.id.ed_drawMoney, "1000");
        click(withdraw, R.id.btn_withDraw);
        // With a valid amount but no card chosen, the card check is the one that fires.
        assertEquals("请选择提现银行卡", lastToast());

        click(withdraw, R.id.tv_carNumber);
        // Tapping the card field starts the card list for a result. Robolectric does not run it,
        // so the test starts the list with that intent and hands its result back through
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();
        BankCardListActivity list = start(pick.intent, BankCardListActivity.class);
        // In pick mode, tapping a card's superText sets the result and finishes the list.
        click(waitRow(list, "招商银行").findViewById(R.id.superText));
        assertTrue(list.isFinishing());
        shadowOf(withdraw).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The chosen card shows its first four and last four digits, with the middle eight
        // replaced by asterisks.
        assertEquals("6225********1234", text(withdraw, R.id.tv_carNumber));

        type(withdraw, R.id.ed_drawMoney, "999");
        click(withdraw, R.id.btn_withDraw);
        // 999 is one below the minimum of 1000, so it is refused even though a card is now set.
        assertEquals("最小提现金额为1000元，请重新输入!", lastToast());

        click(withdraw, R.id.tv_drawAll);
        // Draw-all copies the whole 1000.00 balance as "1000", without decimals.
        assertEquals("1000", text(withdraw, R.id.ed_drawMoney));
        click(withdraw, R.id.btn_withDraw);
        waitFor(withdraw::isFinishing);
        assertEquals("申请提现成功", lastToast());

        account = start(AccountActivity.class);
        assertTrue(texts(waitRow(account, "提现到招商银行")).contains("-1000.00元"));
        // The 1000 withdrawal takes the stored balance from 1000 to 0, and the header then reads
        // "0.00".
        assertEquals(0.0, Store.d(member(), "available_predeposit"), 0.001);
        assertEquals("0.00", text(account, R.id.txt_balance));
    }

    @Test
    public void rechargeWithAlipayEndsUnpaid() {
        login();
        AccountActivity account = start(AccountActivity.class);
        click(account, R.id.txt_recharge);
        Activity recharge = next(account);
        assertTrue(recharge instanceof RechargeActivity);
        click(recharge, R.id.btn_rechare);
        // An empty amount is refused before any order is made.
        assertEquals("请输入金额", lastToast());

        // Alipay is the method already selected when the screen opens.
        assertTrue(((RadioButton) recharge.findViewById(R.id.ck_alipay)).isChecked());
        type(recharge, R.id.edt_money, "100");
        click(recharge, R.id.btn_rechare);
        waitFor(() -> "支付取消".equals(lastToast()));

        // The flow ends on the cancel toast with the screen still open. One Alipay recharge order
        // is stored, yet the balance stays at 1000 because nothing was paid.
        assertFalse(recharge.isFinishing());
        List<JsonObject> orders = server.store.all("recharges");
        assertEquals(1, orders.size());
        assertNotNull(server.store.find("recharges", "payment_code", "alipay"));
        assertEquals(1000.0, Store.d(member(), "available_predeposit"), 0.001);
    }

    @Test
    public void depositScreenShowsTheDeposit() {
        login();
        MainActivity main = mainTab(4);
        click(main, R.id.tv_mine_baoZhengJin);
        Activity deposit = next(main);
        assertTrue(deposit instanceof BaoZhengJinActivity);
        // The deposit amount shows one decimal, "100.0", unlike the two-decimal balance;
        // row.toString() lists the row's texts if an assertion fails.
        List<String> row = texts(waitRow(deposit, "清代铜炉（拍卖）"));
        assertTrue(row.toString(), row.contains("100.0"));
        assertTrue(row.toString(), row.contains("待退还"));
    }

    @Test
    public void eggsListByLevelAndDetailShowsProgress() {
        login();
        MainActivity main = mainTab(3);
        View eggs = fragment(main, EggsFragment.class).getView();
        TabLayout tabs = eggs.findViewById(R.id.tabLayout);
        // The tabs come from the egg classes and appear only after loading; two levels are
        // expected.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("金蛋", tabs.getTabAt(0).getText().toString());
        assertEquals("紫蛋", tabs.getTabAt(1).getText().toString());
        // No empty list strip under the egg.
        assertNull(eggs.findViewById(R.id.recyclerView));

        // The egg tapped is the egg shown.
        tabs.getTabAt(1).select();
        // The second tab is selected before the egg is tapped, and the detail hosted in
        // FragmentHostActivity must open on that same index.
        click(eggs.findViewById(R.id.iv_egg_image));
        Activity host = next(main);
        assertTrue(host instanceof FragmentHostActivity);
        View detail = fragment(host, EggsDetailFragment.class).getView();
        TabLayout levels = detail.findViewById(R.id.tabLayout);
        waitFor(() -> "0/100".equals(text(detail, R.id.txt_progress)));
        assertEquals(1, levels.getSelectedTabPosition());
        assertEquals("Level:0", text(detail, R.id.txt_level));

        levels.getTabAt(0).select();
        // Switching to the first level loads that level's own progress and number.
        waitFor(() -> "120/200".equals(text(detail, R.id.txt_progress)));
        assertEquals("Level:1", text(detail, R.id.txt_level));
        assertEquals("500积分", text(detail, R.id.txt_integral));

        // One watering moves progress from 120 to 130 out of 200 and costs 10 points, so 500
        // becomes 490.
        click(detail.findViewById(R.id.txt_water));
        waitFor(() -> "130/200".equals(text(detail, R.id.txt_progress)));
        assertEquals("浇灌成功", lastToast());
        assertEquals("490积分", text(detail, R.id.txt_integral));
    }

    @Test
    public void wateringWithNoEggLevelsListedDoesNotCrash() {
        // Every egg class is removed, leaving the detail with zero tabs. Watering must then
        // neither throw nor spend points, so the integral stays at 500.
        server.store.remove("egg_classes", o -> true);
        login();
        MainActivity main = mainTab(3);
        click(fragment(main, EggsFragment.class).getView().findViewById(R.id.iv_egg_image));
        View detail = fragment(next(main), EggsDetailFragment.class).getView();
        assertEquals(0, ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabCount());
        click(detail.findViewById(R.id.txt_water));
        assertEquals(500, Store.i(member(), "integral"));
    }

    @Test
    public void registerForAnExhibitionThenUseItsTicket() {
        // is_work is set on member 1 before login().
        server.store.byId("members", 1).addProperty("is_work", 1);
        login();
        MainActivity main = mainTab(0);
        click(main, R.id.txt_exhibition);
        Activity list = next(main);
        assertTrue(list instanceof ExhibitionListActivity);
        View row = waitRow(list, "景德镇陶瓷文化周");
        assertTrue(texts(row).contains("地点:景德镇陶溪川"));

        click(row.findViewById(R.id.txt_exo_detail));
        Activity detail = next(list);
        assertTrue(detail instanceof ExhibitionDetailActivity);
        // No one has registered yet, so the count is 0 and the button reads as apply.
        waitText(detail, "已报名:0人");
        assertEquals("报名", text(detail, R.id.txt_apply));

        click(detail, R.id.txt_apply);
        Activity register = next(detail);
        assertTrue(register instanceof RegistrationActivity);
        RecyclerView payTypes = register.findViewById(R.id.recycler_pay);
        // Two payment types are offered. A one-character name fails the length check while the
        // first type is still the checked one.
        assertEquals(2, payTypes.getAdapter().getItemCount());
        type(register, R.id.edt_user_name, "王");
        type(register, R.id.edt_user_mobile, MOBILE);
        click(register, R.id.btn_commit);
        assertEquals("姓名长度不正确", lastToast());
        assertTrue(((CheckedTextView) payTypes.getChildAt(0).findViewById(R.id.ck_pay)).isChecked());
        // Tapping the second type checks it and unchecks the first, so only one type is selected
        // at a time.
        click(payTypes.getChildAt(1));
        assertTrue(((CheckedTextView) payTypes.getChildAt(1).findViewById(R.id.ck_pay)).isChecked());
        assertFalse(((CheckedTextView) payTypes.getChildAt(0).findViewById(R.id.ck_pay)).isChecked());
        type(register, R.id.edt_user_name, "王小明");
        click(register, R.id.btn_commit);
        // Payment ends on the cancel toast, but the lookup below still finds an order for expo 2
        // with wxpay, the second type chosen here.
        waitFor(() -> "支付取消".equals(lastToast()));

        main = mainTab(4);
        click(main, R.id.tv_mine_menPiao);
        Activity tickets = next(main);
        assertTrue(tickets instanceof TicketsListActivity);
        row = waitRow(tickets, "景德镇陶瓷文化周");
        assertTrue(texts(row).contains("待验票"));
        // The used status also appears somewhere else on the ticket screen, in addition to this
        // row's pending status.
        assertTrue(screenText(tickets).contains("已验票"));

        click(row);
        Activity ticket = next(tickets);
        assertTrue(ticket instanceof TicketsDetailActivity);
        JsonObject order = server.store.find("expo_orders", "expo_id", 2);
        assertEquals("wxpay", Store.s(order, "payment_code"));
        // The ticket number shown is the stored order_sn with its label prefix.
        assertEquals("票号:" + Store.s(order, "order_sn"), text(ticket, R.id.tv_ticketsNumber));
        ImageView qr = ticket.findViewById(R.id.img_ticketsQr);
        // The QR drawable is set some time after the screen opens, so it is polled for.
        waitFor(() -> qr.getDrawable() != null);

        // Camera permission is granted before the scan tap. The latest dialog is then used as the
        // scanner, and its first EditText takes the code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.img_mine_set);
        Activity set = next(main);
        assertTrue(set instanceof SetActivity);
        click(set, R.id.tv_set_scan);
        AlertDialog scanner = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText code = (EditText) firstOf(scanner.getWindow().getDecorView(), EditText.class);
        code.setText(Store.s(order, "id"));
        // Submitting the order id checks the ticket in once. Repeating the same id is refused as
        // already used.
        click(scanner.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "检票成功".equals(lastToast()));
        code.setText(Store.s(order, "id"));
        click(scanner.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "该门票已核销".equals(lastToast()));

        tickets = start(TicketsListActivity.class);
        // A freshly started list shows the ticket row in the used state.
        assertTrue(texts(waitRow(tickets, "景德镇陶瓷文化周")).contains("已验票"));
    }

    @Test
    public void ticketsOfARemovedExpoStillListAndOpen() {
        login();
        // Expo 1 is removed after login, so its ticket is matched by status text instead of title.
        // The ticket still opens with its stored number.
        server.store.remove("expos", e -> Store.i(e, "id") == 1);
        TicketsListActivity tickets = start(TicketsListActivity.class);
        click(waitRow(tickets, "待验票"));
        Activity ticket = next(tickets);
        assertTrue(ticket instanceof TicketsDetailActivity);
        assertEquals("票号:202512060001", text(ticket, R.id.tv_ticketsNumber));
    }

    @Test
    public void registrationSuccessShowsTheSerialAndOpensTheTickets() {
        login();
        // The bean is built by hand and passed as the "data" extra, which opens the success screen
        // without going through registration.
        ExpoInfoBean bean = new ExpoInfoBean();
        bean.title = "2026春季古玩艺术博览会";
        bean.address = "上海世博展览馆";
        bean.start_time = "2026-03-01";
        bean.end_time = "2026-03-05";
        bean.order_sn = "202512060001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationSuccessActivity.class).putExtra("data", bean);
        RegistrationSuccessActivity success = start(intent, RegistrationSuccessActivity.class);
        assertEquals("序列号:202512060001", text(success, R.id.txt_no));
        assertEquals("2026春季古玩艺术博览会", text(success, R.id.tv_name));
        assertEquals("地点:上海世博展览馆", text(success, R.id.tv_address));
        // The dates are joined as start + "至" + end.
        assertEquals("2026-03-01至2026-03-05", text(success, R.id.txt_time));
        click(success, R.id.txt_check);
        // Tapping check both finishes the success screen and launches the ticket list.
        assertTrue(success.isFinishing());
        assertTrue(next(success) instanceof TicketsListActivity);
    }

    @Test
    public void messagesByTypeDetailAndUnreadCount() {
        login();
        MainActivity main = mainTab(4);
        // The Mine tab badge starts at 3 unread.
        waitFor(() -> "3".equals(text(main, R.id.txt_message_num)));
        click(main, R.id.img_mine_message);
        Activity messages = next(main);
        assertTrue(messages instanceof MessageActivity);
        ViewPager pager = messages.findViewById(R.id.message_viewpager);
        // Each pager page lists only its own message type, so a notice row never appears on the
        // comments page and the reverse.
        View notices = page(pager, 0);
        waitRow(notices, "系统通知");
        assertNotNull(row(notices, "订单已发货"));
        assertNull(row(notices, "新评论"));
        pager.setCurrentItem(2);
        waitRow(page(pager, 2), "新的赞");
        pager.setCurrentItem(1);
        View comments = page(pager, 1);
        View comment = waitRow(comments, "新评论");
        assertNull(row(comments, "系统通知"));

        // Opening one unread comment drops the badge from 3 to 2.
        click(comment);
        waitFor(() -> "2".equals(text(main, R.id.txt_message_num)));

        pager.setCurrentItem(0);
        click(row(notices, "系统通知"));
        Activity detail = next(messages);
        assertTrue(detail instanceof MessageDetailActivity);
        assertEquals("系统通知", text(detail, R.id.txt_title));
        assertEquals("欢迎来到拍卖社区，完善资料可获得积分。", text(detail, R.id.txt_content));
        // Opening the notice's detail sets that message's status to 1 in the store.
        waitFor(() -> Store.i(server.store.byId("messages", 1), "status") == 1);

        // The notice row's indicator is still shown after its detail was opened; only mark-all
        // below hides it.
        assertTrue(row(notices, "系统通知").findViewById(R.id.img_message_point).isShown());
        // 全部已读 on the likes page: the last unread message is a like.
        pager.setCurrentItem(2);
        click(messages, R.id.right_title);
        // Mark-all hides the badge and sets its text to "0", and the notice indicator is no longer
        // shown.
        waitFor(() -> main.findViewById(R.id.txt_message_num).getVisibility() == View.GONE);
        assertEquals("0", text(main, R.id.txt_message_num));
        assertFalse(row(notices, "系统通知").findViewById(R.id.img_message_point).isShown());
    }

    private static List<JsonObject> cards() {
        // Only cards owned by member 1 are counted, so other members' rows never change the totals
        // checked above.
        return server.store.where("banks", o -> Store.i(o, "member_id") == 1);
    }

    private static void waitText(Activity activity, String text) {
        // The whole screen text is polled, and a timeout reports what the screen showed.
        waitUntil(() -> screenText(activity).contains(text), () -> screenText(activity));
    }

    /** waitFor that tells what was shown when it timed out. */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> condition, java.util.function.Supplier<String> shown) {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            // The original timeout is kept as the cause, and the new message adds the screen text
            // and the last toast.
            throw new AssertionError("timed out; shown: " + shown.get() + " | toast: " + lastToast(), e);
        }
    }

    private static View waitRow(Activity activity, String text) {
        return waitRow(activity.getWindow().getDecorView(), text);
    }

    private static View waitRow(View root, String text) {
        // The lambda can only report whether the row exists, so the row is searched for again
        // after the wait to return it.
        waitUntil(() -> row(root, text) != null, () -> String.join(" | ", texts(root)));
        return row(root, text);
    }

    private static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The list row under root that shows the text. */
    private static View row(View root, String text) {
        // Only direct children of a RecyclerView count. A row matches when one of its texts equals
        // the string exactly, not when the string is only part of a text.
        return first(root, v -> v.getParent() instanceof RecyclerView && texts(v).contains(text));
    }

    private static View firstOf(View root, Class<?> type) {
        return first(root, type::isInstance);
    }

    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        // Only the support manager's current fragments are searched, and the first instance of the
        // type is returned. An AssertionError naming the type is thrown when none is found.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View page(ViewPager pager, int position) {
        // The page is asked for its view through the adapter's getItem, so the pager must have
        // already built that page's fragment view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
