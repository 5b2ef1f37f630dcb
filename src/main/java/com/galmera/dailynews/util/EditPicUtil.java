/*
 * The two clickWatchEdit overloads work together: one appends each Entity to a
 * SpannableStringBuilder and attaches ColoredClickableSpan ranges that call back into
 * ClickWatchPic, and the other puts that text in a TextView and turns on link clicks. The callback
 * object is captured by every span and is called only when a span is tapped.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Builds the text of a forward chain, "//@name:comment[查看图片]" for each entry, in which the
 * name opens the user and "查看图片" (shown only when the entry has a picture) opens the picture
 * through the given callbacks.
 */
public class EditPicUtil {

    /**
     * Appended after an entry's comment when it has a picture; its whole text is the clickable
     * range.
     */
    private static final String WATCH_PIC = "[查看图片]";

    public interface ClickWatchPic {
        void clickWatch(String imgUrl);

        void clickUser(String userId, String userName);
    }

    public static SpannableStringBuilder clickWatchEdit(Context context, List<Entity> entities, final ClickWatchPic clickWatchPic) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null list gives empty text.
        if (entities == null) {
            return builder;
        }
        for (final Entity entity : entities) {
            builder.append("//");
            // start is taken after "//", so the clickable range covers "@name" only.
            int start = builder.length();
            // Null names and comments become empty text; entity A with comment "hi" and no
            // picture, then B with comment "ok" and a picture, give "//@A:hi//@B:ok[查看图片]".
            builder.append("@").append(entity.getUserName() == null ? "" : entity.getUserName());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the range, such as ":", out
            // of the span.
            builder.setSpan(new ColoredClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickWatchPic.clickUser(entity.getUserId(), entity.getUserName());
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(":").append(entity.getContent() == null ? "" : entity.getContent());
            // The picture link is added only when StringUtils.isEmpty says titleFilePath isn't
            // empty; that path is passed to clickWatch when the link is tapped.
            if (!StringUtils.isEmpty(entity.getTitleFilePath())) {
                start = builder.length();
                builder.append(WATCH_PIC);
                builder.setSpan(new ColoredClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        clickWatchPic.clickWatch(entity.getTitleFilePath());
                    }
                }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Puts the chain's text into the view and makes its names and picture links clickable.
     */
    public static void clickWatchEdit(Context context, TextView textView, List<Entity> entities, ClickWatchPic clickWatchPic) {
        textView.setText(clickWatchEdit(context, entities, clickWatchPic));
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Draws every link in the fixed color #3F6FB5 with no underline, replacing the default link
     * look.
     */
    private abstract static class ColoredClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#3F6FB5"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * One entry of a forward chain: who forwarded, their comment and picture, and the forward id.
     */
    public static class Entity {
        private String userName;
        private String userId;
        private String titleFilePath;
        private String content;
        private String relayId;

        public Entity(String userName, String userId, String titleFilePath, String content) {
            // The four-argument form sets relayId to an empty string.
            this(userName, userId, titleFilePath, content, "");
        }

        public Entity(String userName, String userId, String titleFilePath, String content, String relayId) {
            this.userName = userName;
            this.userId = userId;
            this.titleFilePath = titleFilePath;
            this.content = content;
            this.relayId = relayId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getTitleFilePath() {
            return titleFilePath;
        }

        public String getContent() {
            return content;
        }

        public String getRelayId() {
            return relayId;
        }
    }
}
