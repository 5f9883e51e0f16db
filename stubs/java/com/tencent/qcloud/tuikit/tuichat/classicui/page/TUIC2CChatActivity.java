// Stands in for TUIKit's one-to-one chat screen: lists the conversation's messages and sends text through the IM stand-in, and a burn-after-reading picture chosen from the phone's Pictures folder with the project's FlashImageAdapter.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinevik.uicommon.ChatSetActivity;
import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager;
import com.tencent.qcloud.tuikit.tuichat.bean.FireImageMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FireImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.FlashImageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.FireImageMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.http.UploadFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Extras: chatId (the other user), faceUrl, chatPinned, chatName (title until the conversation
 * has a name). chatType is always one-to-one here.
 */
public class TUIC2CChatActivity extends Activity {
    private String chatId;
    private String faceUrl;
    private boolean chatPinned;
    private TextView titleView;
    private ScrollView scrollView;
    private LinearLayout messageList;
    private EditText input;
    private RecyclerView picker;

    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            onChanged(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            onChanged(conversationList);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        faceUrl = getIntent().getStringExtra("faceUrl");
        chatPinned = getIntent().getBooleanExtra("chatPinned", false);
        String chatName = getIntent().getStringExtra("chatName");

        titleView = new TextView(this);
        titleView.setText(chatName != null ? chatName : chatId);
        titleView.setTextSize(18);
        Button settings = new Button(this);
        settings.setText("设置");
        settings.setOnClickListener(v -> openSettings());
        LinearLayout top = new LinearLayout(this);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(24, 0, 0, 0);
        top.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        top.addView(settings);

        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(this);
        scrollView.addView(messageList);

        input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        Button fire = new Button(this);
        fire.setText("闪照");
        picker = new RecyclerView(this);
        picker.setLayoutManager(new GridLayoutManager(this, 3));
        picker.setVisibility(View.GONE);
        fire.setOnClickListener(v -> openPicker());
        LinearLayout bottom = new LinearLayout(this);
        bottom.addView(fire);
        bottom.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(send);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(true);
        root.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(bottom, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        V2TIMManager.getConversationManager().addConversationListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ChatSetActivity's "clear history" leaves this flag for the chat screen to act on.
        TIMPreferencesManager preferences = new TIMPreferencesManager(this);
        if (preferences.getClearMessage()) {
            preferences.setClearMessage(false);
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(chatId, null);
        }
        refresh();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        super.onDestroy();
    }

    private void onChanged(List<V2TIMConversation> conversationList) {
        for (V2TIMConversation conversation : conversationList) {
            if (conversation.getUserID().equals(chatId)) {
                runOnUiThread(this::refresh);
                return;
            }
        }
    }

    /** Marks the conversation read and shows its name and messages. */
    private void refresh() {
        String conversationID = "c2c_" + chatId;
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0, 0, null);
        // Fails while the conversation has no messages yet: the title and pin extra then stay.
        V2TIMManager.getConversationManager().getConversation(conversationID, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                titleView.setText(conversation.getShowName());
                chatPinned = conversation.isPinned();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The whole history is loaded and redrawn on each refresh, where TUIKit's chat view loads
        // it a page at a time.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                messageList.removeAllViews();
                for (int i = 0; i < messages.size(); i++) messageList.addView(row(messages.get(i), i));
                scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TUIC2CChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Own messages on the right, the other user's on the left; "fire_image" custom messages through the project's holder. */
    private View row(V2TIMMessage message, int position) {
        View view;
        // Only text and "fire_image" custom messages get their own look here; every other type
        // shows as a placeholder, unlike TUIKit, which has a holder for each message type.
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                && "fire_image".equals(businessID(message.getCustomElem().getData()))) {
            FireImageMessageBean bean = new FireImageMessageBean();
            bean.setV2TIMMessage(message);
            FrameLayout frame = new FrameLayout(this);
            new FireImageMessageHolder(frame).layoutVariableViews(bean, position);
            view = frame;
        } else {
            TextView text = new TextView(this);
            text.setText(message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                    ? message.getTextElem().getText() : "[自定义消息]");
            text.setPadding(24, 16, 24, 16);
            text.setBackgroundColor(message.isSelf() ? 0xFF95EC69 : 0xFFEEEEEE);
            view = text;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = message.isSelf() ? Gravity.END : Gravity.START;
        params.setMargins(24, 12, 24, 12);
        view.setLayoutParams(params);
        return view;
    }

    private static String businessID(byte[] data) {
        if (data == null) return "";
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("businessID");
        } catch (JSONException e) {
            return "";
        }
    }

    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, chatId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                input.setText("");
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TUIC2CChatActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The Pictures folder's images in the project's picker, fire mode: the one tapped is uploaded and sent. */
    private void openPicker() {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) for (File f : files) if (f.isFile()) paths.add(f.getAbsolutePath());
        FlashImageAdapter adapter = new FlashImageAdapter();
        adapter.setFire(true);
        adapter.addList(paths);
        adapter.setFlashImageAdapterCLick(selected -> {
            if (selected.size() != 1) return;
            picker.setVisibility(View.GONE);
            UploadFile.INSTANCE.uploadFile(this, selected.get(0), url -> {
                if (url.isEmpty()) runOnUiThread(() -> Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show());
                else sendFireImage(url);
                return null;
            });
        });
        picker.setAdapter(adapter);
        picker.setVisibility(View.VISIBLE);
    }

    private void sendFireImage(String url) {
        FireImageMessage content = new FireImageMessage();
        content.senderId = TUILogin.getUserId();
        content.receiverId = chatId;
        content.imageUrl = url;
        V2TIMMessage message = V2TIMManager.getMessageManager()
                .createCustomMessage(new Gson().toJson(content).getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(message, chatId, null);
    }

    private void openSettings() {
        Intent intent = new Intent(this, ChatSetActivity.class);
        intent.putExtra("toUserId", chatId);
        intent.putExtra("conversationID", "c2c_" + chatId);
        intent.putExtra("faceUrl", faceUrl);
        intent.putExtra("name", titleView.getText().toString());
        intent.putExtra("pinned", chatPinned);
        startActivity(intent);
    }
}
