// Stands in for Tencent IM's V2TIMConversationManager: the logged-in user's conversations.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the logged-in user's conversations from the shared in-process V2TIMStore: each call reads
 * or changes the store while holding its lock, wraps the callback (plus any listener notices built
 * by changed) in a Runnable, and runs it only after the lock is released. As a result, callbacks
 * and listeners fire on the calling thread before the method returns, unlike Tencent IM, which
 * answers asynchronously.
 */
public class V2TIMConversationManager {
    private final V2TIMStore store = V2TIMStore.STORE;

    V2TIMConversationManager() {
    }

    /** nextSeq is the position to start from (0 first); pinned conversations come first, then the newest. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                List<String> peers = store.sortedPeers(a);
                int from = (int) Math.min(Math.max(nextSeq, 0), peers.size());
                int to = (int) Math.min(from + (long) Math.max(count, 0), peers.size());
                List<V2TIMConversation> page = new ArrayList<>();
                for (String peer : peers.subList(from, to)) page.add(store.snapshot(a, peer));
                done = V2TIMStore.ok(callback, new V2TIMConversationResult(page, to, to == peers.size()));
            }
        }
        done.run();
    }

    /** A null listener is ignored. */
    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !store.listeners.contains(listener)) store.listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        store.listeners.remove(listener);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            String peer = V2TIMStore.peerOf(conversationID);
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else if (peer == null || !a.conversations.containsKey(peer)) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "conversation not found");
            } else {
                done = V2TIMStore.ok(callback, store.snapshot(a, peer));
            }
        }
        done.run();
    }

    /** Pinning a conversation that has no messages yet makes it. */
    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            String peer = V2TIMStore.peerOf(conversationID);
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else if (peer == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "invalid conversationID");
            } else {
                long unreadBefore = store.totalUnread(a);
                boolean[] created = new boolean[1];
                V2TIMStore.Conversation c = store.conversation(a, peer, created);
                boolean changed = c.pinned != isPinned;
                c.pinned = isPinned;
                done = V2TIMStore.ok(callback);
                if (changed || created[0]) {
                    done = V2TIMStore.both(done, store.changed(a, peer, created[0], unreadBefore));
                }
            }
        }
        done.run();
    }

    /** Marks the other user's messages up to cleanTimestamp (seconds; 0 for all) read. */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            String peer = V2TIMStore.peerOf(conversationID);
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else if (peer == null || !a.conversations.containsKey(peer)) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "conversation not found");
            } else {
                long unreadBefore = store.totalUnread(a);
                boolean changed = false;
                for (V2TIMMessage m : store.history(a, peer)) {
                    if (!m.self && !m.read && (cleanTimestamp == 0 || m.timestamp <= cleanTimestamp)) {
                        m.read = true;
                        changed = true;
                    }
                }
                done = V2TIMStore.ok(callback);
                if (changed) done = V2TIMStore.both(done, store.changed(a, peer, false, unreadBefore));
            }
        }
        done.run();
    }

    /** Without clearMessage the history stays and comes back with the conversation's next message. */
    public void deleteConversationList(List<String> conversationIDList, boolean clearMessage,
                                       V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                long unreadBefore = store.totalUnread(a);
                List<V2TIMConversationOperationResult> results = new ArrayList<>();
                for (String id : conversationIDList) {
                    String peer = V2TIMStore.peerOf(id);
                    if (peer == null || a.conversations.remove(peer) == null) {
                        results.add(new V2TIMConversationOperationResult(id, V2TIMStore.ERR_INVALID_PARAMETERS,
                                "conversation not found"));
                        continue;
                    }
                    if (clearMessage) a.history.remove(peer);
                    else for (V2TIMMessage m : store.history(a, peer)) m.read = true;
                    results.add(new V2TIMConversationOperationResult(id, 0, ""));
                }
                done = V2TIMStore.both(V2TIMStore.ok(callback, results), store.changed(a, null, false, unreadBefore));
            }
        }
        done.run();
    }
}
