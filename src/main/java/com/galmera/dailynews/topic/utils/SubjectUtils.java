/*
 * Renders an HTML title into a TextView and, when the app-wide isSubject flag is on, turns
 * '#'-delimited topics in it into tappable blue links. The title is rendered once to plain text to
 * find every '#' offset. Consecutive offsets are then paired into spans on a fresh Spanned copy of
 * the same title, so the offsets line up. A tapped span opens TopicDetailActivity with the topic
 * text, '#' marks included, and the news id. One overload sets the text directly; the other hands
 * it to ReadMoreOption, and both fall back to plain HTML when there is nothing to link.
 */
package com.galmera.dailynews.topic.utils;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.devs.readmoreoption.ReadMoreOption;
import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.topic.activity.TopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SubjectUtils {
    /**
     * Sets tv's text itself and enables link taps on it; activity may be null, in which case the
     * App's current activity supplies colors and starts the detail screen.
     */
    public static void getSubject(final Activity activity, TextView tv, String title, final String newsId) {
        if (App.getInstance().isSubject) {
            SpannableStringBuilder ss = null;
            // Offsets are taken from the rendered text that the spans go on, so markup or
            // entities in the title do not shift them.
            final String text = Html.fromHtml(title).toString();
            int index = text.indexOf("#");
            final List<Integer> list = new ArrayList<>();
            int position = index;
            // Collects '#' positions in ascending order; for "#A# b #C#" the list is 0, 2, 6, 8.
            while (position != -1) {
                Logger.i("getSubject_index", position + "\t");
                list.add(position);
                position = text.indexOf("#", position + 1);
            }
            // A single '#' cannot open and close a topic, so zero or one match renders the title
            // as plain HTML.
            if (list.size() > 1) {
                ss = new SpannableStringBuilder();
                ss.append(Html.fromHtml(title));

                // each pair of consecutive '#' marks one clickable topic
                for (int i = 0; i < list.size(); i++) {
                    if (i + 1 < list.size()) {
                        final int start = list.get(i);
                        final int end = list.get(i + 1);
                        // Captures start and end by value, so each span reports its own pair even
                        // though the loop keeps running.
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Falls back to the App's tracked activity for resources when no
                                // activity was passed.
                                if (activity == null) {
                                    ds.setColor(App.getInstance().getActivity().getResources().getColor(R.color.color_566eff));
                                } else {
                                    ds.setColor(activity.getResources().getColor(R.color.color_566eff));
                                }
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                // The topic runs from the opening '#' through the closing '#'
                                // inclusive, so with offsets 6 and 8 in a 9-char text both
                                // branches yield "#C#".
                                String subject = "";
                                if (text.length() > end + 1) {
                                    subject = text.substring(start, end + 1);
                                } else {
                                    subject = text.substring(start);
                                }
                                if (activity == null) {
                                    TopicDetailActivity.getInstance(App.getInstance().getActivity(), subject, newsId);
                                } else {
                                    TopicDetailActivity.getInstance(activity, subject, newsId);
                                }
                            }
                        };
                        // Spans use the same inclusive range as onClick, so the tappable area
                        // matches the subject sent on.
                        if (text.length() > end + 1) {
                            ss.setSpan((clickableSpan), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            Logger.i("getSubject_ss", text.substring(start, end + 1));
                        } else {
                            ss.setSpan((clickableSpan), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            Logger.i("getSubject_ss", text.substring(start));
                        }
                        // Together with the loop's own increment this steps two offsets, so a
                        // closing '#' is never reused as an opener; with offsets 0, 4, 9 only [0,
                        // 5) becomes a link and the last '#' stays plain.
                        i = i + 1;
                    }
                }
                // ClickableSpan only receives taps when the TextView uses a link-aware movement
                // method.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(ss);
            } else {
                tv.setText(Html.fromHtml(title));
            }
        } else {
            tv.setText(Html.fromHtml(title));
        }
    }

    /**
     * Same topic linking as the other overload, but ReadMoreOption places the result into tv
     * instead of a direct setText.
     */
    public static void getSubject(final Activity activity, TextView tv, String title, final String newsId, ReadMoreOption readMoreOption) {
        if (App.getInstance().isSubject) {
            SpannableStringBuilder ss = null;
            final String text = Html.fromHtml(title).toString();
            int index = text.indexOf("#");
            final List<Integer> list = new ArrayList<>();
            int position = index;
            while (position != -1) {
                Logger.i("getSubject_index", position + "\t");
                list.add(position);
                position = text.indexOf("#", position + 1);
            }
            if (list.size() > 1) {
                ss = new SpannableStringBuilder();
                ss.append(Html.fromHtml(title));

                // each pair of consecutive '#' marks one clickable topic
                for (int i = 0; i < list.size(); i++) {
                    if (i + 1 < list.size()) {
                        final int start = list.get(i);
                        final int end = list.get(i + 1);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                if (activity == null) {
                                    ds.setColor(App.getInstance().getActivity().getResources().getColor(R.color.color_566eff));
                                } else {
                                    ds.setColor(activity.getResources().getColor(R.color.color_566eff));
                                }
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                String subject;
                                if (text.length() > end + 1) {
                                    subject = text.substring(start, end + 1);
                                } else {
                                    subject = text.substring(start);
                                }
                                if (activity == null) {
                                    TopicDetailActivity.getInstance(App.getInstance().getActivity(), subject, newsId);
                                } else {
                                    TopicDetailActivity.getInstance(activity, subject, newsId);
                                }
                            }
                        };
                        if (text.length() > end + 1) {
                            ss.setSpan(clickableSpan, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            Logger.i("getSubject_ss", text.substring(start, end + 1));
                        } else {
                            ss.setSpan((clickableSpan), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            Logger.i("getSubject_ss", text.substring(start));
                        }
                        i = i + 1;
                    }
                }
                // Only the spanned text is passed on here; this branch does not set a movement
                // method itself.
                readMoreOption.addReadMoreTo(tv, ss);
            } else {
                // Text is set directly before ReadMoreOption is applied in both fallback branches.
                tv.setText(Html.fromHtml(title));
                readMoreOption.addReadMoreTo(tv, Html.fromHtml(title));
            }
        } else {
            tv.setText(Html.fromHtml(title));
            readMoreOption.addReadMoreTo(tv, Html.fromHtml(title));
        }
    }
}
