/*
 * A text span that draws its characters on a rounded-rectangle background with its own text color,
 * optionally scaling the font. getSize and draw both measure with a scaled copy of the given
 * paint, so the reserved width and the painted width use the same text size.
 */
package com.galmera.dailynews.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景样式
 * 还有修改字体大小和颜色的功能
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor; // 背景色
    private int textColor; // 文本色
    private float fontProp; // 字体比例

    public RoundBackgroundColorSpan(int bgColor, int textColor, float fontProp) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.fontProp = fontProp;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt metricsInt) {
        TextPaint customTextPaint = getCustomTextPaint(paint);
        float textWidth = customTextPaint.measureText(text, start, end);
        // Reserves the text width plus 60 px. draw covers only the text plus 40 px starting at x,
        // so the last 20 px stay unpainted.
        return (int) (textWidth) + 30 * 2; // 前后边距多少
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint customTextPaint = getCustomTextPaint(paint);
        int oriColor = customTextPaint.getColor();
        customTextPaint.setColor(bgColor);
        float textWidth = customTextPaint.measureText(text, start, end);
        // 实际背景高度
        RectF rect = new RectF(x, top + 4, (int)(textWidth) + 20*2 + x , bottom - 4);
        // 画背景
        canvas.drawRoundRect(rect, 8, 8, customTextPaint);
        // 居中，上下位置的文字偏移量
        FontMetricsInt fm = customTextPaint.getFontMetricsInt();
        // Shifts the baseline so the text's ascent-to-descent band is centered between top and
        // bottom. With top 0, bottom 40, y 30, ascent -20 and descent 5, the offset is 22 - 20 =
        // 2, so the baseline is drawn at 28.
        int offset = (y + fm.ascent + y + fm.descent) / 2 - (top + bottom) / 2;

        customTextPaint.setColor(textColor);
        // 画文字
        canvas.drawText(text, start, end, x + 20, y - offset, customTextPaint);

        customTextPaint.setColor(oriColor); // 还原画笔，不影响别的地方
    }

    /**
     * 复制相关的属性，用于测量和绘制
     * @param paint
     * @return
     */
    private TextPaint getCustomTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        // A zero or negative ratio keeps the paint's own size.
        if(fontProp > 0) {
            textPaint.setTextSize(fontProp * textPaint.getTextSize());
        }
        return textPaint;
    }
}
