/*
 * An immutable value describing a conversation event, built with Event.Builder. EventType tells
 * the receiver how to read the other fields; for example, draft carries the conversation's draft
 * text.
 */
package com.galmera.dailynews.im.jiguang.chat.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 会话事件，如离开会话时留下的草稿
 */
public class Event {

    private final EventType type;
    private final Conversation conversation;
    private final String draft;

    /**
     * Copies the builder's values, so later setter calls on the same builder do not change an
     * event already built.
     */
    private Event(Builder builder) {
        this.type = builder.type;
        this.conversation = builder.conversation;
        this.draft = builder.draft;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;
        private String draft;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Builder setDraft(String draft) {
            this.draft = draft;
            return this;
        }

        /**
         * Fields that were never set stay null in the event.
         */
        public Event build() {
            return new Event(this);
        }
    }
}
