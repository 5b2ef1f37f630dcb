/*
 * Throws a burst of images upward from a tap point and shows a combo counter above it, driven by
 * the view's own redraw loop. launch updates the combo, creates particles with random upward
 * directions and speeds, and invalidates the view. onDraw places each particle from its elapsed
 * time, fades it, drops expired ones and draws the combo. It then schedules another frame while
 * hasAnimation holds. All images come from the provider; without one, launch does nothing.
 */
package com.ellalin.widget.like;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 点赞动画：从点击处向上抛出表情，并显示连击数与等级
 */
public class SuperLikeLayout extends View {

    //一次抛出的表情数
    private static final int EMOJI_COUNT = 6;
    //表情动画时长
    private static final long EMOJI_DURATION = 800;
    //连击间隔，超过后重新计数
    private static final long COMBO_INTERVAL = 1000;

    private BitmapProvider.Provider provider;
    private final List<Element> elements = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    private int combo;
    private long lastLaunch;
    private int comboX;
    private int comboY;

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        this.provider = provider;
    }

    /**
     * 在 (x, y) 处发出一次点赞动画
     */
    public void launch(int x, int y) {
        if (provider == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A tap less than one second after the previous one adds to the combo; otherwise the combo
        // restarts at 1.
        combo = now - lastLaunch < COMBO_INTERVAL ? combo + 1 : 1;
        lastLaunch = now;
        comboX = x;
        comboY = y;
        for (int i = 0; i < EMOJI_COUNT; i++) {
            Bitmap bitmap = provider.getRandomBitmap();
            if (bitmap == null) {
                continue;
            }
            // 向上方 180 度范围内随机方向抛出
            double angle = Math.PI + random.nextDouble() * Math.PI;
            // Speed in pixels per millisecond: 0.4 to 1.0 dp per ms, scaled by density.
            float speed = (0.4f + random.nextFloat() * 0.6f) * getResources().getDisplayMetrics().density;
            // The angle lies between π and 2π, so its sine is never positive; screen y grows
            // downward, so each particle starts moving up or sideways.
            elements.add(new Element(bitmap, x, y, (float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed, now));
        }
        invalidate();
    }

    /**
     * 是否还有动画在进行
     */
    public boolean hasAnimation() {
        // Also true for one second after the last launch, so the combo stays on screen after the
        // particles are gone.
        return !elements.isEmpty() || SystemClock.uptimeMillis() - lastLaunch < COMBO_INTERVAL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Element> it = elements.iterator();
        while (it.hasNext()) {
            Element e = it.next();
            long t = now - e.start;
            if (t >= EMOJI_DURATION) {
                it.remove();
                continue;
            }
            float x = e.x + e.vx * t - e.bitmap.getWidth() / 2f;
            // Start point plus velocity times t, plus a downward 0.0006·t² px so the path arcs
            // back; at t = 500 ms that term adds 150 px. The half-size subtraction centres the
            // bitmap on the point.
            float y = e.y + e.vy * t + 0.0006f * t * t - e.bitmap.getHeight() / 2f;
            // Alpha falls linearly from 255 to 0 over the duration; halfway it is 127.
            paint.setAlpha((int) (255 * (1 - (float) t / EMOJI_DURATION)));
            canvas.drawBitmap(e.bitmap, x, y, paint);
        }
        // Reset because the same paint draws the combo, which must be fully opaque.
        paint.setAlpha(255);
        if (now - lastLaunch < COMBO_INTERVAL && combo > 0 && provider != null) {
            drawCombo(canvas);
        }
        if (hasAnimation()) {
            // Keeps redrawing every frame until no particles remain and the combo window has
            // passed.
            postInvalidateOnAnimation();
        }
    }

    //连击数字与等级文字画在点击处上方
    private void drawCombo(Canvas canvas) {
        String digits = String.valueOf(combo);
        float left = comboX;
        // The counter's top is 144 dp above the tap point, and its left edge is at the tap x.
        float top = comboY - 3 * 48 * getResources().getDisplayMetrics().density;
        float height = 0;
        for (int i = 0; i < digits.length(); i++) {
            // Each character of the decimal string becomes a digit index, so a combo of 12 draws
            // the images for 1 and 2 side by side.
            Bitmap number = provider.getNumberBitmap(digits.charAt(i) - '0');
            if (number != null) {
                canvas.drawBitmap(number, left, top, paint);
                left += number.getWidth();
                height = Math.max(height, number.getHeight());
            }
        }
        // One level per ten taps: combos 1-9 give level 0, 10-19 give level 1, and the provider
        // clamps past its last image. The level image is centred on the tallest digit.
        Bitmap level = provider.getLevelBitmap(combo / 10);
        if (level != null) {
            canvas.drawBitmap(level, left, top + (height - level.getHeight()) / 2f, paint);
        }
    }

    /**
     * One thrown image: launch point, velocity in px/ms and start time. Nothing is updated; its
     * position is recomputed from these each frame.
     */
    private static class Element {
        final Bitmap bitmap;
        final float x;
        final float y;
        final float vx;
        final float vy;
        final long start;

        Element(Bitmap bitmap, float x, float y, float vx, float vy, long start) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
            this.vx = vx;
            this.vy = vy;
            this.start = start;
        }
    }
}
