/*
 * dispatchTouchEvent sees every touch and arms or cancels a long-press timer. When the timer
 * fires, startDrag snapshots the item and switches to drag mode. onTouchEvent then takes over:
 * each move asks the adapter to reorder into the slot under the finger, and dispatchDraw paints
 * the snapshot at the finger. Up or cancel ends the drag. All of this state is shared on the main
 * thread.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.galmera.dailynews.interfaces.DragGridInterface;

/**
 * GridView whose items can be rearranged by dragging: a long press (in edit mode, on an item past
 * the first positionView fixed ones) lifts a picture of the item, which follows the finger; the
 * adapter (a DragGridInterface) moves the item to each new place and hides the original meanwhile.
 */
public class DragGridView extends GridView {

    /**
     * Milliseconds the finger must stay within 20 pixels of where it went down before a drag
     * starts.
     */
    private static final long LONG_PRESS_TIME = 700;

    /**
     * Told whether an item has just been moved to a new place during a drag.
     */
    public interface MoveEvent {
        void moveEvent(boolean isMove);
    }

    /**
     * Told when a drag starts.
     */
    public interface MoveStart {
        void moveStart(boolean isDrag);
    }

    /**
     * Off by default, so no drag can start until setEdit(true) is called.
     */
    private boolean isEdit;
    private int positionView;
    private MoveEvent moveEvent;
    private MoveStart moveStart;

    private boolean isDrag;
    /**
     * Adapter position of the dragged item; swapTo updates it so it follows the item as it moves.
     */
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    private int downX, downY, moveX, moveY;
    /**
     * Distance from the item's top-left corner to the touch point, kept so the picture stays under
     * the finger where it was grabbed instead of jumping.
     */
    private int offsetX, offsetY;
    /**
     * Bound to the main looper, so startDrag runs on the UI thread just like the touch events.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * The first positionView items stay where they are.
     */
    public void setPositionView(int positionView) {
        this.positionView = positionView;
    }

    public void setMoveEvent(MoveEvent moveEvent) {
        this.moveEvent = moveEvent;
    }

    public void setMoveStart(MoveStart moveStart) {
        this.moveStart = moveStart;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled here rather than in onTouchEvent so the timer is still armed when a child
        // consumes the touch.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                dragPosition = pointToPosition(downX, downY);
                // Empty space and the fixed leading items never arm the timer; for example, with
                // positionView 2, a press on position 1 acts only as a normal press.
                if (isEdit && dragPosition != INVALID_POSITION && dragPosition >= positionView) {
                    handler.postDelayed(longPressRunnable, LONG_PRESS_TIME);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving more than 20 pixels before the timer fires counts as a scroll or tap and
                // cancels the pending drag; once a drag has started, movement no longer cancels
                // anything.
                if (!isDrag && (Math.abs(ev.getX() - downX) > 20 || Math.abs(ev.getY() - downY) > 20)) {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                break;
        }
        // Always passed on, so normal clicks and scrolling keep working while no drag is active.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During a drag every event is consumed here without calling super, so the grid does not
        // scroll under the finger.
        if (!isDrag) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                // The target slot is found from the raw finger point, not from where the picture
                // is drawn.
                swapTo(pointToPosition(moveX, moveY));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
        return true;
    }

    private void startDrag() {
        // Children are indexed from the first visible position, so an item that has scrolled out
        // of view gives null and no drag starts.
        View child = getChildAt(dragPosition - getFirstVisiblePosition());
        if (child == null) {
            return;
        }
        isDrag = true;
        child.setDrawingCacheEnabled(true);
        Bitmap cache = child.getDrawingCache();
        // Taken from the cache before destroyDrawingCache runs. A null cache means no picture is
        // drawn, though reordering still works.
        dragBitmap = cache == null ? null : Bitmap.createBitmap(cache);
        child.destroyDrawingCache();
        offsetX = downX - child.getLeft();
        offsetY = downY - child.getTop();
        moveX = downX;
        moveY = downY;
        DragGridInterface adapter = dragAdapter();
        if (adapter != null) {
            adapter.setHideItem(dragPosition);
        }
        if (moveStart != null) {
            moveStart.moveStart(true);
        }
        invalidate();
    }

    private void swapTo(int newPosition) {
        // Skips empty space, the current slot and the fixed leading items, so a drag never moves
        // an item into the first positionView places.
        if (newPosition == INVALID_POSITION || newPosition == dragPosition || newPosition < positionView) {
            return;
        }
        DragGridInterface adapter = dragAdapter();
        if (adapter != null) {
            // The reorder happens first and the hide second, because after the move the dragged
            // item sits at newPosition.
            adapter.reorderItems(dragPosition, newPosition);
            adapter.setHideItem(newPosition);
        }
        // Updated even when there is no drag adapter, so later moves are measured from the new
        // slot.
        dragPosition = newPosition;
        if (moveEvent != null) {
            moveEvent.moveEvent(true);
        }
    }

    private void stopDrag() {
        isDrag = false;
        dragBitmap = null;
        DragGridInterface adapter = dragAdapter();
        if (adapter != null) {
            // Passes INVALID_POSITION so that no slot is named as hidden any more.
            adapter.setHideItem(INVALID_POSITION);
        }
        if (moveEvent != null) {
            // moveEvent(false) marks the end of the drag; moveStart gets no matching end call.
            moveEvent.moveEvent(false);
        }
        invalidate();
    }

    private DragGridInterface dragAdapter() {
        ListAdapter adapter = getAdapter();
        // An adapter that does not implement DragGridInterface gives null, and a drag then only
        // moves the picture without reordering anything.
        return adapter instanceof DragGridInterface ? (DragGridInterface) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the picture floats above the grid.
        if (isDrag && dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, moveX - offsetX, moveY - offsetY, null);
        }
    }
}
