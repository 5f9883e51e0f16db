package com.brinevik.mansocia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.brinevik.mansocia.ext.ReifiedKt;
import com.brinevik.mansocia.service.PushIntentService;
import com.brinevik.mansocia.utils.PreferencesManager;
import com.brinevik.uicommon.CApp;
import com.hjq.toast.Toaster;
import com.igexin.sdk.PushManager;
import com.netease.nis.quicklogin.QuickLogin;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    /** Vendor keys; the first commit carries none. */
    private static final String UMENG_APP_KEY = "";
    private static final String QUICK_LOGIN_BUSINESS_ID = "";

    public static Context context;
    private static Application application;
    private static final List<Activity> activities = new ArrayList<>();

    /** Every SmartRefreshLayout's header and footer: without them refresh and load-more never finish. */
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Before the privacy dialog was agreed to, only the context is set: StartPageActivity calls
     * initApp when the user agrees. On later starts the agreement is on record (firstApp false).
     */
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = getApplicationContext();
        if (!new PreferencesManager(this).getFirstApp()) {
            initApp();
        }
    }

    /** The SDK set-up that needs the user's consent. */
    public static void initApp() {
        Toaster.init(application);
        CApp.INSTANCE.init(context);
        String channel = ReifiedKt.getMetaDataValue("Market_CHANNEL", context);
        UMConfigure.init(context, UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        PushManager.getInstance().initialize(context);
        PushManager.getInstance().registerPushIntentService(context, PushIntentService.class);
        QuickLogin.getInstance().init(context, QUICK_LOGIN_BUSINESS_ID);
    }

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
