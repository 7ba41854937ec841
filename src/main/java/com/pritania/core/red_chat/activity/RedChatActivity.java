/*
 * Shows the stored red-packet chat as a vertical list, reading the whole chat from SpRedChat once
 * when the layout is built; it does not refresh while open. Each row shows the robot's rounded
 * head image, name and text. TYPE_MSG rows get the plain-message background, and every other type
 * gets the red-packet background.
 */
package com.pritania.core.red_chat.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.red_chat.bean.RedChatMsgBean;
import com.pritania.core.red_chat.util.SpRedChat;
import com.pritania.util.ImageUtils;

import java.util.List;

/** The red-packet chat: the robots' messages that SpRedChat holds, latest at the bottom. */
public class RedChatActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_red_chat;
    }

    @Override
    protected void initLayout() {
        initToolBar(getString(R.string.red_chat_title), "", null);
        List<RedChatMsgBean> chat = SpRedChat.getChatList();
        RecyclerView rvChat = findViewById(R.id.rv_red_chat);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(new BaseQuickAdapter<RedChatMsgBean, BaseViewHolder>(R.layout.item_red_chat, chat) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, RedChatMsgBean item) {
                ImageUtils.loadRound(holder.getView(R.id.iv_head), item.getHead());
                holder.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_content, item.getContent())
                        .setBackgroundResource(R.id.tv_content, item.getType() == RedChatMsgBean.TYPE_MSG
                                ? R.color.red_chat_msg_bg : R.color.red_chat_red_bg);
            }
        });
        // Jumps to the newest message at the end. On an empty chat, size minus one would be -1,
        // and `Math.max` keeps the position at 0.
        rvChat.scrollToPosition(Math.max(chat.size() - 1, 0));
    }
}
