/*
 * Calls the model classes the way screens do and checks which callback an answer reaches, and with
 * what. The call helper runs one request with an Answer and waits until either callback sets done,
 * so a test can then assert on data or error. The other tests change the server's records or stop
 * the server. They then drive ExhibitionListActivity's refresh and load-more through its refresh
 * layout and watch the adapter count, the page number kPage and the login state.
 */
package com.torrato.babipai.model;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.torrato.babipai.AppContext;
import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberAddressModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.method.AddressModel;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.ui.LoginActivity;
import com.torrato.babipai.ui.exhibition.ExhibitionListActivity;
import com.torrato.babipai.utils.system.DatasStore;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The answer states, paging and writes, through the models as the screens call them. */
public class ModelTest extends AppTestCase {

    /** A screen's callback: what the model handed it. */
    private static class Answer implements BaseModel.BaseModelIB<Object> {
        Object data;
        ResultsModel error;
        /**
         * Set by both successful and failed, so call can wait on one flag whatever the outcome.
         */
        boolean done;

        @Override
        public void successful(Object obj) {
            data = obj;
            done = true;
        }

        @Override
        public void failed(ResultsModel errorModel) {
            error = errorModel;
            done = true;
        }
    }

    /**
     * The raw callback type lets a lambda pass the Answer to model methods whatever their typed
     * callback. The request is run, then waitFor blocks until done, so exactly one of data or
     * error is then filled.
     */
    private static Answer call(Consumer<BaseModel.BaseModelIB> request) {
        Answer answer = new Answer();
        request.accept(answer);
        waitFor(() -> answer.done);
        return answer;
    }

    @Test
    public void successHandsOverTypedData() {
        login();
        Answer member = call(cb -> new MemberModel().member_info(0, cb));
        assertNull(member.error);
        assertEquals("拍友小王", ((DpMemberModel) member.data).nickname);

        Answer addresses = call(cb -> new AddressModel().address_list(false, cb));
        @SuppressWarnings("unchecked")
        List<DpMemberAddressModel> list = (List<DpMemberAddressModel>) addresses.data;
        assertEquals(Arrays.asList("小王", "王先生"), list.stream().map(a -> a.name).collect(Collectors.toList()));
    }

    @Test
    public void otherStatesReachFailedWithTheServersMessage() {
        login();
        Answer answer = call(cb -> new AddressModel().set_default("99", cb));
        // A state other than success reaches failed with the server's own state 0 and message, and
        // leaves the login in place.
        assertEquals(0, answer.error.getState());
        assertEquals("数据不存在", answer.error.getErrorMsg());
        assertTrue(DatasStore.isLogin());
    }

    @Test
    public void transportFailureGivesTheTimeoutText() throws Exception {
        LoginActivity login = login();
        // With the server stopped the request fails in transport, which reaches failed as state
        // -999 with the net_work_timeout string.
        server.stop();
        try {
            Answer answer = call(cb -> new AddressModel().address_list(false, cb));
            assertEquals(-999, answer.error.getState());
            assertEquals(AppContext.getInstance().getString(R.string.net_work_timeout), answer.error.getErrorMsg());
            assertEquals("网络连接超时，请稍后重试", answer.error.getErrorMsg());
            assertTrue(DatasStore.isLogin());
        } finally {
            // Restarted on the same port in finally, so the server comes back even when an
            // assertion fails.
            server.start(port);
        }
    }

    @Test
    public void expiredLoginIsClearedAndLeadsToLogin() {
        login();
        ExhibitionListActivity screen = start(ExhibitionListActivity.class);
        RecyclerView rows = screen.mRecyclerView;
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The key is no longer the server's (logged in elsewhere, or expired).
        server.store.find("members", "key", "stub-key-1").addProperty("key", "stub-key-new");
        // The next refresh sends the old key; the app clears the login, toasts and starts
        // LoginActivity, finishing the list screen.
        assertTrue(screen.refreshLayout.autoRefresh());
        waitFor(() -> !DatasStore.isLogin());
        assertEquals("登录已失效,请重新登录", lastToast());
        assertTrue(next(screen) instanceof LoginActivity);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listPagesThenShowsItsEmptyView() {
        login();
        JsonObject seed = server.store.all("expos").get(0);
        // Ten copies join the two expos already listed, 12 in all: page 1 shows 10, load-more
        // brings the other 2 and kPage becomes 2.
        for (int i = 1; i <= 10; i++) {
            JsonObject expo = seed.deepCopy();
            expo.addProperty("title", "展会" + i);
            server.store.add("expos", expo);
        }
        ExhibitionListActivity screen = start(ExhibitionListActivity.class);
        RecyclerView rows = screen.mRecyclerView;
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertFalse(screenText(screen).contains("暂无活动"));

        assertTrue(screen.refreshLayout.autoLoadMore());
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals(2, screen.kPage);
        // Page 3 is empty: no more to load.
        assertTrue(screen.refreshLayout.autoLoadMore());
        waitFor(() -> screen.refreshLayout.getState() == RefreshState.None);
        assertEquals(12, rows.getAdapter().getItemCount());
        // After an empty page the layout refuses further load-more, so autoLoadMore returns false.
        assertFalse(screen.refreshLayout.autoLoadMore());

        // A refresh starts again from page 1 with what the server has now, and pages again.
        JsonObject added = seed.deepCopy();
        added.addProperty("title", "新展会");
        server.store.add("expos", added);
        // 13 expos now: the refresh resets kPage to 1 and shows the first 10, and load-more brings
        // the other 3.
        assertTrue(screen.refreshLayout.autoRefresh());
        waitFor(() -> screen.refreshLayout.getState() == RefreshState.None);
        assertEquals(1, screen.kPage);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(screenText(screen).contains("新展会"));
        assertTrue(screen.refreshLayout.autoLoadMore());
        waitFor(() -> rows.getAdapter().getItemCount() == 13);

        server.store.remove("expos", o -> true);
        // Retried until the layout accepts a new refresh, since autoRefresh returns false while it
        // is still busy.
        waitFor(() -> screen.refreshLayout.autoRefresh());
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(screenText(screen).contains("暂无活动"));
        // A short first page leaves nothing more to load.
        assertFalse(screen.refreshLayout.autoLoadMore());

        // Once a refresh brings a full page again, the list pages again.
        for (int i = 0; i <= 10; i++) {
            server.store.add("expos", seed.deepCopy());
        }
        assertTrue(screen.refreshLayout.autoRefresh());
        waitFor(() -> screen.refreshLayout.getState() == RefreshState.None);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(screen.refreshLayout.autoLoadMore());
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
    }
}
