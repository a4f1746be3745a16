/*
 * Binds each emoji item to a grid cell: a bean whose id is 0 becomes the delete key, and any other
 * bean shows its emoji character as text.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.emoji;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavik.chaui.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {

    public EmojiAdapter(List<EmojiBean> data,int size,int padding_size) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {
        // Id 0 marks the delete key, so it gets the delete icon as a background instead of text.
        if (item.getId() == 0) {
            helper.setBackgroundRes(R.id.et_emoji,R.mipmap.rc_icon_emoji_delete);
        } else {
            helper.setText(R.id.et_emoji,item.getUnicodeInt());
        }
    }


}
