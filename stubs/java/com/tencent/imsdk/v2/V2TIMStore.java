// Stands in for Tencent IM's servers: one in-process store of every user's conversations, messages and friends.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Managers read and change it while holding its lock and run callbacks and listeners after
 * releasing it.
 */
final class V2TIMStore {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_IN_BLACKLIST = 20007;
    static final int ERR_NOT_FRIEND = 30001;
    static final String C2C_PREFIX = "c2c_";

    static final V2TIMStore STORE = new V2TIMStore();

    static final class Account {
        final String userID;
        final V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        String customStatus = "";
        /** Messages by the other user, oldest first; kept when only the conversation is deleted. */
        final Map<String, List<V2TIMMessage>> history = new HashMap<>();
        final Map<String, Conversation> conversations = new HashMap<>();
        final Set<String> blackList = new LinkedHashSet<>();
        /** Friends' user ids to their remarks ("" for none). */
        final Map<String, String> friends = new LinkedHashMap<>();

        Account(String userID) {
            this.userID = userID;
            profile.setUserID(userID);
        }
    }

    static final class Conversation {
        boolean pinned;
        long order;
    }

    final Map<String, Account> accounts = new HashMap<>();
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    String loginUser;
    long order;

    Account account(String userID) {
        Account a = accounts.get(userID);
        if (a == null) {
            a = new Account(userID);
            accounts.put(userID, a);
        }
        return a;
    }

    /** The logged-in user's account, or null. */
    Account self() {
        return loginUser == null ? null : account(loginUser);
    }

    /** "c2c_<userID>" to the user id, or null for other ids. */
    static String peerOf(String conversationID) {
        if (conversationID == null || !conversationID.startsWith(C2C_PREFIX)
                || conversationID.length() == C2C_PREFIX.length()) return null;
        return conversationID.substring(C2C_PREFIX.length());
    }

    List<V2TIMMessage> history(Account a, String peer) {
        List<V2TIMMessage> h = a.history.get(peer);
        if (h == null) {
            h = new ArrayList<>();
            a.history.put(peer, h);
        }
        return h;
    }

    int unread(Account a, String peer) {
        int n = 0;
        for (V2TIMMessage m : history(a, peer)) if (!m.self && !m.read) n++;
        return n;
    }

    long totalUnread(Account a) {
        long n = 0;
        for (String peer : a.conversations.keySet()) n += unread(a, peer);
        return n;
    }

    /** Returns the conversation, making it if needed; created[0] tells whether it was new. */
    Conversation conversation(Account a, String peer, boolean[] created) {
        Conversation c = a.conversations.get(peer);
        created[0] = c == null;
        if (c == null) {
            c = new Conversation();
            c.order = ++order;
            a.conversations.put(peer, c);
        }
        return c;
    }

    V2TIMConversation snapshot(Account a, String peer) {
        Conversation c = a.conversations.get(peer);
        List<V2TIMMessage> h = history(a, peer);
        V2TIMUserFullInfo profile = account(peer).profile;
        String remark = a.friends.get(peer);
        String name = remark != null && !remark.isEmpty() ? remark
                : profile.getNickname() != null && !profile.getNickname().isEmpty() ? profile.getNickname() : peer;
        String face = profile.getFaceUrl() == null ? "" : profile.getFaceUrl();
        return new V2TIMConversation(C2C_PREFIX + peer, peer, name, face, unread(a, peer),
                c != null && c.pinned, h.isEmpty() ? null : h.get(h.size() - 1));
    }

    /** Pinned first, then the most recently active. */
    List<String> sortedPeers(Account a) {
        List<String> peers = new ArrayList<>(a.conversations.keySet());
        Collections.sort(peers, (x, y) -> {
            Conversation cx = a.conversations.get(x), cy = a.conversations.get(y);
            if (cx.pinned != cy.pinned) return cx.pinned ? -1 : 1;
            return Long.compare(cy.order, cx.order);
        });
        return peers;
    }

    /**
     * What the listeners are to hear about a change of a's conversation with peer; nothing unless a
     * is logged in. unreadBefore is a's total unread count before the change.
     */
    Runnable changed(Account a, String peer, boolean created, long unreadBefore) {
        if (!a.userID.equals(loginUser)) return () -> { };
        List<V2TIMConversation> list = new ArrayList<>();
        if (peer != null && a.conversations.containsKey(peer)) list.add(snapshot(a, peer));
        long unreadAfter = totalUnread(a);
        List<V2TIMConversationListener> ls = new ArrayList<>(listeners);
        return () -> {
            for (V2TIMConversationListener l : ls) {
                if (!list.isEmpty()) {
                    if (created) l.onNewConversation(list);
                    else l.onConversationChanged(list);
                }
                if (unreadAfter != unreadBefore) l.onTotalUnreadMessageCountChanged(unreadAfter);
            }
        };
    }

    static Runnable ok(V2TIMCallback callback) {
        return () -> {
            if (callback != null) callback.onSuccess();
        };
    }

    static Runnable fail(V2TIMCallback callback, int code, String desc) {
        return () -> {
            if (callback != null) callback.onError(code, desc);
        };
    }

    static <T> Runnable ok(V2TIMValueCallback<T> callback, T value) {
        return () -> {
            if (callback != null) callback.onSuccess(value);
        };
    }

    static <T> Runnable fail(V2TIMValueCallback<T> callback, int code, String desc) {
        return () -> {
            if (callback != null) callback.onError(code, desc);
        };
    }

    static Runnable both(Runnable first, Runnable second) {
        return () -> {
            first.run();
            second.run();
        };
    }
}
