// Stands in for Tencent IM's V2TIMFriendshipManager: the logged-in user's friends and blacklist.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    private final V2TIMStore store = V2TIMStore.STORE;

    V2TIMFriendshipManager() {
    }

    /** Takes effect at once (no approval step); V2TIM_FRIEND_TYPE_BOTH also adds the logged-in user to the other's friends. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            String peer = application.getUserID();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else if (peer == null || peer.isEmpty() || peer.equals(a.userID)) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_INVALID_PARAMETERS, "invalid userID");
            } else {
                // The peer's allowType, set through setSelfInfo, is never read here, so even a
                // user who refuses friend requests is added; the real service applies the allow
                // type before it adds a friend.
                if (!a.friends.containsKey(peer)) a.friends.put(peer, "");
                if (application.getAddType() == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) {
                    V2TIMStore.Account other = store.account(peer);
                    if (!other.friends.containsKey(a.userID)) other.friends.put(a.userID, "");
                }
                done = V2TIMStore.ok(callback, new V2TIMFriendOperationResult(peer, 0, ""));
            }
        }
        done.run();
    }

    /** Sets the remark of a friend; the conversation with them then shows it as its name. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            String peer = info.getUserID();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else if (peer == null || !a.friends.containsKey(peer)) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_NOT_FRIEND, "not a friend");
            } else {
                long unreadBefore = store.totalUnread(a);
                if (info.getFriendRemark() != null) a.friends.put(peer, info.getFriendRemark());
                done = V2TIMStore.both(V2TIMStore.ok(callback), store.changed(a, peer, false, unreadBefore));
            }
        }
        done.run();
    }

    /** Users on the blacklist can no longer send messages to the logged-in user. */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                List<V2TIMFriendOperationResult> results = new ArrayList<>();
                for (String id : userIDList) {
                    if (id == null || id.isEmpty() || id.equals(a.userID)) {
                        results.add(new V2TIMFriendOperationResult(id, V2TIMStore.ERR_INVALID_PARAMETERS, "invalid userID"));
                    } else {
                        a.blackList.add(id);
                        results.add(new V2TIMFriendOperationResult(id, 0, ""));
                    }
                }
                done = V2TIMStore.ok(callback, results);
            }
        }
        done.run();
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                List<V2TIMFriendOperationResult> results = new ArrayList<>();
                for (String id : userIDList) {
                    results.add(a.blackList.remove(id)
                            ? new V2TIMFriendOperationResult(id, 0, "")
                            : new V2TIMFriendOperationResult(id, V2TIMStore.ERR_INVALID_PARAMETERS, "not in blacklist"));
                }
                done = V2TIMStore.ok(callback, results);
            }
        }
        done.run();
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        Runnable done;
        synchronized (store) {
            V2TIMStore.Account a = store.self();
            if (a == null) {
                done = V2TIMStore.fail(callback, V2TIMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                List<V2TIMFriendInfo> list = new ArrayList<>();
                for (String id : a.blackList) {
                    V2TIMFriendInfo info = new V2TIMFriendInfo();
                    info.setUserID(id);
                    info.setFriendRemark(a.friends.get(id));
                    list.add(info);
                }
                done = V2TIMStore.ok(callback, list);
            }
        }
        done.run();
    }
}
