/*
 * Robolectric tests drive the app's community feed, post detail, publishing, search, merchant
 * directory, follows, fans and collections screens against a test server, whose `server.store`
 * tables are seeded or edited before an action and read afterwards to check what the screens sent.
 * Each test starts `MainActivity` on a tab through `main()`, or another activity through
 * `start()`, then reaches fragments and list rows through the helpers. `fragments()` walks the
 * whole fragment tree, `postList()` picks a feed by its "index" argument, `rows()` reads adapter
 * data, and `row()`/`rowWith()` scroll so a view holder exists before its views are read.
 * `passTime()` advances the main looper so posted layout and scroll work runs before views are
 * inspected.
 */
package com.torrato.babipai.ui.dynamic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpCommentsModel;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.bean.DpStoreData;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.ui.attention.AttentionFragment;
import com.torrato.babipai.ui.attention.AttentionListFragment;
import com.torrato.babipai.ui.attention.MainMerchantListFragment;
import com.torrato.babipai.ui.attention.StoreDetailActivity;
import com.torrato.babipai.ui.mine.activity.FollowAndFansListActivity;
import com.torrato.babipai.ui.mine.activity.PersonalHomeActivity;
import com.torrato.babipai.ui.mine.collect.CollectDynamicFragment;
import com.torrato.babipai.ui.mine.collect.CollectGoodsFragment;
import com.torrato.babipai.ui.mine.collect.CollectRaiseFragment;
import com.torrato.babipai.ui.mine.collect.MineCollectActivity;
import com.torrato.babipai.ui.mine.follow.StoreFollowActivity;
import com.torrato.babipai.ui.mine.follow.StoreFollowFragment;
import com.torrato.babipai.ui.publish.PublishActivity;
import com.torrato.babipai.ui.search.SearchActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.widget.WaveSideBar;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community posts, merchants, follows and collections. */
public class CommunityTest extends AppTestCase {

    /**
     * Logs in before the activity starts so its screens load as the member. The tab goes in the
     * "data" extra; these tests use 0 for home, 1 for attention, 2 for community and 4 for the
     * member's own page.
     */
    private static MainActivity main(int tab) {
        login();
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("data", tab), MainActivity.class);
    }

    /** The fragments of that class shown in the activity, nested ones too, in the order they were added. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> List<T> fragments(FragmentManager fm, Class<T> cls) {
        // Depth-first: each fragment is added before the fragments nested in it, so for one class
        // the outer instance comes first.
        List<T> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                out.add((T) f);
            }
            // Only added fragments are descended into; a fragment that is not attached has no host
            // behind its child manager.
            if (f.isAdded()) {
                out.addAll(fragments(f.getChildFragmentManager(), cls));
            }
        }
        return out;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Takes the first match in tree order; with no match, `get(0)` on the empty list throws
        // `IndexOutOfBoundsException`.
        return fragments(activity.getSupportFragmentManager(), cls).get(0);
    }

    /** The community tab's list with that index (2 the hot tab, 1 the followed tab). */
    private static DynamicListFragment postList(FragmentActivity activity, int index) {
        // Both feeds are `DynamicListFragment` instances under the same pager, so only their
        // "index" argument tells them apart.
        for (DynamicListFragment f : fragments(activity.getSupportFragmentManager(), DynamicListFragment.class)) {
            if (f.getArguments().getInt("index") == index) {
                return f;
            }
        }
        // Fails with the wanted index so a missing or not yet created feed is easy to spot.
        throw new AssertionError("no list " + index);
    }

    /**
     * The cast is unchecked: callers choose `T` to match the model type the adapter holds.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        // With no adapter yet this returns an empty list rather than throwing, so `waitFor`
        // conditions such as `size() == 10` stay false until the list is set up.
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseRecyclerViewAdapter<T>) list.getAdapter()).getData();
    }

    private static List<String> titles(DynamicListFragment f) {
        // Titles in adapter order, which is the feed's display order, read from the data rather
        // than the views so off-screen rows count too.
        return rows(f.mRecyclerView).stream().map(d -> ((DpDynamicModel) d).title).collect(Collectors.toList());
    }

    private static void passTime() {
        // Five 300 ms steps, 1.5 s in all. Splitting the time lets tasks posted by earlier tasks,
        // such as a bind after a scroll, come due and run in a later step.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    /** A view of the shown fragment of that class (hidden tabs keep views with the same ids). */
    private static <T extends View> T view(FragmentActivity activity, Class<? extends Fragment> cls, int id) {
        // Looks up the id inside that fragment's root view, not the activity's, because hidden
        // tabs hold views with the same ids.
        return fragment(activity, cls).getView().findViewById(id);
    }

    /** The row that shows the text; rows move when the list reloads. */
    private static View rowWith(RecyclerView list, String text) {
        // Walks adapter positions, not attached children, so a row below the visible area is found
        // after `row()` scrolls to it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                // `row()` is called again for the match, which scrolls back to that position so
                // the returned view is bound.
                return row(list, i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View row(RecyclerView list, int position) {
        // A position that was never scrolled to has no bound holder, and
        // `findViewHolderForAdapterPosition` would return null. Scrolling first and letting the
        // looper run makes the holder exist.
        list.scrollToPosition(position);
        passTime();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void communityTabListsPostsByTabAndPages() {
        // Community tab: the hot feed has index 2 and the followed feed index 1.
        MainActivity main = main(2);
        DynamicListFragment hot = postList(main, 2);
        waitFor(() -> rows(hot.mRecyclerView).size() == 10);
        assertEquals("新收一幅虾趣图", titles(hot).get(0));
        assertTrue(texts(hot.mRecyclerView).contains("新收一幅虾趣图"));
        // Only members' posts are hot, ten a page.
        assertFalse(titles(hot).contains("雅集书画馆上新"));
        // The first page holds ten rows; a pull-up fetches the second page, which here adds the
        // remaining three for thirteen.
        hot.refreshLayout.autoLoadMore();
        waitFor(() -> rows(hot.mRecyclerView).size() == 13);
        assertTrue(titles(hot).contains("景泰蓝"));

        ((ViewPager) view(main, DynamicFragment.class, R.id.viewPager)).setCurrentItem(1);
        DynamicListFragment followed = postList(main, 1);
        waitFor(() -> !rows(followed.mRecyclerView).isEmpty());
        // The member follows 藏家老李 and 雅集书画馆: their posts, not the member's own or others'.
        assertTrue(titles(followed).containsAll(java.util.Arrays.asList("鉴赏心得", "雅集书画馆上新")));
        assertFalse(titles(followed).contains("新收一幅虾趣图"));
        assertFalse(titles(followed).contains("我的陶瓷收藏"));
        assertFalse(titles(followed).contains("景德瓷苑开窑"));

        // A store's post: its 关注 follows the store (景德瓷苑, id 2), not member 2 (藏家老李).
        JsonObject store = new JsonObject();
        store.addProperty("member_id", 1);
        store.addProperty("type", 2);
        store.addProperty("be_id", 2);
        server.store.add("attens", store);
        // The new follow row only reaches the feed on a refresh.
        followed.refreshLayout.autoRefresh();
        waitFor(() -> titles(followed).contains("景德瓷苑开窑"));
        click(rowWith(followed.mRecyclerView, "景德瓷苑开窑").findViewById(R.id.txt_attention));
        // Waits until the store follow is gone, then checks the member follow with the same id is
        // still there exactly once, proving the button acted on the store.
        waitFor(() -> server.store.where("attens", a -> a.get("type").getAsInt() == 2 && a.get("be_id").getAsInt() == 2).isEmpty());
        assertEquals(1, server.store.where("attens", a -> a.get("type").getAsInt() == 1 && a.get("be_id").getAsInt() == 2).size());
    }

    @Test
    public void listRowsLikeFollowAndDeleteOwnPost() {
        // Row 0 is the member's own post and row 1 another member's post that the member already
        // follows.
        MainActivity main = main(2);
        DynamicListFragment hot = postList(main, 2);
        waitFor(() -> rows(hot.mRecyclerView).size() == 10);
        // Lets layout finish before `row()` reads row 1.
        passTime();
        View other = row(hot.mRecyclerView, 1);
        assertTrue(texts(other).contains("鉴赏心得"));
        android.widget.CheckedTextView like = other.findViewById(R.id.txt_prize);
        assertEquals("0", like.getText().toString());
        click(like);
        // The row is fetched again on every check because the list reloads after the click and
        // rebinds its holders, so the earlier view may no longer show that post.
        waitFor(() -> "1".equals(((TextView) row(hot.mRecyclerView, 1).findViewById(R.id.txt_prize)).getText().toString()));
        assertTrue(((android.widget.CheckedTextView) row(hot.mRecyclerView, 1).findViewById(R.id.txt_prize)).isChecked());
        android.widget.CheckedTextView follow = row(hot.mRecyclerView, 1).findViewById(R.id.txt_attention);
        assertEquals("已关注", follow.getText().toString());
        click(follow);
        waitFor(() -> "关注".equals(((TextView) row(hot.mRecyclerView, 1).findViewById(R.id.txt_attention)).getText().toString()));
        // That was member 1's only member follow, so after unfollowing no type 1 follow row of
        // member 1 is left.
        assertTrue(server.store.where("attens", a -> a.get("member_id").getAsInt() == 1 && a.get("type").getAsInt() == 1).isEmpty());

        // The member's own post offers delete (after a confirmation) instead of follow.
        View own = row(hot.mRecyclerView, 0);
        // On the member's own post the follow button is hidden and the delete button takes its
        // place.
        assertEquals(View.GONE, own.findViewById(R.id.txt_attention).getVisibility());
        click(own.findViewById(R.id.txt_delete));
        // The confirmation is a dialog, read through Robolectric's record of the latest dialog
        // shown.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("确定删除此动态？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        click(confirm.findViewById(R.id.tv_ok));
        // After deletion the first page still has ten rows because the feed reloads and the next
        // post moves up from page two.
        waitFor(() -> !titles(hot).contains("新收一幅虾趣图") && rows(hot.mRecyclerView).size() == 10);
        assertEquals("删除成功", lastToast());
        assertTrue(server.store.where("dynamics", d -> d.get("id").getAsInt() == 1).isEmpty());
    }

    /**
     * Copies one bundled PNG into the app cache under the given name, so two calls give two
     * distinct file URIs with the same content.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = CommunityTest.class.getResourceAsStream("/stubserver/oss/goods1.png")) {
            // `REPLACE_EXISTING` lets a name be reused when the file already exists in the cache
            // directory.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    @Test
    public void publishPostWithTwoPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted before the add button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main(2);
        DynamicListFragment hot = postList(main, 2);
        waitFor(() -> !rows(hot.mRecyclerView).isEmpty());

        click(view(main, DynamicFragment.class, R.id.iv_add));
        // The add button starts a `GET_CONTENT` picker for a result; the intent is taken from the
        // shadow so a result can be fed back to it.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A multi-item pick comes back as `ClipData`: the first URI creates the clip and the
        // second is added as a further item, giving two pictures.
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("a.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("b.png"))));
        picked.setClipData(clip);
        // Delivers the result to the activity that asked for it, which then starts the publish
        // screen.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        PublishActivity publish = (PublishActivity) next(main);
        // The two pictures and the add button.
        assertEquals(3, ((RecyclerView) publish.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Sending with no title or content only shows the toast and adds no post, which makes the
        // `before + 1` count below meaningful.
        click(publish, R.id.txt_send);
        assertEquals("请输入内容", lastToast());
        int before = server.store.all("dynamics").size();

        type(publish, R.id.edt_title, "两件新藏品");
        type(publish, R.id.edt_content, "刚收的两件小品，请大家品鉴。");
        click(publish, R.id.txt_send);
        // The publish screen finishes itself on success.
        waitFor(publish::isFinishing);
        assertEquals("发布成功", lastToast());
        assertEquals(before + 1, server.store.all("dynamics").size());

        // The feed shows the new post without a pull.
        waitFor(() -> "两件新藏品".equals(titles(hot).get(0)));
        DpDynamicModel first = (DpDynamicModel) rows(hot.mRecyclerView).get(0);
        assertEquals("刚收的两件小品，请大家品鉴。", first.content);
        assertEquals(2, first.images.length);
        // Each stored image URL is fetched over HTTP and must answer 200 with at least one byte,
        // showing both uploads were stored and served.
        for (String image : first.images) {
            HttpURLConnection c = (HttpURLConnection) new URL(image).openConnection();
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                assertTrue(in.read(new byte[16]) > 0);
            }
        }
    }

    /** Opens the first hot post (the member's own, with two pictures and a comment thread). */
    private static DynamicDetailActivity openFirstPost(MainActivity main) {
        // Waits for the hot feed's rows, opens row 0 and waits until the first comment "好画！"
        // shows, then lets layout settle before the caller reads views.
        DynamicListFragment hot = postList(main, 2);
        waitFor(() -> !rows(hot.mRecyclerView).isEmpty());
        click(row(hot.mRecyclerView, 0));
        DynamicDetailActivity detail = (DynamicDetailActivity) next(main);
        waitFor(() -> screenText(detail).contains("好画！"));
        passTime();
        return detail;
    }

    @Test
    public void postDetailCommentAndReply() {
        MainActivity main = main(2);
        DynamicDetailActivity detail = openFirstPost(main);
        assertEquals("新收一幅虾趣图", text(detail, R.id.txt_dynamic_title));
        assertEquals("今天在雅集书画馆拍到一幅虾趣图，笔墨灵动。", text(detail, R.id.txt_dynamic_content));
        assertEquals("拍友小王", text(detail, R.id.txt_user_name));
        // Two pictures: two dots under the banner.
        assertEquals(2, ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.home_banner)).getChildAt(1)).getChildCount());
        assertEquals("(2)", text(detail, R.id.txt_comment_count));
        assertTrue(screenText(detail).contains("1条回复"));

        TextView input = detail.findViewById(R.id.edt_content);
        // Sending through the keyboard's send action with an empty box only shows the toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入内容", lastToast());
        input.setText("很有意境");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The count counts replies too: two comments at first, one of them a reply, then three.
        waitFor(() -> "(3)".equals(text(detail, R.id.txt_comment_count)) && screenText(detail).contains("很有意境"));

        // Reply to 藏家老李's comment: tap it, then send.
        RecyclerView comments = detail.findViewById(R.id.base_recycle_view);
        // Tapping a comment makes it the reply target, which the input's hint shows.
        click(rowWith(comments, "好画！"));
        assertEquals("回复:藏家老李", input.getHint().toString());
        input.setText("同感");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> "(4)".equals(text(detail, R.id.txt_comment_count)) && screenText(detail).contains("2条回复"));

        // The replies page of that comment lists both replies and takes another.
        click(rowWith(comments, "好画！").findViewById(R.id.txt_replay));
        DynamicReplayActivity replies = (DynamicReplayActivity) next(detail);
        waitFor(() -> screenText(replies).contains("同感"));
        assertTrue(screenText(replies).contains("谢谢老李"));
        type(replies, R.id.edt_content, "再回复一条");
        click(replies, R.id.txt_replay_comment);
        // The replies page counts three: "谢谢老李", "同感" and the one just sent.
        waitFor(() -> "(3条)".equals(text(replies, R.id.txt_replay_num)));
        // Post 1 now has five comment rows: the original two, "很有意境", "同感" and "再回复一条".
        assertEquals(5, server.store.where("dynamic_comments", c -> c.get("dynamic_id").getAsInt() == 1).size());

        // Eleven more comments make thirteen; reopened, the post shows ten and a pull-up the other three.
        replies.finish();
        click(input);
        // Only top-level comments are listed: "好画！" and "很有意境" plus these eleven make thirteen, so
        // a reopened post shows ten and a pull-up the last three.
        for (int i = 1; i <= 11; i++) {
            input.setText("评论" + i);
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            settle();
        }
        detail.finish();
        // Reopens the post from the feed so its comments load fresh from page 1.
        click(row(postList(main, 2).mRecyclerView, 0));
        DynamicDetailActivity again = (DynamicDetailActivity) next(main);
        RecyclerView list = again.findViewById(R.id.base_recycle_view);
        waitFor(() -> rows(list).size() == 10);
        again.refreshLayout.autoLoadMore();
        waitFor(() -> rows(list).size() == 13);
        // A comment sent then reloads the list from page 1: no row twice, the new one among them.
        TextView field = again.findViewById(R.id.edt_content);
        field.setText("压轴一条");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        List<DpCommentsModel> shown = rows(list);
        // Each comment id must appear only once, so the reload after sending must replace the
        // thirteen rows rather than add a page onto them.
        assertEquals(shown.size(), shown.stream().map(c -> c.id).distinct().count());
        assertTrue(shown.stream().anyMatch(c -> "压轴一条".equals(c.content)));
        // Deleting it takes it off the list.
        click(rowWith(list, "压轴一条").findViewById(R.id.txt_opear_comment));
        // The delete button on the row removes the comment from the list.
        assertFalse(rows(list).stream().anyMatch(c -> "压轴一条".equals(((DpCommentsModel) c).content)));
    }

    @Test
    public void likeCollectAndReportPost() {
        // The app opens on the home tab, which loads the settings (report reasons among them).
        MainActivity main = main(0);
        // The report screen's reasons come from the settings the home tab loads, so the test waits
        // for them before leaving the tab.
        waitFor(() -> DatasStore.getSystemModel().report_reason != null);
        click(main, R.id.rb_dynamic);
        DynamicListFragment hot = postList(main, 2);
        waitFor(() -> rows(hot.mRecyclerView).size() == 10);
        // The feed is pulled up to thirteen rows first, so a reload back to ten after the like can
        // be told apart from adding a page.
        hot.refreshLayout.autoLoadMore();
        waitFor(() -> rows(hot.mRecyclerView).size() == 13);
        DynamicDetailActivity detail = openFirstPost(main);
        android.widget.CheckedTextView like = detail.findViewById(R.id.txt_prize), collect = detail.findViewById(R.id.txt_like);
        assertFalse(like.isChecked());
        click(like);
        waitFor(like::isChecked);
        // The feed reloads from its first page rather than adding the pulled-up page again.
        waitFor(() -> rows(hot.mRecyclerView).size() == 10);
        assertEquals(1, server.store.where("zans", z -> z.get("member_id").getAsInt() == 1 && z.get("dynamic_id").getAsInt() == 1).size());
        assertFalse(collect.isChecked());
        click(collect);
        waitFor(collect::isChecked);
        // A collection row with type 2 collects a post, by its id in `be_id`; the collections test
        // checks type 1 for goods.
        assertEquals(1, server.store.where("cols", c -> c.get("type").getAsInt() == 2 && c.get("be_id").getAsInt() == 1).size());
        click(like);
        waitFor(() -> !like.isChecked());
        // A second tap on like takes the like back and removes the like row.
        assertTrue(server.store.where("zans", z -> z.get("dynamic_id").getAsInt() == 1 && z.get("member_id").getAsInt() == 1).isEmpty());

        click(detail, R.id.txt_report);
        ReportActivity report = (ReportActivity) next(detail);
        GridView reasons = report.findViewById(R.id.reason_list);
        // Lets the grid lay out so its children exist before items are clicked by child index.
        passTime();
        // The settings give four report reasons.
        assertEquals(4, reasons.getAdapter().getCount());
        click(report, R.id.bt_submit);
        assertEquals("请输入内容", lastToast());
        // Items 0 and 2 are chosen; the reason is sent as the chosen labels in order, each
        // followed by a comma, giving "广告,侵权,".
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        click(report, R.id.bt_submit);
        waitFor(report::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject sent = server.store.all("reports").get(0);
        assertEquals("广告,侵权,", sent.get("reason").getAsString());
        // The report names post 1 with type 1.
        assertEquals(1, sent.get("be_id").getAsInt());
        assertEquals(1, sent.get("type").getAsInt());
    }

    @Test
    public void commentPopSendsRaiseProjectComment() {
        login();
        // Opens the raise project screen directly, with "1" as its "keyword" extra, and logs in
        // first since `main()` is not used here.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrato.babipai.ui.raise.RaiseDetailActivity.class).putExtra("keyword", "1");
        Activity raise = start(open, com.torrato.babipai.ui.raise.RaiseDetailActivity.class);
        waitFor(() -> screenText(raise).contains("复刻宋代建盏众筹"));
        int before = server.store.all("crowd_comments").size();
        // This button opens a comment dialog; sending empty only shows the toast, and a sent
        // comment closes the dialog and adds one crowd comment row.
        click(raise, R.id.tv_elv);
        android.app.Dialog pop = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        click(pop.findViewById(R.id.txt_send));
        assertEquals("请输入内容", lastToast());
        ((TextView) pop.findViewById(R.id.edt_content)).setText("支持！");
        click(pop.findViewById(R.id.txt_send));
        waitFor(() -> !pop.isShowing());
        assertEquals("评论成功", lastToast());
        assertEquals(before + 1, server.store.all("crowd_comments").size());
    }

    @Test
    public void searchPostsByWord() {
        MainActivity main = main(2);
        click(view(main, DynamicFragment.class, R.id.txt_search));
        SearchActivity search = (SearchActivity) next(main);
        // The word typed in the search screen is passed to a posts results screen, which here
        // finds one post.
        type(search, R.id.edt_search, "青花");
        click(search, R.id.txt_search);
        SearchDynamicActivity found = (SearchDynamicActivity) next(search);
        RecyclerView list = found.findViewById(R.id.base_recycle_view);
        waitFor(() -> !rows(list).isEmpty());
        assertEquals(1, rows(list).size());
        assertEquals("鉴赏心得", ((DpDynamicModel) rows(list).get(0)).title);
        assertTrue(screenText(found).contains("鉴赏心得"));

        // Searching again on the results page uses the word in the box.
        type(found, R.id.edt_search, "陶瓷");
        click(found, R.id.txt_search);
        waitFor(() -> !rows(list).isEmpty() && "我的陶瓷收藏".equals(((DpDynamicModel) rows(list).get(0)).title));
        assertEquals(1, rows(list).size());
    }

    @Test
    public void attentionTabListsMerchantsByCategoryWithSideIndex() {
        MainActivity main = main(1);
        MainMerchantListFragment merchants = fragment(main, MainMerchantListFragment.class);
        RecyclerView sections = merchants.getView().findViewById(R.id.recyclerview);
        // The merchant list has one section row per initial, seven in all.
        waitFor(() -> rows(sections).size() == 7);
        List<String> initials = rows(sections).stream().map(d -> ((DpStoreData) d).name).collect(Collectors.toList());
        assertEquals(java.util.Arrays.asList("B", "H", "J", "L", "S", "Y", "Z"), initials);
        // The "Z" section is not on screen at first, so it can only show after the side index
        // scrolls to it.
        assertFalse(texts(sections).contains("Z"));

        // A touch on the side index's last letter brings that section into view.
        WaveSideBar bar = merchants.getView().findViewById(R.id.side_bar);
        // Each letter is taken as 14 sp scaled by 1.6. With seven letters stacked around the bar's
        // middle, `height / 2` falls on the fourth letter, "L", and three letter heights below
        // falls on the seventh, "Z".
        float itemHeight = 14 * bar.getResources().getDisplayMetrics().scaledDensity * 1.6f;
        float y = bar.getHeight() / 2f + itemHeight * 3;
        // A down and an up at the same point make a tap; times and meta state are zero because
        // only the position matters.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        passTime();
        assertTrue(texts(sections).contains("Z"));
        assertTrue(texts(sections).contains("紫砂名家"));

        // A category keeps its stores only.
        com.androidkun.xtablayout.XTabLayout tabs = merchants.getView().findViewById(R.id.tabLayout);
        // The category tabs load with the list; there are five, and the third keeps two stores.
        waitFor(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(2).select();
        waitFor(() -> rows(sections).size() == 2);
        // Only texts ending in 苑 or 坊 are kept, which leaves the store names out of the section
        // letters and other row texts.
        assertEquals(java.util.Arrays.asList("景德瓷苑", "龙泉青瓷坊"), texts(sections).stream()
                .filter(t -> t.endsWith("苑") || t.endsWith("坊")).collect(Collectors.toList()));

        // The followed page: the stores the member follows.
        ((ViewPager) view(main, AttentionFragment.class, R.id.viewpager)).setCurrentItem(1);
        AttentionListFragment followed = fragment(main, AttentionListFragment.class);
        RecyclerView mine = followed.getView().findViewById(R.id.recyclerview);
        waitFor(() -> !rows(mine).isEmpty());
        passTime();
        assertEquals(1, rows(mine).size());
        assertTrue(texts(mine).contains("雅集书画馆"));
    }

    @Test
    public void storeDetailShowsGoodsAndPostsAndFollowShowsInMyFollows() {
        MainActivity main = main(1);
        MainMerchantListFragment merchants = fragment(main, MainMerchantListFragment.class);
        RecyclerView sections = merchants.getView().findViewById(R.id.recyclerview);
        waitFor(() -> rows(sections).size() == 7);
        passTime();
        // Section J: 景德瓷苑.
        RecyclerView stores = row(sections, 2).findViewById(R.id.recyclerview);
        click(stores.getChildAt(0));
        StoreDetailActivity store = (StoreDetailActivity) next(main);
        waitFor(() -> screenText(store).contains("景德瓷苑开窑"));
        assertEquals("景德瓷苑", text(store, R.id.txt_shop_name));
        // The member does not follow this store yet.
        assertEquals("未关注", text(store, R.id.txt_attention));
        // A like on a post reloads the 资讯 tab's own posts.
        RecyclerView posts = store.findViewById(R.id.recyclerView);
        // A like on a store post reloads only the post tab; the goods stay off screen until tab 1
        // is selected, and another store's goods never show.
        click(rowWith(posts, "景德瓷苑开窑").findViewById(R.id.txt_prize));
        waitFor(() -> ((CheckedTextView) rowWith(posts, "景德瓷苑开窑").findViewById(R.id.txt_prize)).isChecked());
        assertFalse(screenText(store).contains("青花缠枝莲纹碗"));
        com.androidkun.xtablayout.XTabLayout tabs = store.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        waitFor(() -> screenText(store).contains("青花缠枝莲纹碗"));
        assertFalse(screenText(store).contains("齐白石风格虾趣图"));
        // Tab 5 lists the store's raise projects.
        tabs.getTabAt(5).select();
        waitFor(() -> screenText(store).contains("复刻宋代建盏众筹"));

        click(store, R.id.txt_attention);
        waitFor(() -> "已关注".equals(text(store, R.id.txt_attention)));
        // Following the store raises its fan count from none to one.
        assertEquals("粉丝数:1", text(store, R.id.txt_fans_count));

        // The member's page is started directly, since `login()` already ran in `main()`.
        MainActivity mine = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("data", 4), MainActivity.class);
        click(mine, R.id.tv_mine_follow);
        StoreFollowActivity follows = (StoreFollowActivity) next(mine);
        ((ViewPager) follows.findViewById(R.id.follow_viewpager)).setCurrentItem(1);
        StoreFollowFragment followed = fragment(follows, StoreFollowFragment.class);
        waitFor(() -> rows(followed.mRecyclerView).size() == 2);
        passTime();
        assertTrue(texts(followed.mRecyclerView).contains("景德瓷苑"));

        // Unfollow from my follows.
        View row = null;
        // The two rows are searched by text because their order is not fixed.
        for (int i = 0; i < 2; i++) {
            if (texts(row(followed.mRecyclerView, i)).contains("景德瓷苑")) {
                row = row(followed.mRecyclerView, i);
            }
        }
        // Unchecking the follow box removes the store from the list.
        click(row.findViewById(R.id.ck_attention));
        waitFor(() -> rows(followed.mRecyclerView).size() == 1);
        assertFalse(texts(followed.mRecyclerView).contains("景德瓷苑"));
    }

    @Test
    public void myFollowsAndFans() {
        MainActivity main = main(1);
        // The attention tab's link opens the member's follows list.
        click(view(main, AttentionFragment.class, R.id.txt_user_attention));
        FollowAndFansListActivity follows = (FollowAndFansListActivity) next(main);
        waitFor(() -> screenText(follows).contains("藏家老李"));
        assertTrue(screenText(follows).contains("我的关注"));

        MainActivity mine = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("data", 4), MainActivity.class);
        click(mine, R.id.tv_mine_personalHome);
        PersonalHomeActivity home = (PersonalHomeActivity) next(mine);
        // The fans link is only tapped once the home page has loaded and shows it.
        waitFor(() -> home.findViewById(R.id.layout_fans).isShown());
        click(home, R.id.layout_fans);
        FollowAndFansListActivity fans = (FollowAndFansListActivity) next(home);
        waitFor(() -> screenText(fans).contains("陶瓷小美"));
        String shown = screenText(fans);
        // Screen texts are expected in this order: the page title, then each fan with the mutual
        // or follow-back label beside it.
        assertTrue(shown, shown.contains("我的粉丝 | 藏家老李 | 互相关注 | 陶瓷小美 | 关注"));

        // Following a fan back makes it mutual.
        RecyclerView list = fans.findViewById(R.id.base_recycle_view);
        // Row 1 is "陶瓷小美", a fan the member does not follow; tapping follow makes the pair mutual.
        click(row(list, 1).findViewById(R.id.btn_follow));
        waitFor(() -> screenText(fans).contains("陶瓷小美 | 互相关注"));

        // 藏家老李's home with 13 posts: 动态(N) is his whole count, and a follow after a pull-up
        // reloads page 1 rather than adding the page again.
        for (int i = 0; i < 7; i++) {
            server.store.add("dynamics", server.store.byId("dynamics", 2).deepCopy());
        }
        PersonalHomeActivity other = start(new Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity.class).putExtra("member_id", 2), PersonalHomeActivity.class);
        waitFor(() -> rows(other.mRecyclerView).size() == 10);
        assertEquals("(13)", text(other, R.id.tv_personal_activeNum));
        other.refreshLayout.autoLoadMore();
        waitFor(() -> rows(other.mRecyclerView).size() == 13);
        // After a pull-up to thirteen, following the member reloads page 1, so the list is back at
        // ten with no wait.
        click(other, R.id.btn_update);
        assertEquals(10, rows(other.mRecyclerView).size());
    }

    @Test
    public void myCollectionsAndRemovingOne() {
        // The collections screen's pages are goods (0), posts (1) and raise projects (2).
        MainActivity mine = main(4);
        click(mine, R.id.tv_mine_shouCang);
        MineCollectActivity collect = (MineCollectActivity) next(mine);
        waitFor(() -> screenText(collect).contains("和田玉平安扣"));
        ViewPager pager = collect.findViewById(R.id.colloge_viewpager);
        pager.setCurrentItem(1);
        waitFor(() -> screenText(collect).contains("鉴赏心得"));
        // A store's post shows the store as its author.
        RecyclerView posts = fragment(collect, CollectDynamicFragment.class).mRecyclerView;
        waitFor(() -> rows(posts).size() == 2);
        // A store's post row names the store, not a member, as its author.
        assertTrue(texts(rowWith(posts, "雅集书画馆上新")).contains("雅集书画馆"));
        pager.setCurrentItem(2);
        waitFor(() -> screenText(collect).contains("复刻宋代建盏众筹"));

        pager.setCurrentItem(0);
        passTime();
        // The goods page must be idle before edit mode starts, since edit mode acts on the page
        // shown.
        settle();
        // The edit button turns on selection; deleting with nothing selected shows the toast and
        // removes nothing.
        click(collect, R.id.tv_colloge_update);
        click(collect, R.id.img_delete);
        assertEquals("您还未选择哦！", lastToast());
        RecyclerView goods = fragment(collect, CollectGoodsFragment.class).mRecyclerView;
        click(row(goods, 0).findViewById(R.id.img_colloge_select));
        click(collect, R.id.img_delete);
        // Deleting the only selected goods empties the list and removes every goods collection row
        // (type 1).
        waitFor(() -> "操作成功".equals(lastToast()) && rows(goods).isEmpty());
        assertTrue(server.store.where("cols", c -> c.get("type").getAsInt() == 1).isEmpty());

        // The raise tab deletes by its projects' ids.
        pager.setCurrentItem(2);
        RecyclerView raise = fragment(collect, CollectRaiseFragment.class).mRecyclerView;
        waitFor(() -> rows(raise).size() == 1);
        // Edit mode is turned on again for the raise page, whose delete sends its projects' ids.
        click(collect, R.id.tv_colloge_update);
        click(row(raise, 0).findViewById(R.id.img_select));
        click(collect, R.id.img_delete);
        waitFor(() -> rows(raise).isEmpty());
    }
}
