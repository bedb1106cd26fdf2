package com.torrato.foundation;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.ui.LoginActivity;
import com.torrato.foundation.utils.ArrayUtils;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.format.JudgeInfoUtils;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The foundation rules that the screens' jobs rest on. */
public class FoundationTest extends AppTestCase {

    @Test
    public void datesShowAsTheScreensFormatThem() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, 5, 8, 7, 0);
        long seconds = c.getTimeInMillis() / 1000;
        // Raise, order and auction screens pass the server's seconds as text.
        assertEquals("2024年03月05日", DateUtils.timestamp2Date(seconds + "", "yyyy年MM月dd日"));
        assertEquals("03月05日 08:07", DateUtils.timeStamp2Date(seconds + "", "MM月dd日 HH:mm"));
        assertEquals("03月05日08时07分", DateUtils.timestamp2Date(seconds + "", "MM月dd日HH时mm分"));
        assertEquals("", DateUtils.timestamp2Date("", "yyyy.MM.dd"));
        assertEquals("", DateUtils.timestamp2Date("null", "yyyy.MM.dd"));
        // Records scale seconds to milliseconds, the candidate list passes seconds as they come.
        assertEquals("2024-03-05", DateUtils.toYYYYMMDD1(seconds * 1000L));
        assertEquals("2024-03-05", DateUtils.toYYYYMMDD1(seconds));
        assertEquals("03月05日 08:07", DateUtils.toMMDDHHMM(seconds * 1000L));
        assertEquals("2024-03-05", DateUtils.getTime(c.getTime(), "yyyy-MM-dd"));

        // Countdowns to an end time in milliseconds.
        long now = System.currentTimeMillis();
        assertEquals("01:02:03", DateUtils.getTime_difference(now + 3723500));
        assertEquals("2天00:00:05", DateUtils.getTime_difference(now + (2 * 86400 + 5) * 1000L + 500));
        assertEquals("00:00:00", DateUtils.getTime_difference(now - 5000));
    }

    @Test
    public void stringRulesOfTheScreens() {
        // Bean fields that the server leaves out or sends as "null" count as empty.
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(" "));
        assertTrue(StringUtil.isEmpty("null"));
        assertTrue(StringUtil.isNotEmpty("0"));
        assertEquals("", StringUtil.getStringTrim(null));
        assertEquals("张三", StringUtil.getStringTrim(" 张三 "));

        assertEquals("138****5678", StringUtil.hidePhone("13812345678"));
        assertEquals("138****5678", JudgeInfoUtils.hidePhone("13812345678"));
        assertEquals("12345", JudgeInfoUtils.hidePhone("12345"));
        assertEquals("6222********7890", StringUtil.hideBankCard8("6222021234567890"));

        // Raise amounts (in 元 or 万元) and balances.
        assertEquals("2.5", StringUtil.getFreedom(25000 / 10000.0));
        assertEquals("3", StringUtil.getFreedom(3.0));
        assertEquals("1,000.00", StringUtil.scienceNumber(1000, true));
        assertEquals("12345678.90", StringUtil.scienceNumber(12345678.9, false));
        assertEquals("0.30", StringUtil.scienceNumber(0.1 + 0.2, false));
        assertEquals("￥12.5", StringUtil.getPriceString("12.5"));
        assertEquals("￥0", StringUtil.getPriceString(null));
    }

    @Test
    public void arraysFromAnswersThatMayLackThem() {
        assertTrue(ArrayUtils.getArrayList((String[]) null).isEmpty());
        assertEquals(Arrays.asList("a", "b"), ArrayUtils.getStringList(new String[]{"a", "b"}));
        assertArrayEquals(new String[]{"今日", "明日"}, ArrayUtils.getStringArray(Arrays.asList("今日", "明日")));
        ArrayList<String> picked = new ArrayList<>(Arrays.asList("1.png"));
        ArrayList<String> copy = ArrayUtils.getCloneList(picked);
        picked.clear();
        assertEquals(Arrays.asList("1.png"), copy);
    }

    @Test
    public void loginButtonWaitsForPhoneAndCode() {
        LoginActivity login = start(LoginActivity.class);
        View commit = login.findViewById(R.id.btn_login_commit);
        assertFalse(commit.isEnabled());
        type(login, R.id.edt_phone, MOBILE);
        assertFalse(commit.isEnabled());
        type(login, R.id.edt_code, "1234");
        assertTrue(commit.isEnabled());
        type(login, R.id.edt_phone, "");
        assertFalse(commit.isEnabled());
    }

    @Test
    public void codeButtonCountsDownAndComesBack() {
        LoginActivity login = start(LoginActivity.class);
        TextView getCode = login.findViewById(R.id.tv_getCode);
        type(login, R.id.edt_phone, MOBILE);
        click(getCode);
        waitFor(() -> !getCode.isEnabled());
        assertEquals("重新获取(60s)", getCode.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新获取(59s)", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // It can be asked again.
        click(getCode);
        waitFor(() -> !getCode.isEnabled());
        assertEquals("重新获取(60s)", getCode.getText().toString());
    }

    /** A list as the screens build one: rows from BaseRecyclerViewAdapter in a RecyclerViewEmptySupport. */
    private static class Rows extends BaseRecyclerViewAdapter<String> {
        Rows(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, String data) {
            ((TextView) holder.itemView).setText(data);
        }
    }

    private static RecyclerViewEmptySupport list(Activity activity, View empty, Rows rows) {
        RecyclerViewEmptySupport list = new RecyclerViewEmptySupport(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(list, new ViewGroup.LayoutParams(-1, -1));
        root.addView(empty);
        list.setEmptyView(empty);
        list.setAdapter(rows);
        return list;
    }

    @Test
    public void emptyViewFollowsTheRows() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Rows rows = new Rows(activity);
        View empty = new TextView(activity);
        RecyclerViewEmptySupport list = list(activity, empty, rows);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        rows.setDatas(new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        rows.addItems(Arrays.asList("c"));
        assertEquals(3, rows.getItemCount());
        rows.removeItem("a");
        rows.removeItem("b");
        rows.removeItem("c");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Lays the rows out as a frame would, then taps one. */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void rowClicksChooseAsTheScreensSetIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Rows rows = new Rows(activity);
        RecyclerViewEmptySupport list = list(activity, new View(activity), rows);
        rows.setDatas(new ArrayList<>(Arrays.asList("支付宝", "微信", "银联")));
        int[] clicked = {-1};
        rows.setOnItemClickListener((view, position, data) -> clicked[0] = position);

        // Pay types: one choice, the first preset.
        rows.setChoiceMode(1);
        rows.setDefaultSelect(0);
        assertEquals(0, rows.getCheckedItemPosition());
        tap(list, 2);
        assertEquals(2, clicked[0]);
        assertEquals(2, rows.getCheckedItemPosition());

        // Cart: several choices, a click toggles its row.
        rows.setDatas(new ArrayList<>(Arrays.asList("a", "b", "c")));
        rows.setChoiceMode(2);
        assertFalse(rows.hasChecked());
        tap(list, 1);
        tap(list, 2);
        assertEquals(1, rows.getCheckedItemPosition());
        tap(list, 1);
        assertEquals(2, rows.getCheckedItemPosition());
    }
}
