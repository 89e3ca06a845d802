/*
 * Lets the user type a GPS search term and hands it back to the calling screen. The search
 * button's selected state follows whether the trimmed text is empty and is updated on each text
 * change. A click returns the text under "search_key" with RESULT_OK and closes the screen, or
 * shows a prompt when the text is empty.
 */
package com.solvilor.loansapp.ui.gpswarninglist;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

public class GPSSearchActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private ContainsEmojiEditText et_search;
    private TextView search;

    public GPSSearchActivity() {
        super(R.layout.act_searchgps);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void findView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("GPS查询");
        et_search = (ContainsEmojiEditText) findViewById(R.id.et_search);
        search = (TextView) findViewById(R.id.search);
        search.setOnClickListener(this);
        // The button starts selected before anything is typed; the first text change or click then
        // sets it from the actual content.
        search.setSelected(true);
        et_search.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onSuccess(String result, String reqId) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:

                // The check trims the text, but the untrimmed text is returned, so "  abc " comes
                // back with its spaces.
                if (isInquiry()) {
                    Intent intent = new Intent();
                    intent.putExtra("search_key", et_search.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请输入需要搜索的内容");
                }
                break;

        }

    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The return value is ignored here; only the button's selected state is updated.
            isInquiry();
        }
    };

    /**
     * Returns true when the trimmed text is not empty, and in the same step marks the search
     * button selected in that case and unselected otherwise.
     */
    private boolean isInquiry() {
        String s = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            search.setSelected(false);
            return false;
        } else {
            search.setSelected(true);
            return true;
        }
    }
}
