/*
 * Builds mention text in an EditText and reads it back. addAtSpan and addAtSpanString insert
 * labels wrapped in a MentionSpan that records mask, label and id. The three get*String methods
 * all go through mentions(), which checks every span against the text it covers, strips those
 * whose text was edited, and sorts the rest by position. Because mentions() removes spans as a
 * side effect, any getter call also prunes the editable.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * EditText that can hold mentions: "@name " for a user, "#name#" for a subject, each remembering
 * its id. The mentions still intact in the text are read back as comma-separated lists of their
 * texts, ids and marks, in text order.
 */
public class MsgEditText extends EditText {

    public MsgEditText(Context context) {
        super(context);
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inserts a mention at the cursor.
     */
    public void addAtSpan(String maskText, String showText, String userId) {
        // A subject mention is closed by a second '#', any other by a space; e.g. mask "@" and
        // name "Li" give "@Li ", while mask "#" and "news" give "#news#".
        String label = maskText + showText + ("#".equals(maskText) ? "#" : " ");
        SpannableString span = new SpannableString(label);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span, so typing next to
        // a mention does not join it and break its label match.
        span.setSpan(new MentionSpan(maskText, label, userId), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = getText();
        // getSelectionStart is -1 when there is no cursor; clamping to 0 then inserts at the
        // start.
        int start = Math.max(0, getSelectionStart());
        editable.insert(start, span);
        // Moves the cursor past the label so further typing follows the mention.
        setSelection(start + label.length());
    }

    /**
     * Appends the forward chain "//@name:comment" of the given users, each name as a mention.
     */
    public void addAtSpanString(String maskText, List<RelayUserList> users) {
        if (users == null) {
            return;
        }
        Editable editable = getText();
        for (RelayUserList user : users) {
            // Here the label ends in ':' rather than a space, and the "//" and comment stay
            // outside the span; e.g. mask "@", nickname "A" and comment "ok" append "//@A:ok", of
            // which only "@A:" is checked by mentions().
            String label = maskText + user.getNickName() + ":";
            SpannableString span = new SpannableString(label);
            span.setSpan(new MentionSpan(maskText, label, user.getId()), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editable.append("//").append(span).append(user.getRelayComment() == null ? "" : user.getRelayComment());
        }
        // Puts the cursor at the start, ahead of the appended chain, so new text goes before it.
        setSelection(0);
    }

    public String getUserNameString() {
        StringBuilder sb = new StringBuilder();
        for (MentionSpan span : mentions()) {
            sb.append(span.label).append(',');
        }
        return trim(sb);
    }

    public String getUserIdString() {
        StringBuilder sb = new StringBuilder();
        for (MentionSpan span : mentions()) {
            sb.append(span.id).append(',');
        }
        return trim(sb);
    }

    public String getMaskString() {
        StringBuilder sb = new StringBuilder();
        for (MentionSpan span : mentions()) {
            sb.append(span.mask).append(',');
        }
        return trim(sb);
    }

    /**
     * Drops the trailing comma left by the loops; with no mentions the result is the empty string.
     */
    private static String trim(StringBuilder sb) {
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }

    /**
     * The mentions whose text is still whole, in text order; broken ones are dropped.
     */
    private MentionSpan[] mentions() {
        final Editable editable = getText();
        MentionSpan[] spans = editable.getSpans(0, editable.length(), MentionSpan.class);
        int count = 0;
        for (MentionSpan span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            // A span is kept only if the exact characters it covers still equal its label;
            // deleting or typing inside "@Li " makes them differ, and the span is then removed
            // from the editable so it no longer counts or colours the text.
            if (start >= 0 && end <= editable.length() && span.label.equals(editable.subSequence(start, end).toString())) {
                // Kept spans are packed to the front of the same array, and count marks how many
                // to copy out.
                spans[count++] = span;
            } else {
                editable.removeSpan(span);
            }
        }
        MentionSpan[] result = Arrays.copyOf(spans, count);
        // Sorting by span start puts the lists in text order, so the names, ids and marks at the
        // same index belong to the same mention.
        Arrays.sort(result, new Comparator<MentionSpan>() {
            @Override
            public int compare(MentionSpan a, MentionSpan b) {
                return editable.getSpanStart(a) - editable.getSpanStart(b);
            }
        });
        return result;
    }

    private static class MentionSpan extends ForegroundColorSpan {
        final String mask;
        final String label;
        final String id;

        MentionSpan(String mask, String label, String id) {
            super(Color.parseColor("#3F6FB5"));
            this.mask = mask;
            this.label = label;
            // A null id becomes empty, so getUserIdString still yields one entry per mention and
            // the three lists keep the same length.
            this.id = id == null ? "" : id;
        }
    }
}
