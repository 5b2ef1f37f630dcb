// Stand-in for ReadMoreOption (com.devs.readmoreoption.ReadMoreOption): only what the app calls. Cuts a
// long text to a number of lines (or characters) and ends it with a "more" label; a click on the label
// shows the whole text with a "less" label that cuts it again.
package com.devs.readmoreoption;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ReadMoreOption {

    public static final int TYPE_LINE = 1;
    public static final int TYPE_CHARACTER = 2;

    private int textLength = 100;
    private int textLengthType = TYPE_CHARACTER;
    private String moreLabel = "read more";
    private String lessLabel = "read less";
    private int moreLabelColor = 0xff0000ff;
    private int lessLabelColor = 0xff0000ff;
    private boolean labelUnderLine;

    private ReadMoreOption() {
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        if (textLengthType == TYPE_CHARACTER) {
            if (text.length() <= textLength) {
                textView.setText(text);
                return;
            }
            showCut(textView, text, textLength);
            return;
        }
        textView.setText(text);
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                if (layout == null || layout.getLineCount() <= textLength) {
                    return;
                }
                int end = layout.getLineEnd(textLength - 1) - (moreLabel.length() + 4);
                showCut(textView, text, Math.max(0, end));
            }
        });
    }

    private void showCut(final TextView textView, final CharSequence text, int end) {
        SpannableStringBuilder cut = new SpannableStringBuilder(text, 0, Math.min(end, text.length()))
                .append("... ");
        appendLabel(cut, moreLabel, moreLabelColor, new Runnable() {
            @Override
            public void run() {
                showWhole(textView, text);
            }
        });
        textView.setText(cut, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showWhole(final TextView textView, final CharSequence text) {
        SpannableStringBuilder whole = new SpannableStringBuilder(text).append(" ");
        appendLabel(whole, lessLabel, lessLabelColor, new Runnable() {
            @Override
            public void run() {
                addReadMoreTo(textView, text);
            }
        });
        textView.setText(whole, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final int color, final Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(labelUnderLine);
                ds.setColor(color);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {

        private final ReadMoreOption option = new ReadMoreOption();

        public Builder(Context context) {
        }

        /** Lines (TYPE_LINE) or characters (TYPE_CHARACTER) shown before the "more" label. */
        public Builder textLength(int length, int textLengthType) {
            option.textLength = length;
            option.textLengthType = textLengthType;
            return this;
        }

        public Builder moreLabel(String moreLabel) {
            option.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            option.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            option.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            option.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            option.labelUnderLine = labelUnderLine;
            return this;
        }

        /** Whether the text grows and shrinks animated (this stand-in does not animate). */
        public Builder expandAnimation(boolean expandAnimation) {
            return this;
        }

        public ReadMoreOption build() {
            return option;
        }
    }
}
