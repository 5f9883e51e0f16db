// Stands in for Tencent IM's V2TIMMessageManager: one-to-one messages between users of the store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMStore store = V2TIMStore.STORE;

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, new V2TIMCustomElem(data));
    }

    /**
     * Puts the message into the logged-in user's conversation with receiver and, unread, into the
     * receiver's conversation with the sender. Fails when the receiver has blacklisted the sender.
     */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else if (receiver == null || receiver.isEmpty()) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "receiver is empty");
            } else if (store.account(receiver).blackList.contains(a.userID)) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_IN_BLACKLIST, "blocked by the receiver");
            } else {
                message.sender = a.userID;
                message.userID = receiver;
                // The time comes from this device's clock; the real service stamps messages with
                // server time.
                message.timestamp = System.currentTimeMillis() / 1000;
                message.self = true;
                message.read = true;
                done = V2TIMStore.both(V2TIMStore.ok(callback, message), deliver(a, receiver, message));
                if (!receiver.equals(a.userID)) {
                    V2TIMMessage copy = message.copy();
                    copy.userID = a.userID;
                    done = V2TIMStore.both(done, deliver(store.account(receiver), a.userID, copy));
                }
            }
        }
        done.run();
    }

    private Runnable deliver(V2TIMStore.Account to, String peer, V2TIMMessage message) {
        long unreadBefore = store.totalUnread(to);
        boolean[] created = new boolean[1];
        store.conversation(to, peer, created).order = ++store.order;
        store.history(to, peer).add(message);
        return store.changed(to, peer, created[0], unreadBefore);
    }

    /** The logged-in user's messages with userID, oldest first. */
    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                // The whole history is returned in one call; the real call also takes a count and
                // a last message to page from.
                done = V2TIMStore.ok(callback, new ArrayList<>(store.history(a, userID)));
            }
        }
        done.run();
    }

    /** Empties the logged-in user's history with userID; the conversation stays, without a last message. */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                long unreadBefore = store.totalUnread(a);
                a.history.remove(userID);
                done = V2TIMStore.both(V2TIMStore.ok(callback), store.changed(a, userID, false, unreadBefore));
            }
        }
        done.run();
    }
}
