// Stands in for Tencent IM's V2TIMManager: login, own profile and status, and the managers.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private final V2TIMStore store = V2TIMStore.STORE;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Replaces any user logged in before. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        Runnable done;
        synchronized (store) {
            // Any non-empty userSig is accepted and no init call is needed first; the real SDK
            // must be initialized before login, and its server checks the signature.
            if (userID == null || userID.isEmpty()) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "userID is empty");
            } else if (userSig == null || userSig.isEmpty()) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "userSig is empty");
            } else {
                V2TIMStore.Account a = store.account(userID);
                store.loginUser = userID;
                // As after the SDK's sync on login: listeners hear the user's conversations.
                java.util.List<V2TIMConversation> list = new java.util.ArrayList<>();
                for (String peer : store.sortedPeers(a)) list.add(store.snapshot(a, peer));
                java.util.List<V2TIMConversationListener> ls = new java.util.ArrayList<>(store.listeners);
                done = V2TIMStore.both(V2TIMStore.ok(callback), () -> {
                    if (!list.isEmpty()) for (V2TIMConversationListener l : ls) l.onConversationChanged(list);
                });
            }
        }
        done.run();
    }

    public void logout(V2TIMCallback callback) {
        Runnable done;
        synchronized (store) {
            if (store.loginUser == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                store.loginUser = null;
                done = V2TIMStore.ok(callback);
            }
        }
        done.run();
    }

    /** Null when nobody is logged in. */
    public String getLoginUser() {
        synchronized (store) {
            return store.loginUser;
        }
    }

    /** Changes the fields that info sets; others keep their values. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                a.profile.merge(info);
                done = V2TIMStore.ok(callback);
            }
        }
        done.run();
    }

    public void setSelfStatus(V2TIMUserStatus status, V2TIMCallback callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                a.customStatus = status.getCustomStatus() == null ? "" : status.getCustomStatus();
                done = V2TIMStore.ok(callback);
            }
        }
        done.run();
    }
}
