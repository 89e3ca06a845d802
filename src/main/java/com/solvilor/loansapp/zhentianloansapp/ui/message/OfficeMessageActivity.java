/*
 * Shows the office messages as a paged list, giving the base class only the title, the message
 * list path, the parsed item type and a MessageAdapter with no click listener.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.message;

import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.adapter.ListBaseAdapter;
import com.solvilor.loansapp.obj.MessageObj;
import com.solvilor.loansapp.zhentianloansapp.adapter.MessageAdapter;
import com.solvilor.loansapp.zhentianloansapp.ui.OfficeListActivity;

import java.util.ArrayList;

/**
 * 办公消息
 */
public class OfficeMessageActivity extends OfficeListActivity<MessageObj> {

    public OfficeMessageActivity() {
        super("办公消息", "zs/v1/msgNote/findMyOfficeMsgNotePage", new TypeToken<ArrayList<MessageObj>>() {
        }.getType());
    }

    @Override
    protected ListBaseAdapter<MessageObj> createAdapter() {
        return new MessageAdapter(this);
    }
}
