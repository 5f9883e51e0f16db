/*
 * Wraps one private SharedPreferences file with typed getters and setters for flags and strings
 * such as read receipts, a token, a base URL, coordinates and a conversation ID. The constructor
 * stores the handle in a static field, so every instance reads and writes the same file. A getter
 * works only after some instance has been constructed. Each setter writes one key through an
 * editor and apply(), so readers see the new value at once while the disk write happens in the
 * background.
 */
package com.tencent.qcloud.tuikit.timcommon;

import android.content.Context;
import android.content.SharedPreferences;

public class TIMPreferencesManager {

    /**
     * Shared by all instances. It is null until the first constructor runs, and each later
     * constructor replaces it.
     */
    private static SharedPreferences sp;

    public TIMPreferencesManager(Context context) {
        sp = context.getSharedPreferences("TIMPreferencesManager", Context.MODE_PRIVATE);
    }


    public SharedPreferences getSp() {
        return sp;
    }


    /**
     * Passing null here unboxes it for putBoolean and throws NullPointerException; the same holds
     * for the other Boolean setters.
     */
    public void setMessageReadReceipt(Boolean message) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("setMessageReadReceipt", message);
        editor.apply();
    }

    public Boolean getMessageReadReceipt() {
        // Unlike the other boolean flags, this one defaults to true when the key was never
        // written.
        return sp.getBoolean("setMessageReadReceipt", true);
    }

    /**
     * Stored under the same key that getConversationID reads.
     */
    public void setConversationID(String data) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("conversationID", data);
        editor.apply();
    }

    public boolean getVip() {
        return sp.getBoolean("isVip", false);
    }

    public void setVip(boolean vip) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isVip", vip);
        editor.apply();
    }

    public boolean getFP() {
        return sp.getBoolean("setFP", false);
    }

    public void setFP(boolean vip) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("setFP", vip);
        editor.apply();
    }

    public String getFlashTime() {
        return sp.getString("FlashTime", "");
    }

    public void setFlashTime(String baseUrl) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("FlashTime", baseUrl);
        editor.apply();
    }

    public String getToken() {
        // String getters return the empty string for a key that was never written, so callers
        // cannot tell an unset value from a stored empty one.
        return sp.getString("setToken", "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("setToken", token);
        editor.apply();
    }

    public String getBaseUrl() {
        return sp.getString("setBaseUrl", "");
    }

    public void setBaseUrl(String baseUrl) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("setBaseUrl", baseUrl);
        editor.apply();
    }

    public String getUUID() {
        return sp.getString("setUUID", "");
    }

    public void setUUID(String UUID) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("setUUID", UUID);
        editor.apply();
    }

    public String getLon() {
        return sp.getString("setLon", "");
    }

    public void setLon(String UUID) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("setLon", UUID);
        editor.apply();
    }

    public String getLat() {
        return sp.getString("setLat", "");
    }

    public void setLat(String UUID) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("setLat", UUID);
        editor.apply();
    }

    public String getFlashList() {
        return sp.getString("flashList", "");
    }

    public void setFlashList(String list) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("flashList", list);
        editor.apply();
    }

    public String getConversationID() {
        return sp.getString("conversationID", "");
    }

    public Boolean getWarn() {
        // The key text differs from the method name; getWarn and setWarn must keep using the same
        // key.
        return sp.getBoolean("getWarn", false);
    }

    public void setWarn(Boolean message) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("getWarn", message);
        editor.apply();
    }

    public Boolean getSystemSwitch() {
        return sp.getBoolean("systemSwitch", false);
    }

    public void setSystemSwitch(Boolean message) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("systemSwitch", message);
        editor.apply();
    }

    public Boolean getClearMessage() {
        return sp.getBoolean("getClearMessage", false);
    }

    public void setClearMessage(Boolean message) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("getClearMessage", message);
        editor.apply();
    }

}
