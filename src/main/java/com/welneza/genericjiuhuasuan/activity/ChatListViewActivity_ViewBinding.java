/*
 * Binds the chat page's title, back button, message list, input box and send button to its
 * activity's fields and later sets them to null. Lookups go by view id and throw, naming the
 * field, when a view is missing or has the wrong type.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;

public class ChatListViewActivity_ViewBinding implements Unbinder {
  private ChatListViewActivity target;

  @UiThread
  public ChatListViewActivity_ViewBinding(ChatListViewActivity target) {
    // Searches the whole window, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatListViewActivity_ViewBinding(ChatListViewActivity target, View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageButton.class);
    target.chatListView = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'chatListView'", ListView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListViewActivity target = this.target;
    // Unbind works only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.imagebtn_back = null;
    target.chatListView = null;
    target.edit_content = null;
    target.submit = null;
  }
}
