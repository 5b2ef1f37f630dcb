/*
 * A lazily created singleton that hands incoming messages out to screens. Four listener lists
 * (general messages, danmu, normal and emergent messages) each accept a listener only once. Each
 * notify call walks a copy of its list, so a listener may unregister itself, or register another,
 * during its own callback without breaking the loop. Recent-service changes go to a single
 * listener slot that a later setter call replaces. Only getInstance is synchronized; the lists
 * themselves are not.
 */
package com.galmera.dailynews.listener;

import com.galmera.dailynews.interfaces.EmergentInterface;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.interfaces.RecentServiceInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide hub that hands push messages and recent-service changes to the screens registered for
 * them. Each notify call reaches every listener registered for that kind at the time of the call.
 */
public class ListenerManager {

    /**
     * Created on the first getInstance call; no shown code clears it.
     */
    private static ListenerManager listenerManager;

    /**
     * messageListeners and danmuListeners share the MessageInterface type but are separate lists,
     * so a listener gets danmu only if it was registered through registerDanmuListener.
     */
    private final List<MessageInterface> messageListeners = new ArrayList<>();
    private final List<MessageInterface> danmuListeners = new ArrayList<>();
    private final List<NormalMsgInterface> normalMsgListeners = new ArrayList<>();
    private final List<EmergentInterface> emergentListeners = new ArrayList<>();
    /**
     * A single slot, not a list: setting a new listener drops the previous one, and passing null
     * turns these notifications off.
     */
    private RecentServiceInterface recentServiceListener;

    /**
     * synchronized so that two threads making the first call at the same moment cannot create two
     * instances.
     */
    public static synchronized ListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new ListenerManager();
        }
        return listenerManager;
    }

    public void setMessageInterfaceListener(MessageInterface listener) {
        // Null and duplicates are ignored, so registering the same screen twice still delivers
        // each message once. The duplicate test uses equals through contains.
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void unRegisterMessageInterfaceListener(MessageInterface listener) {
        // Removing a listener that is absent, or null, simply leaves the list unchanged.
        messageListeners.remove(listener);
    }

    public void notifyMsg(String channel, String message) {
        // Iterates a snapshot, because the live list may change inside onReceive, and changing an
        // ArrayList while a for-each loop walks it throws ConcurrentModificationException.
        for (MessageInterface listener : new ArrayList<>(messageListeners)) {
            listener.onReceive(channel, message);
        }
    }

    public void registerDanmuListener(MessageInterface listener) {
        if (listener != null && !danmuListeners.contains(listener)) {
            danmuListeners.add(listener);
        }
    }

    public void unRegisterDanmuListener(MessageInterface listener) {
        danmuListeners.remove(listener);
    }

    public void notifyDanmu(String channel, String message) {
        for (MessageInterface listener : new ArrayList<>(danmuListeners)) {
            listener.onReceive(channel, message);
        }
    }

    public void registerNormalMsgListener(NormalMsgInterface listener) {
        if (listener != null && !normalMsgListeners.contains(listener)) {
            normalMsgListeners.add(listener);
        }
    }

    public void unRegisterNormalMsgListener(NormalMsgInterface listener) {
        normalMsgListeners.remove(listener);
    }

    public void notifyNormalMsg(String channel, String message) {
        for (NormalMsgInterface listener : new ArrayList<>(normalMsgListeners)) {
            listener.onReceiveNormal(channel, message);
        }
    }

    public void registerEmergentListener(EmergentInterface listener) {
        if (listener != null && !emergentListeners.contains(listener)) {
            emergentListeners.add(listener);
        }
    }

    public void unRegisterEmergentListener(EmergentInterface listener) {
        emergentListeners.remove(listener);
    }

    public void notifyEmergentMsg(String channel, String message) {
        for (EmergentInterface listener : new ArrayList<>(emergentListeners)) {
            listener.onReceiveEmergent(channel, message);
        }
    }

    public void setRecentServiceChangeListenner(RecentServiceInterface listener) {
        recentServiceListener = listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void recentServiceChanged() {
        if (recentServiceListener != null) {
            recentServiceListener.recentServiceChange();
        }
    }
}
