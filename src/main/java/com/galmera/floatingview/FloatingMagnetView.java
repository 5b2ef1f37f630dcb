package com.galmera.floatingview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.galmera.floatingview.utils.SystemUtils;

/**
 * 플로팅 뷰를 추가하는 클래스
 */
public class FloatingMagnetView extends FrameLayout {

    // 가장자리 마진
    public static final int MARGIN_EDGE = 0;

    // 드래그 상태에 대한 클릭이벤트를 유지하기 위한 조건
    private static final int TOUCH_TIME_THRESHOLD = 150;

    private float mOriginalRawX; // 처음 x 좌표점
    private float mOriginalRawY; // 처음 y 좌표점
    private float mOriginalX;
    private float mOriginalY;
    private long mLastTouchDownTime;

    protected int mScreenWidth; // 화면 너비
    private int mScreenHeight; // 화면 높이
    private int mStatusBarHeight; // 화면 상태바 높이
    private MagnetViewListener mMagnetViewListener; // 클릭리스너
    protected MoveAnimator mMoveAnimator; // 애니메이션 객체

    /**
     * 사용자 리스너 설정
     *
     * @param listener 플로팅뷰 동작 시 전달할 인터페이스
     */
    public void setMagnetViewListener(MagnetViewListener listener) {
        this.mMagnetViewListener = listener;
    }


    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 애니매이션 등록
    private void init() {
        mMoveAnimator = new MoveAnimator();

        // 드래그할 때 화면 밖으로 나가지 않도록 하기위해 상태바 높이를 측정
        mStatusBarHeight = SystemUtils.getStatusBarHeight(getContext());
        setClickable(true); // 클릭이벤트 동작가능하도록 설정
        updateSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns false, so this view handles no touches; the drag and click helpers below
        // are not called from here.
        return false;
    }

    // 사용자 정의 클릭이벤트
    protected void dealClickEvent() {
        if (null != mMagnetViewListener) {
            mMagnetViewListener.onClick(this);
        }
    }

    // 클릭이벤트로 적용할 시간 조건
    protected boolean isOnClickEvent() {
        // A press counts as a click only if it lasted under TOUCH_TIME_THRESHOLD ms since the last
        // touch down.
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }

    /**
     * 뷰 위치와 변화된 x, y좌표 전달
     */
    private void updateViewPosition(MotionEvent event) {
        // The new position is the position at touch down plus how far the finger has moved since
        // then.
        setX(mOriginalX + event.getRawX() - mOriginalRawX);

        // y 위치는 상태바 아래와 화면 하단 사이로 제한
        float moveY = mOriginalY + event.getRawY() - mOriginalRawY;
        if (moveY < mStatusBarHeight) {
            moveY = mStatusBarHeight;
        }

        // Checked after the top limit, so when the view is taller than the room available the
        // bottom limit wins.
        if (moveY > mScreenHeight - getHeight()) {
            moveY = mScreenHeight - getHeight();
        }
        setY(moveY);
    }

    /**
     * 원래 터치 좌표와 매개변수 업데이트
     */
    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
        mLastTouchDownTime = System.currentTimeMillis();
    }

    /**
     * 뷰 크기 업데이트
     */
    protected void updateSize() {
        // Holds the screen width minus the view width, which is the largest x the view can take.
        // The value is stale if computed before layout, when getWidth() is 0.
        mScreenWidth = SystemUtils.getScreenWidth(getContext()) - getWidth();
        mScreenHeight = SystemUtils.getScreenHeight(getContext());
    }

    /**
     * 가장자리에 붙는 함수
     */
    public void moveToEdge() {
        updateSize();
        float moveX;
        if (isNearestLeft()) {
            moveX = MARGIN_EDGE;
        } else {
            // Lines the view's right edge up with the screen's right edge, because mScreenWidth
            // already has the view width taken off.
            moveX = mScreenWidth + 0;
        }
        mMoveAnimator.start(moveX, getY());
    }

    /**
     * 뷰가 가장 가까윤 가장자리에 있는지 확인하는 함수
     * 왼쪽 또는 오른쪽에 있다.
     *
     * @return true: left, false: right
     */
    protected boolean isNearestLeft() {
        // Compares the left edge x with half of the usable width; e.g. a usable width of 900 puts
        // the split at 450.
        int middle = mScreenWidth / 2;
        return getX() < middle;
    }

    /**
     * 삭제 함수
     */
    public void onRemove() {
        if (null != mMagnetViewListener) {
            mMagnetViewListener.onRemove(this);
        }
    }

    /**
     * 가장자리 붙는 부드러운 동작 애니메이션 처리
     */
    public class MoveAnimator implements Runnable {
        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        protected MoveAnimator() {
        }

        void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            // Posts to the main looper, so the steps run on the UI thread whatever thread calls
            // start.
            handler.post(this);
        }

        @Override
        public void run() {
            // 애니메이션 멈추기
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // 애니메이션 시간 : 400
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            // Each step covers a share of the distance still left, so the view slows as it gets
            // close and lands exactly once progress reaches 1.
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            // 전달된 x, y축과 현재 위치 값을 계산하여 이동
            move(deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }

        /**
         * Takes out any queued frame so the animation stops at once.
         */
        private void stop() {
            handler.removeCallbacks(this);
        }
    }

    private void move(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }
}
