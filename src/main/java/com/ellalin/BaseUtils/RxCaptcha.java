/*
 * Draws a random captcha into a bitmap and remembers its text for checking. build returns one
 * shared instance, so the chained setters change the settings for every later caller. Each into
 * call draws with the current settings, replaces the stored code and returns the bitmap, so read
 * getCode after into.
 */
package com.ellalin.BaseUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Random;

/**
 * 图形验证码：画出随机字符，getCode 返回最近一次画出的验证码
 */
public class RxCaptcha {

    public enum TYPE {
        NUMBER, LETTER, CHARS
    }

    private static final String NUMBERS = "0123456789";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static RxCaptcha instance;

    private final Random random = new Random();
    private int backColor = Color.WHITE;
    private int codeLength = 4;
    private int fontSize = 60;
    private int lineNumber = 2;
    private int width = 200;
    private int height = 70;
    private TYPE type = TYPE.NUMBER;
    private String code = "";

    private RxCaptcha() {
    }

    public static synchronized RxCaptcha build() {
        if (instance == null) {
            instance = new RxCaptcha();
        }
        return instance;
    }

    public RxCaptcha backColor(int backColor) {
        this.backColor = backColor;
        return this;
    }

    public RxCaptcha codeLength(int codeLength) {
        this.codeLength = codeLength;
        return this;
    }

    public RxCaptcha fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public RxCaptcha lineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
        return this;
    }

    public RxCaptcha size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RxCaptcha type(TYPE type) {
        this.type = type;
        return this;
    }

    public String getCode() {
        return code;
    }

    /**
     * 生成新的验证码并显示
     */
    public Bitmap into(ImageView imageView) {
        Bitmap bitmap = createBitmap();
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    private Bitmap createBitmap() {
        // CHARS draws from digits and letters together, 62 characters in all.
        String chars = type == TYPE.NUMBER ? NUMBERS : type == TYPE.LETTER ? LETTERS : NUMBERS + LETTERS;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        code = sb.toString();

        // width and height must be positive, because both createBitmap and the nextInt calls for
        // the lines reject zero.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The background step below turns a colour whose alpha byte is zero, e.g. 0x00336699, into
        // 0xFF336699; a colour with any nonzero alpha is used unchanged.
        Canvas canvas = new Canvas(bitmap);
        // 只给出 RGB 时按不透明处理
        canvas.drawColor((backColor & 0xff000000) == 0 ? backColor | 0xff000000 : backColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        // Divides the width into codeLength + 1 steps and starts character i at step * (i + 0.5);
        // with width 200 and 4 characters, step is 40 and x is 20, 60, 100 and 140, which leaves
        // room on the right.
        int step = width / (codeLength + 1);
        for (int i = 0; i < codeLength; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // The baseline sits a third of the font size below mid-height, with jitter of up to
            // height/6 around it; for height 70 and font 60 it falls between about 49.2 and 59.2.
            // Math.max keeps the bound at least 1 for heights below 6.
            float y = height / 2f + fontSize / 3f + random.nextInt(Math.max(1, height / 6)) - height / 12f;
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), y, paint);
        }
        paint.setStrokeWidth(3);
        for (int i = 0; i < lineNumber; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel is 0 to 199, which keeps the marks darker than full white.
        return Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200));
    }
}
