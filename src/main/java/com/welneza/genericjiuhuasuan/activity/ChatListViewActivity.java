/*
 * Shows a chat-style page where the user types a product keyword and the backend answers with a
 * subscription message. Each submit appends the user's own bubble to an in-memory message list,
 * then posts the keyword with one session token. A successful reply appends a server bubble built
 * from the reply's info text. The list lives only in this activity, and every append builds a new
 * adapter over the whole list and scrolls to its end.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.application.MyApplication;
import com.welneza.genericjiuhuasuan.adapter.ChatListAdapter;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.model.UserModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatListViewActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.chat_listview)
    ListView chatListView;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.imagebtn_back)
    ImageButton imagebtn_back;
    @BindView(R.id.title_name)
    TextView title_name;


    private ChatListAdapter chatAdapter;
    /**
     * Created in initViews, so it exists before any submit or reply can add to it; nothing here
     * removes messages.
     */
    private List<ChatMessage> messages;

    /**
     * Set by the submit click just before the request is sent, so the request carries the text
     * that was just shown.
     */
    private String keyword;

    private String subscriptionUrl = "https://web.backend.example/?m=ios_user&a=subscription";

    //传递token
    String token = PrefsUtils.getString(MyApplication.appContext, "Token","");
    /**
     * Read once at construction; sendSubscriptionRequest decides which of them is sent.
     */
    String shareServerToken = PrefsUtils.getString(MyApplication.appContext, "ShareServerToken","");
    String bindingToken = PrefsUtils.getString(MyApplication.appContext , "BindingToken","");

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.activity_chat_listview, null);
    }

    @Override
    protected void initView() {
        showPage(LoadingPage.LoadResult.success);
        initViews();
    }

    @Override
    public void handleBackPressed() {
        finish();
    }


    private void initViews() {
        imagebtn_back.setVisibility(View.VISIBLE);
        title_name.setText("自定义聊天页面");
        imagebtn_back.setOnClickListener(this);
        submit.setOnClickListener(this);

        messages = new ArrayList<ChatMessage>();
    }


    // 处理订阅信息的方法
    private void sendSubscriptionRequest(String url) {
        Map<String, String> map = new HashMap<String, String>();
        // Later puts overwrite the token key, so the binding token wins over the share-server
        // token, which wins over Token. For example, with Token and BindingToken both set,
        // BindingToken is sent. This order is the reverse of the change-phone screen's.
        if (!TextUtils.isEmpty(token)){
            map.put("token", token);
        }
        if (!TextUtils.isEmpty(shareServerToken)){
            map.put("token", shareServerToken);
        }
        if (!TextUtils.isEmpty(bindingToken)){
            map.put("token",bindingToken);
        }
        map.put("keyword", keyword);

        HttpUtils.post(url, new ChatListCallback(this), map);
    }

    //订阅请求返回后的处理方法
    final void onSubscriptionResponse(String response){
            UserModel userModel = GsonUtils.fromJson(response, UserModel.class);
            int code = userModel.errorCode;
            // errorCode 0 appends a server bubble; any other code only shows info as a toast and
            // adds nothing to the list.
            if (code == 0){
                ChatMessage receivedMessage = new ChatMessage();
                // Type 0 is used here for server replies and type 1 for the user's own lines.
                receivedMessage.setType(0);
                receivedMessage.setIcon(BitmapFactory
                        .decodeResource(getResources(), R.drawable.app_setting));
                //显示后台返回的提示信息
                receivedMessage.setText(userModel.info);
                messages.add(receivedMessage);
                // A new adapter is made over the same list on every append instead of the old one
                // being reused.
                chatAdapter = new ChatListAdapter(this,messages);
                chatListView.setAdapter(chatAdapter);
                chatAdapter.notifyDataSetChanged();
                chatListView.setSelection(chatAdapter.getCount());

            }else{
                Toast.makeText(this,userModel.info,Toast.LENGTH_LONG).show();
            }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submit:
                //拿到商品名称，先显示用户自己的发言
                keyword = edit_content.getText().toString().trim();
                // An empty or whitespace-only entry is rejected before anything is added or sent.
                if (TextUtils.isEmpty(keyword)){
                    Toast.makeText(this,"订阅内容不能为空",Toast.LENGTH_LONG).show();
                }else{

                    //先布置好他本人的发言
                    ChatMessage subMessage = new ChatMessage();
                    subMessage.setType(1);
                    subMessage.setIcon(BitmapFactory
                            .decodeResource(getResources(), R.drawable.clear));
                    //直接获取编辑框的内容
                    subMessage.setText("我想买 " + keyword);
                    messages.add(subMessage);
                    chatAdapter = new ChatListAdapter(this,messages);
                    chatListView.setAdapter(chatAdapter);
                    chatAdapter.notifyDataSetChanged();
                    //滚动到最后一条数据
                    chatListView.setSelection(chatAdapter.getCount());
                    //然后提交到服务器
                    sendSubscriptionRequest(subscriptionUrl);
                }
                break;
            case R.id.imagebtn_back:
                finish();
                break;
        }
    }


    /**
     * Inner, non-static class, so each message holds a reference to the activity. time is fixed in
     * milliseconds when the message is constructed and has no setter.
     */
    public class ChatMessage {

        private int type;

        private String text;
        private Bitmap icon;
        private final long time = System.currentTimeMillis();



        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Bitmap getIcon() {
            return icon;
        }

        public void setIcon(Bitmap icon) {
            this.icon = icon;
        }

        public long getTime() {
            return time;
        }
    }


}
