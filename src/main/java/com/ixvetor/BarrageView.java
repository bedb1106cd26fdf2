/*
 * Custom View that animates BaseBarrage items on a Runnable it posts to itself every 16 ms. Added
 * items are measured with the shared text paint, placed on their first frame behind earlier items
 * of the same direction, moved by their own updatePosition and dropped once they report
 * STATE_GONE. onDraw paints only items in STATE_SHOWING. start, pause, resume and stop set the
 * flags that schedule() checks before posting a frame.
 */
package com.ixvetor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixvetor.model.BaseBarrage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 弹幕视图：加入的弹幕按各自的方向每帧移动，移出视图后丢掉。
 */
public class BarrageView extends View {
    private static final long FRAME_MS = 16;

    private final List<BaseBarrage> barrages = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * ticking is true while a frame is posted and has not yet run, so schedule() never posts a
     * second copy.
     */
    private boolean started, paused, ticking;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that the schedule() call at the end can post the next frame.
            ticking = false;
            // Returning without scheduling stops the loop; start, resume, addDanmuku or
            // onSizeChanged restarts it once the view has a size.
            if (!started || paused || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            Iterator<BaseBarrage> it = barrages.iterator();
            while (it.hasNext()) {
                BaseBarrage barrage = it.next();
                // Placement waits for a frame so that the view's width and height are known.
                if (!barrage.isPlaced()) {
                    place(barrage);
                }
                barrage.updatePosition();
                barrage.updateShowType(getWidth(), getHeight());
                if (barrage.getShowState() == BaseBarrage.ShowState.STATE_GONE) {
                    it.remove();
                }
            }
            invalidate();
            // Posts again only while items remain, so the loop idles when the list empties.
            schedule();
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        shadowPaint.set(textPaint);
        shadowPaint.setColor(0x66000000);
    }

    public void addDanmuku(BaseBarrage barrage) {
        // Measuring first gives the item the width and height that place() needs.
        barrage.measure(textPaint);
        barrages.add(barrage);
        schedule();
    }

    public void addDanmukus(List<BaseBarrage> list) {
        for (BaseBarrage barrage : list) {
            addDanmuku(barrage);
        }
    }

    public void start() {
        started = true;
        paused = false;
        schedule();
    }

    public void pause() {
        paused = true;
        removeCallbacks(frame);
        // ticking is reset because the removed frame will not run to clear it, and resume would
        // otherwise be blocked.
        ticking = false;
    }

    public void resume() {
        paused = false;
        schedule();
    }

    public void stop() {
        started = false;
        removeCallbacks(frame);
        ticking = false;
        barrages.clear();
        invalidate();
    }

    private void schedule() {
        if (started && !paused && !ticking && !barrages.isEmpty()) {
            ticking = true;
            postDelayed(frame, FRAME_MS);
        }
    }

    /**
     * 新弹幕排在同方向最后一条的后面：下-》上 从底部下方排起，上-》下 从顶部上方排起，
     * 右-》左 放进尾部最靠左的一行，从右边外侧排起。
     */
    private void place(BaseBarrage barrage) {
        // offset is the gap between neighbours; speed is pixels per frame, one per density unit,
        // so density 2.75 rounds to 3, and horizontal items get double, 6.
        int gap = barrage.getOffset();
        float density = getResources().getDisplayMetrics().density;
        int speed = Math.max(1, Math.round(density));
        if (barrage.getType() == BaseBarrage.BarrageType.TYPE_SCROLL_RL) {
            // Lanes are as tall as this item plus the gap: height 40 and gap 10 on a 500-pixel
            // view give 10 lanes of 50.
            int laneHeight = barrage.getHeight() + gap;
            int lanes = Math.max(1, getHeight() / laneHeight);
            int[] tails = new int[lanes];
            for (BaseBarrage other : barrages) {
                int lane = other.getScrollY() / laneHeight;
                if (other.isPlaced() && other.getType() == barrage.getType() && lane < lanes) {
                    // tails[lane] is the rightmost right edge of already placed items in that
                    // lane; items whose top falls past the last lane are ignored.
                    tails[lane] = Math.max(tails[lane], other.getScrollX() + other.getWidth());
                }
            }
            // The lane whose tail is furthest left wins, ties going to the lower index; an empty
            // lane has tail 0.
            int lane = 0;
            for (int i = 1; i < lanes; i++) {
                if (tails[i] < tails[lane]) lane = i;
            }
            barrage.setScrollY(lane * laneHeight + gap / 2);
            // Starts at the right edge, or originX behind the lane's tail when that reaches
            // further: tail 900 with originX 60 on a 720-wide view gives 960.
            barrage.setScrollX(Math.max(getWidth(), tails[lane] + barrage.getOriginX()));
            speed *= 2;
        } else {
            boolean up = barrage.getType() == BaseBarrage.BarrageType.TYPE_SCROLL_BT;
            // Upward items start just below the view, downward ones just above it.
            int y = up ? getHeight() : -barrage.getHeight();
            for (BaseBarrage other : barrages) {
                if (other.isPlaced() && other.getType() == barrage.getType()) {
                    // Each new item stacks beyond the furthest one of its direction: view height
                    // 800, last upward item at y 820 with height 40 and gap 10 gives y 870.
                    y = up ? Math.max(y, other.getScrollY() + other.getHeight() + gap)
                            : Math.min(y, other.getScrollY() - gap - barrage.getHeight());
                }
            }
            barrage.setScrollX(barrage.getOriginX());
            barrage.setScrollY(y);
        }
        barrage.setSpeed(speed);
        barrage.setPlaced(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Restarts a frame loop that stopped while the size was zero.
        schedule();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BaseBarrage barrage : barrages) {
            if (barrage.getShowState() != BaseBarrage.ShowState.STATE_SHOWING) {
                continue;
            }
            rect.set(barrage.getScrollX(), barrage.getScrollY(),
                    barrage.getScrollX() + barrage.getWidth(), barrage.getScrollY() + barrage.getHeight());
            // Corner radius is capped at half the height, so the background is at most a pill
            // shape.
            float radius = Math.min(barrage.getDanmuRadius(), rect.height() / 2);
            bgPaint.setColor(barrage.getBgColor());
            canvas.drawRoundRect(rect, radius, radius, bgPaint);
            // The shadow copy is drawn one pixel right and down; save/restore keeps that shift off
            // the main text.
            canvas.save();
            canvas.translate(1, 1);
            barrage.onDrawShadow(canvas, shadowPaint, getWidth(), getHeight());
            canvas.restore();
            // A non-zero firstTextColor selects onDrawContent, which the shown subclasses use for
            // two-colour text; zero draws the text in one colour.
            if (barrage.getFirstTextColor() != 0) {
                barrage.onDrawContent(canvas, textPaint, getWidth(), getHeight());
            } else {
                barrage.onDrawOtherContent(canvas, textPaint, getWidth(), getHeight());
            }
        }
    }
}
