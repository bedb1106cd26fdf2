/*
 * Drives the shopping cart, order confirmation, payment, address, coupon and order-list screens
 * against the stub server and checks both what the screens show and the records left in the
 * server's store. Each test signs in first, opens a screen with start, follows the screens it
 * launches with next, and reads server.store to see what the app sent. The helpers at the top are
 * shared by all tests: list and tab wait until a RecyclerView holds an exact row count, and row
 * lays the list out again before every lookup. The seed data behind the numbers is assumed fresh
 * in each test: a balance of 1000, pay password 123456, and one unpaid order 1 of 360.
 */
package com.torrato.babipai.ui.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.enums.OrderType;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.ui.mine.activity.CounponsActivity;
import com.torrato.babipai.ui.mine.activity.EnterCounponsBuyActivity;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.ui.mine.address.AddAddressActivity;
import com.torrato.babipai.ui.mine.address.AddressMangerActivity;
import com.torrato.babipai.ui.mine.order.OrderActivity;
import com.torrato.babipai.ui.mine.order.OrderDetailActivity;
import com.torrato.babipai.ui.mine.order.OrderElvActiviy;
import com.torrato.babipai.ui.mine.order.RaiseOrderActivity;
import com.torrato.babipai.ui.mine.order.RaiseOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, order confirmation, payment, addresses, coupons and the order lists. */
public class OrderTest extends AppTestCase {

    // ---- helpers ----

    /** Logs in and leaves the main screen that the login opened unbuilt. */
    private static void signIn() {
        // Clearing the queue afterwards means the next call to next(...) returns an activity the
        // test opened, not the main screen that login launched.
        login();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Waits until the adapter exists and has exactly count rows, so a list with more rows also
     * fails; on timeout it rethrows with the actual row count and row texts to make the failure
     * readable.
     */
    private static RecyclerView list(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        try {
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        } catch (AssertionError e) {
            throw new AssertionError("rows: " + (rv.getAdapter() == null ? "none" : rv.getAdapter().getItemCount() + " " + texts(layout(rv))));
        }
        return layout(rv);
    }

    private static RecyclerView list(Activity a, int id, int count) {
        return list(a.getWindow().getDecorView(), id, count);
    }

    /**
     * Measures 720 wide and up to 20000 tall, so the layout manager binds every row and
     * findViewByPosition returns non-null for any position the tests ask for.
     */
    private static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv;
    }

    private static View row(RecyclerView rv, int i) {
        // Lays the list out again on each call because clicks change the adapter's data and rows
        // must be rebound before they are read.
        return layout(rv).getLayoutManager().findViewByPosition(i);
    }

    /** The picture that a cart row's tick shows, by its resource id. */
    private static int tick(View row) {
        // getCurrent is read because the tick's drawable may be a state or level container; the
        // resource id it was created from is then compared with mipmap ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_check)).getDrawable().getCurrent()).getCreatedFromResId();
    }

    /** The list of a pager tab's fragment, once it has count rows. */
    private static RecyclerView tab(Activity a, int pagerId, int index, int count) {
        ViewPager pager = a.findViewById(pagerId);
        // The fragment taken from the adapter below uses the same index that is made current here,
        // and its view is only waited for after this selection.
        pager.setCurrentItem(index);
        waitFor(() -> true);
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitFor(() -> f.getView() != null);
        return list(f.getView(), R.id.base_recycle_view, count);
    }

    private static Dialog dialog() {
        // Fails if no dialog is showing, so each caller also asserts that its click opened the
        // expected dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static void toast(String expected) {
        // Polls rather than reading once, because the toast appears only after the server's reply
        // is handled.
        waitFor(() -> expected.equals(lastToast()));
    }

    private static int orderState(int id) {
        return Store.i(server.store.byId("orders", id), "order_state");
    }

    /** Pays on the payment screen with the balance and the given password. */
    private static void payWithBalance(Activity pay, String password) {
        // No confirm button is pressed after the password is typed; callers then wait for the
        // toast, so entering the password alone starts the payment.
        click(pay, R.id.btn_next);
        TextView pwd = dialog().findViewById(R.id.password_view);
        pwd.setText(password);
    }

    /** From the order list's to-pay tab, the pay button of the seed's unpaid order. */
    private static PublicPayActivity payFromOrderList() {
        OrderActivity orders = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("possion", OrderType.待支付.getCode()), OrderActivity.class);
        // Tab 1 is the to-pay tab; it must hold exactly one row, the seed's unpaid order of 360.
        RecyclerView rv = tab(orders, R.id.order_viewpager, 1, 1);
        click(row(rv, 0).findViewById(R.id.btn_order_goPay));
        PublicPayActivity pay = (PublicPayActivity) next(orders);
        assertEquals("360.0", text(pay, R.id.tv_orderPrice));
        return pay;
    }

    private ShopCarActivity cartWithAllChecked() {
        ShopCarActivity car = start(ShopCarActivity.class);
        RecyclerView rv = list(car, R.id.goods_list, 2);
        // Ticks the two seed rows one after the other; with quantities 1 and 2 at 360 and 158, the
        // cart total is 360 + 2 x 158 = 676.
        click(row(rv, 0).findViewById(R.id.iv_check));
        click(row(rv, 1).findViewById(R.id.iv_check));
        return car;
    }

    // ---- cart ----

    @Test
    public void cartListsChangesSelectsAndDeletes() {
        signIn();
        ShopCarActivity car = start(ShopCarActivity.class);
        RecyclerView rv = list(car, R.id.goods_list, 2);
        assertTrue(texts(row(rv, 0)).contains("青花缠枝莲纹碗"));
        assertTrue(texts(row(rv, 1)).contains("汝窑天青釉杯"));
        assertEquals("2", text(row(rv, 1), R.id.txt_goods_num));

        // Adds one to the second row, which raises its quantity from 2 to 3 on the screen and in
        // cart record 2 on the server.
        click(row(rv, 1).findViewById(R.id.iv_add_goods));
        waitFor(() -> "3".equals(text(row(rv, 1), R.id.txt_goods_num)));
        assertEquals(3, Store.i(server.store.byId("carts", 2), "goods_num"));

        // The total stays at 0.00 until a row is ticked, because only ticked rows are summed.
        assertEquals("￥0.00", text(car, R.id.txt_all_price));
        click(row(rv, 0).findViewById(R.id.iv_check));
        assertEquals("￥360.00", text(car, R.id.txt_all_price));
        // the ticked row shows the checked circle, the other the unchecked one
        assertEquals(R.mipmap.ic_circle_select, tick(row(rv, 0)));
        assertEquals(R.mipmap.ic_circle_unselect, tick(row(rv, 1)));
        click(row(rv, 1).findViewById(R.id.iv_check));
        // With both rows ticked and the second now at 3: 360 + 3 x 158 = 360 + 474 = 834.
        assertEquals("￥834.00", text(car, R.id.txt_all_price));

        // Deleting the first row removes it from the list and from the server, leaving one cart
        // record.
        click(row(rv, 0).findViewById(R.id.tv_delete));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(rv, 0)).contains("汝窑天青釉杯"));
        assertEquals(1, server.store.all("carts").size());
    }

    @Test
    public void cartRules() throws Exception {
        signIn();
        // with the server out of reach no cart loads; edit and select-all change only the bar
        server.stop();
        // The finally block restarts the server on the same port, so the rest of the test loads
        // the cart again even if an assertion inside fails.
        try {
            ShopCarActivity unloaded = start(ShopCarActivity.class);
            click(unloaded, R.id.right_title);
            click(unloaded, R.id.ck_select_all);
            assertEquals("完成", text(unloaded, R.id.right_title));
        } finally {
            server.start(port);
        }
        ShopCarActivity car = start(ShopCarActivity.class);
        RecyclerView rv = list(car, R.id.goods_list, 2);
        // one is the least
        click(row(rv, 0).findViewById(R.id.iv_minus_goods));
        assertEquals("已经不能再少了哦！", lastToast());
        // checkout and delete need a selection
        click(car, R.id.txt_balance);
        assertEquals("请选择商品", lastToast());
        // Checkout with nothing ticked starts no activity.
        assertEquals(null, shadowOf(car).getNextStartedActivity());
        // select all sums every row; edit mode swaps checkout for delete
        click(car, R.id.ck_select_all);
        assertEquals("￥676.00", text(car, R.id.txt_all_price));
        click(car, R.id.right_title);
        assertEquals("完成", text(car, R.id.right_title));
        assertEquals(View.VISIBLE, car.findViewById(R.id.iv_delete_goods).getVisibility());
        assertEquals(View.GONE, car.findViewById(R.id.txt_balance).getVisibility());
        // the edit mode's delete takes the checked rows
        RecyclerView rv2 = list(car, R.id.goods_list, 2);
        click(row(rv2, 1).findViewById(R.id.iv_check));
        click(car, R.id.iv_delete_goods);
        waitFor(() -> rv2.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store.all("carts").size());
        // Only the second row was ticked before delete, so the record left is cart 2.
        assertEquals(2, Store.i(server.store.all("carts").get(0), "id"));
    }

    // ---- order and payment ----

    @Test
    public void commitWithDefaultAddressAndCouponThenPayWithBalance() {
        signIn();
        ShopCarActivity car = cartWithAllChecked();
        click(car, R.id.txt_balance);
        CommitOrderActivity commit = (CommitOrderActivity) next(car);
        // Both the amount and the default address's name load after the screen opens, so both are
        // waited for before anything is read.
        waitFor(() -> text(commit, R.id.tv_payMount).length() > 0 && text(commit, R.id.tv_userName).length() > 0);
        assertEquals("小王", text(commit, R.id.tv_userName));
        assertEquals("￥676.00", text(commit, R.id.tv_payMount));
        assertEquals("3张可用", text(commit, R.id.txt_coupon));

        // the vouchers tab (满300减30; 满1000减120 needs more), the discount tab (9折, 8折)
        click(commit, R.id.layout_coupon);
        Dialog pop = dialog();
        // Only one voucher row is offered: the 300-minus-30 voucher fits the 676 total, while the
        // 1000-minus-120 voucher needs more than 676.
        RecyclerView coupons = list(pop.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertTrue(texts(row(coupons, 0)).contains("代金券"));
        assertTrue(texts(row(coupons, 0)).contains("30.0"));
        click(row(coupons, 0));
        assertTrue(((android.widget.Checkable) row(coupons, 0).findViewById(R.id.check_view)).isChecked());
        click(pop.findViewById(R.id.txt_ok));
        // The voucher's 30 comes off the total: 676 - 30 = 646.
        assertEquals("￥646.00", text(commit, R.id.tv_payMount));

        click(commit, R.id.tv_goPay);
        // Placing the order closes the confirmation screen and opens payment; the order record
        // keeps the 30 discount and the cart is emptied.
        waitFor(commit::isFinishing);
        PublicPayActivity pay = (PublicPayActivity) next(commit);
        assertEquals("646.0", text(pay, R.id.tv_orderPrice));
        JsonObject order = server.store.all("orders").get(0);
        assertEquals(30.0, Store.d(order, "coupon_price"), 0.001);
        assertEquals(0, server.store.all("carts").size());

        payWithBalance(pay, "123456");
        toast("支付成功");
        Activity success = next(pay);
        assertTrue(success instanceof PaySuccessActivity);
        assertTrue(screenText(success).contains("￥646.0"));
        // The balance drops from 1000 by the 646 paid, to 354, and the order moves from state 1 to
        // state 2.
        assertEquals(354.0, Store.d(member(), "available_predeposit"), 0.001);
        assertEquals(2, Store.i(order, "order_state"));

        OrderActivity orders = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("possion", OrderType.待发货.getCode()), OrderActivity.class);
        // Tab 2 is the to-ship tab; it holds two rows once this order is paid, and the order just
        // paid comes first.
        RecyclerView paid = tab(orders, R.id.order_viewpager, 2, 2);
        List<String> first = texts(row(paid, 0));
        assertTrue(first.toString(), first.contains("订单编号：" + Store.s(order, "order_sn")) && first.contains("待发货"));
        assertTrue(first.toString(), first.contains("爆款"));

        // two stores' goods (360 + 2 x 158 of 景德瓷苑, 1680 of 和田玉坊): its 8折 comes off its own 676 only
        DpGoodsModel mixed = new DpGoodsModel();
        // Each comma-separated entry pairs an id with a count, matching the one, two and one items
        // named in the comment above; the total waited for is 360 + 316 + 1680 = 2356.
        mixed.car_id = "2001|1,121|2,3001|1";
        CommitOrderActivity two = start(new Intent(pay, CommitOrderActivity.class).putExtra("goods", mixed), CommitOrderActivity.class);
        waitFor(() -> "￥2356.00".equals(text(two, R.id.tv_payMount)));
        click(two, R.id.layout_coupon);
        ((com.androidkun.xtablayout.XTabLayout) dialog().findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView discounts = list(dialog().getWindow().getDecorView(), R.id.recyclerView, 2);
        click(row(discounts, 1));
        click(dialog().findViewById(R.id.txt_ok));
        // The discount applies to that store's 676 only: 676 x 0.2 = 135.20 off, and 2356 - 135.20
        // = 2220.80 to pay.
        assertEquals("-￥135.20", text(two, R.id.txt_coupon_price));
        assertEquals("￥2220.80", text(two, R.id.tv_payMount));
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        signIn();
        PublicPayActivity pay = payFromOrderList();
        payWithBalance(pay, "111111");
        // A wrong password keeps the payment screen open and leaves order 1 unpaid in state 1 and
        // the balance at 1000.
        toast("支付密码错误");
        assertFalse(pay.isFinishing());
        assertEquals(1, orderState(1));
        assertEquals(1000.0, Store.d(member(), "available_predeposit"), 0.001);
    }

    @Test
    public void wechatPayEndsUnpaid() {
        signIn();
        PublicPayActivity pay = payFromOrderList();
        click(pay, R.id.ck_wechat_pay);
        click(pay, R.id.btn_next);
        // The WeChat path ends with a cancel toast; neither the order state nor the balance
        // changes and the screen stays open.
        toast("支付取消");
        assertEquals(1, orderState(1));
        assertEquals(1000.0, Store.d(member(), "available_predeposit"), 0.001);
        assertFalse(pay.isFinishing());
    }

    // ---- addresses ----

    @Test
    public void addListSetDefaultEditAndDeleteAnAddress() {
        signIn();
        AddressMangerActivity manager = start(AddressMangerActivity.class);
        // The seed holds two addresses before one is added.
        RecyclerView rv = list(manager, R.id.base_recycle_view, 2);
        click(manager, R.id.right_title);
        AddAddressActivity add = (AddAddressActivity) next(manager);
        // Saving with empty fields shows one toast at a time, checked in order: name, then phone,
        // then region; the detail address is filled before the region so that the region is the
        // last check.
        click(add, R.id.right_title);
        assertEquals("请输入用户名", lastToast());
        type(add, R.id.edt_user_name, "李四");
        click(add, R.id.right_title);
        assertEquals("请输入用户手机号", lastToast());
        type(add, R.id.edt_user_phone, "13900000002");
        type(add, R.id.edt_address_detail, "中关村大街1号");
        click(add, R.id.right_title);
        assertEquals("请选择地址", lastToast());
        click(add, R.id.edt_address);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the picker without turning it takes its starting selection, shown below as
        // the joined province, city and district.
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市朝阳区", text(add, R.id.edt_address));
        click(add, R.id.right_title);
        toast("添加成功");
        assertTrue(add.isFinishing());

        // The list refreshes after the add screen closes, and the new address comes back as row 0.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        View added = row(rv, 0);
        assertTrue(texts(added).toString(), texts(added).contains("李四"));
        click(added.findViewById(R.id.set_default));
        toast("设置成功");
        // The first record in the store is checked as the added one: it becomes the default, and
        // address 1 loses its default flag.
        JsonObject stored = server.store.all("addresses").get(0);
        assertEquals(1, Store.i(stored, "is_default"));
        assertEquals(0, Store.i(server.store.byId("addresses", 1), "is_default"));

        click(row(rv, 0).findViewById(R.id.txt_edit));
        AddAddressActivity edit = (AddAddressActivity) next(manager);
        assertEquals("李四", text(edit, R.id.edt_user_name));
        // Clearing the phone while editing triggers the same phone check as when adding.
        type(edit, R.id.edt_user_phone, "");
        click(edit, R.id.right_title);
        assertEquals("请输入用户手机号", lastToast());
        type(edit, R.id.edt_user_phone, "13900000002");
        type(edit, R.id.edt_address_detail, "中关村大街2号");
        click(edit, R.id.right_title);
        toast("编辑成功");
        waitFor(() -> texts(row(rv, 0)).toString().contains("中关村大街2号"));
        assertEquals("中关村大街2号", Store.s(stored, "detail"));

        click(row(rv, 0).findViewById(R.id.txt_delete));
        // The list drops to two rows while the store still holds all three records.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(3, server.store.all("addresses").size());
    }

    @Test
    public void aProvinceWithoutCitiesCanBePickedForAnAddress() {
        signIn();
        JsonObject province = new JsonObject();
        province.addProperty("id", 5);
        province.addProperty("name", "台湾省");
        province.add("child", new JsonArray());
        // Appends a province with an empty child list to the area data that the picker loads, so
        // the picker must handle a province with no cities.
        server.store.one("areas").getAsJsonArray("list").add(province);
        AddAddressActivity add = start(AddAddressActivity.class);
        click(add, R.id.edt_address);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View picker = dialog().getWindow().getDecorView();
        // Index 4 is the appended province, coming after the four provinces already in the area
        // data; the field then shows the province name alone.
        firstWheel(picker).setValue(4);
        clickText(picker, "确定");
        assertEquals("台湾省", text(add, R.id.edt_address));
    }

    /**
     * Searches the view tree depth first and clicks each TextView whose text matches exactly; the
     * search goes on through the remaining siblings after a match.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    // ---- coupons ----

    @Test
    public void couponsListByTypeAndBuyAnEntryTicket() {
        signIn();
        CounponsActivity coupons = start(CounponsActivity.class);
        // Tab 0 holds the entry tickets (one in the seed), tab 1 the discount coupons and tab 2
        // the vouchers, two each.
        RecyclerView tickets = tab(coupons, R.id.counpons_viewpager, 0, 1);
        assertTrue(texts(row(tickets, 0)).contains("待使用"));
        RecyclerView discounts = tab(coupons, R.id.counpons_viewpager, 1, 2);
        assertTrue(texts(row(discounts, 0)).contains("折扣券"));
        RecyclerView vouchers = tab(coupons, R.id.counpons_viewpager, 2, 2);
        assertTrue(texts(row(vouchers, 0)).contains("代金券"));

        // Returns to the tickets tab before the buy button is pressed.
        tab(coupons, R.id.counpons_viewpager, 0, 1);
        click(coupons, R.id.btn_counpons_buy);
        EnterCounponsBuyActivity buy = (EnterCounponsBuyActivity) next(coupons);
        RecyclerView offers = list(buy, R.id.base_recycle_view, 2);
        // Paying with no face value picked is refused with a toast.
        click(buy, R.id.btn_pay);
        assertEquals("请选择面值", lastToast());
        // Offer row 1 costs 98, which the payment screen shows and which leaves 1000 - 98 = 902 of
        // the balance after paying.
        click(row(offers, 1));
        click(buy, R.id.btn_pay);
        waitFor(buy::isFinishing);
        PublicPayActivity pay = (PublicPayActivity) next(buy);
        assertEquals(98.0, Double.parseDouble(text(pay, R.id.tv_orderPrice)), 0.001);
        payWithBalance(pay, "123456");
        toast("支付成功");
        assertEquals(902.0, Store.d(member(), "available_predeposit"), 0.001);

        coupons = start(CounponsActivity.class);
        // After the purchase, the tickets tab holds two rows and the new ticket is the second.
        tickets = tab(coupons, R.id.counpons_viewpager, 0, 2);
        assertTrue(texts(row(tickets, 1)).contains("待使用"));
    }

    // ---- order lists ----

    @Test
    public void orderTabsByStateDetailAndConfirmReceipt() {
        signIn();
        // Two order screens are opened: one starts on the to-receive tab (item 3) and one on the
        // all tab (item 0).
        OrderActivity orders = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("possion", OrderType.待收货.getCode()), OrderActivity.class);
        OrderActivity all = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("possion", OrderType.全部.getCode()), OrderActivity.class);
        assertEquals(0, ((ViewPager) all.findViewById(R.id.order_viewpager)).getCurrentItem());
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.order_viewpager)).getCurrentItem());
        // The all tab lists every seed order, six rows; tabs 1, 3 and 4 hold one order each in
        // their state.
        assertEquals(6, tab(orders, R.id.order_viewpager, 0, 6).getAdapter().getItemCount());
        assertTrue(texts(row(tab(orders, R.id.order_viewpager, 1, 1), 0)).contains("待支付"));
        assertTrue(texts(row(tab(orders, R.id.order_viewpager, 4, 1), 0)).contains("待评价"));
        RecyclerView receive = tab(orders, R.id.order_viewpager, 3, 1);
        assertTrue(texts(row(receive, 0)).contains("待收货"));

        click(row(receive, 0));
        OrderDetailActivity detail = (OrderDetailActivity) next(orders);
        try {
            // The detail loads after the screen opens; on timeout the error carries the whole
            // screen text.
            waitFor(() -> screenText(detail).contains("￥1040"));
        } catch (AssertionError e) {
            throw new AssertionError(screenText(detail));
        }
        assertTrue(screenText(detail).contains("待收货"));
        click(detail, R.id.btn_order_shouHuo);
        click(dialog().findViewById(R.id.tv_ok));
        toast("操作成功");
        // Confirming receipt on order 3 moves it to state 4.
        assertEquals(4, orderState(3));
        // The first order, cancelled and then deleted on the whole list, leaves it; the rows that
        // move up keep their buttons, all but the one awaiting shipment.
        RecyclerView rows = tab(all, R.id.order_viewpager, 0, 6);
        // Order 1 is the unpaid one at row 0; cancelling sets its state to 0, and only then is it
        // deleted.
        click(row(rows, 0).findViewById(R.id.btn_order_cancle));
        click(dialog().findViewById(R.id.tv_ok));
        assertEquals(0, orderState(1));
        click(row(rows, 0).findViewById(R.id.btn_order_delete));
        click(dialog().findViewById(R.id.tv_ok));
        // Waits on the same RecyclerView for five rows; the returned list is not needed.
        list(rows, R.id.base_recycle_view, 5);
        for (int i = 0; i < 5; i++) {
            List<String> row = texts(row(rows, i));
            // Each remaining row shows its button bar exactly when it is not the to-ship order.
            assertEquals(row.toString(), !row.contains("待发货"), row(rows, i).findViewById(R.id.ll_btn).isShown());
        }
    }

    @Test
    public void evaluateAnOrder() {
        signIn();
        OrderActivity orders = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("possion", OrderType.待评价.getCode()), OrderActivity.class);
        // Tab 4 is the to-evaluate tab, holding the seed's single order 4.
        RecyclerView rv = tab(orders, R.id.order_viewpager, 4, 1);
        click(row(rv, 0).findViewById(R.id.btn_order_pingJia));
        OrderElvActiviy elv = (OrderElvActiviy) next(orders);
        RecyclerView goods = list(elv, R.id.base_recycle_view, 1);
        click(elv, R.id.btn_commit);
        // Committing before a label is picked for every goods row is refused with a toast.
        assertEquals("您还有未选择的商品哦！", lastToast());
        // Each goods row holds its own list of labels, which is laid out separately before its
        // first label is clicked.
        RecyclerView labels = layout(row(goods, 0).findViewById(R.id.recyclerView_orderElv_item));
        click(row(labels, 0).findViewById(R.id.tv_lable));
        click(elv, R.id.btn_commit);
        toast("评价成功");
        // Evaluating moves order 4 to state 5 and marks it as commented.
        assertEquals(5, orderState(4));
        assertEquals(1, Store.i(server.store.byId("orders", 4), "is_comments"));
    }

    @Test
    public void raiseOrdersListAndDetail() {
        signIn();
        RaiseOrderActivity raise = start(RaiseOrderActivity.class);
        // The first tab of the raise order screen holds one row; a failing check prints the screen
        // text.
        RecyclerView rv = tab(raise, R.id.order_viewpager, 0, 1);
        assertTrue(screenText(raise), texts(row(rv, 0)).toString().contains("青绿山水长卷复刻"));
        click(row(rv, 0));
        RaiseOrderDetailActivity detail = (RaiseOrderDetailActivity) next(raise);
        try {
            // The detail is waited for until it shows the order number, and it must also show the
            // seed user's name.
            waitFor(() -> screenText(detail).contains("202512010001"));
        } catch (AssertionError e) {
            throw new AssertionError(screenText(detail));
        }
        assertTrue(screenText(detail).contains("小王"));
    }
}
