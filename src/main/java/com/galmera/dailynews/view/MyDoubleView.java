/*
 * Sorts touches on this view into single taps, double taps and upward swipes, and reports each to
 * the listener. The first press of a sequence schedules the counting runnable 500 ms later. Each
 * release adds a tap and may flag a swipe. When the runnable fires, it sends the tap count, or -1
 * for a swipe, to the handler, which calls the matching perform method on the handler's looper.
 * Because onTouchEvent and the runnable share the count and flags, whether a release lands before
 * or after the timeout decides the result.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyDoubleView extends View {

	public OnDoubleClickListener mOnDoubleClickListener;

	float mPosX = 0, mPosY = 0, mCurPosX = 0, mCurPosY = 0;
	TouchEventCountThread mInTouchEventCount = new TouchEventCountThread();
	TouchEventHandler mTouchEventHandler = new TouchEventHandler();

	public class TouchEventHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// arg1 is the tap count, so three or more taps within 500 ms match no branch and are
			// dropped.
			if (2 == msg.arg1) {
				performDoubleClick();
			} else if (1 == msg.arg1) {
				performClick();
			}else if(-1 == msg.arg1){
				performMoveClick();
			}
		}
	}

	public class TouchEventCountThread implements Runnable {
		public int touchCount = 0;
		public boolean isLongClick = false;
		public boolean isMove = false;

		public void run() {

			Message message = new Message();
			// A swipe flagged by the last release outranks the tap count.
			if(isMove){
				message.arg1 = -1;
				mTouchEventHandler.sendMessage(message);
				touchCount = 0;
			}else if (touchCount == 0) {
				// no tap finished within the delay: treat as a long press
				isLongClick = true;
			}else {
				message.arg1 = touchCount;
				mTouchEventHandler.sendMessage(message);
				touchCount = 0;
			}
		}

	}
	public MyDoubleView(Context context) {
		super(context);
	}

	public MyDoubleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			mPosX = mCurPosX = event.getX();
			mPosY = mCurPosY = event.getY();

			// Only a press that starts a sequence schedules the timer; later presses within 500 ms
			// just add to the count.
			if (mInTouchEventCount.touchCount == 0) {
				postDelayed(mInTouchEventCount, 500);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			mCurPosX = event.getX();
			mCurPosY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			
			mInTouchEventCount.isMove = false;
			mInTouchEventCount.touchCount++;

			// A release after the timeout fired during a hold is discarded rather than counted
			// into a later sequence.
			if(mInTouchEventCount.isLongClick){
				mInTouchEventCount.touchCount = 0;
				mInTouchEventCount.isLongClick = false;
			}
			
			// upward swipe: long vertical distance, small horizontal drift
			if(mCurPosY-mPosY<0){
				// For example, moving from y=500 to y=300 with 50 px horizontal drift qualifies.
				if(Math.abs(mCurPosY-mPosY)>160 && Math.abs(mCurPosX-mPosX)<120){
					mInTouchEventCount.isMove = true;
				}
			}
			
			
			break;

		default:
			break;
		}

		// Returning true keeps MOVE and UP events coming for this gesture.
		return true;
	}

	public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
		mOnDoubleClickListener = onDoubleClickListener;
	}

	public boolean performDoubleClick() {
		boolean handled = false;
		if (mOnDoubleClickListener != null) {
			handled = true;
			mOnDoubleClickListener.onDoubleClick(this);
		}
		return handled;
	}

	@Override
	public boolean performClick() {
		boolean handled = false;
		if (mOnDoubleClickListener != null) {
			handled = true;
			mOnDoubleClickListener.onClick(this);
		}
		return handled;
	}
	
	public boolean performMoveClick() {
		boolean handled = false;
		if (mOnDoubleClickListener != null) {
			handled = true;
			mOnDoubleClickListener.onMoveClick(this);
		}
		return handled;
	}

	public interface OnDoubleClickListener {

		void onDoubleClick(View v);

		void onClick(View v);
		
		void onMoveClick(View v);
	}
	
	

}
