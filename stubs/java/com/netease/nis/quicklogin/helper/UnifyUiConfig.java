// Stand-in for NetEase one-click login's UnifyUiConfig: the look of the carrier authorisation page, kept as set.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each setter only records its value under a name, and nothing here reads the values back, so none
 * of the look is applied. The NetEase SDK lays out its authorisation page from these settings.
 */
public class UnifyUiConfig {
    private final Map<String, Object> values;
    private final List<View> customViews;

    private UnifyUiConfig(Builder builder) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(builder.values));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setLogoIconDrawable(Drawable d) { return put("logoIconDrawable", d); }
        public Builder setLogoIconName(String s) { return put("logoIconName", s); }
        public Builder setNavigationTitle(String s) { return put("navigationTitle", s); }
        public Builder setHideNavigationBackIcon(boolean b) { return put("hideNavigationBackIcon", b); }
        public Builder setHideNavigation(boolean b) { return put("hideNavigation", b); }
        public Builder setStatusBarColor(int c) { return put("statusBarColor", c); }
        public Builder setStatusBarDarkColor(boolean b) { return put("statusBarDarkColor", b); }
        public Builder setNavigationHeight(int h) { return put("navigationHeight", h); }
        public Builder setNavigationIconDrawable(Drawable d) { return put("navigationIconDrawable", d); }
        public Builder setNavigationIconGravity(int g) { return put("navigationIconGravity", g); }
        public Builder setSloganColor(int c) { return put("sloganColor", c); }
        public Builder setSloganSize(int s) { return put("sloganSize", s); }
        public Builder setMaskNumberDpSize(int s) { return put("maskNumberDpSize", s); }
        public Builder setLoginBtnTextDpSize(int s) { return put("loginBtnTextDpSize", s); }
        public Builder setBackgroundImage(String name) { return put("backgroundImage", name); }
        public Builder setLoginBtnBackgroundDrawable(Drawable d) { return put("loginBtnBackgroundDrawable", d); }
        public Builder setLoginBtnHeight(int h) { return put("loginBtnHeight", h); }
        public Builder setProtocolPageNavHeight(int h) { return put("protocolPageNavHeight", h); }
        public Builder setLoginBtnTextColor(int c) { return put("loginBtnTextColor", c); }
        public Builder setPrivacyTextColor(int c) { return put("privacyTextColor", c); }
        public Builder setPrivacyProtocolColor(int c) { return put("privacyProtocolColor", c); }
        public Builder setPrivacyDpSize(int s) { return put("privacyDpSize", s); }
        public Builder setPrivacyState(boolean b) { return put("privacyState", b); }
        public Builder setBackPressedAvailable(boolean b) { return put("backPressedAvailable", b); }
        public Builder setProtocolBackgroundImage(String name) { return put("protocolBackgroundImage", name); }
        public Builder setPrivacyMarginLeft(int m) { return put("privacyMarginLeft", m); }
        public Builder setPrivacyMarginRight(int m) { return put("privacyMarginRight", m); }
        public Builder setPrivacyBottomYOffset(int y) { return put("privacyBottomYOffset", y); }
        public Builder setCheckBoxGravity(int g) { return put("checkBoxGravity", g); }
        public Builder setPrivacyCheckBoxWidth(int w) { return put("privacyCheckBoxWidth", w); }
        public Builder setPrivacyCheckBoxHeight(int h) { return put("privacyCheckBoxHeight", h); }
        public Builder setLoadingVisible(boolean b) { return put("loadingVisible", b); }
        public Builder setProtocolText(String s) { return put("protocolText", s); }
        public Builder setProtocolLink(String s) { return put("protocolLink", s); }
        public Builder setProtocol2Text(String s) { return put("protocol2Text", s); }
        public Builder setProtocol2Link(String s) { return put("protocol2Link", s); }
        public Builder setCheckedImageName(String name) { return put("checkedImageName", name); }
        public Builder setUnCheckedImageName(String name) { return put("unCheckedImageName", name); }
        public Builder setLoadingView(View v) { return put("loadingView", v); }

        /**
         * positionType is ignored here, and the view is only added to a list. In the NetEase SDK,
         * this value decides whether the view goes in the title bar or in the body of the page.
         */
        public Builder addCustomView(View view, String viewId, int positionType, CustomViewListener listener) {
            customViews.add(view);
            return put("customView:" + viewId, listener);
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
