package com.solvilor.loansapp.zhentianloansapp.ui;

/**
 * Base of the screens that post through KtHttpUtils (app-rest). The callbacks KtHttpUtils calls
 * (onSuccess, onFail, onCancel) are those of the app's BaseActivity.
 */
public abstract class BaseActivity extends com.solvilor.loansapp.BaseActivity {

    /**
     * Adds nothing of its own; the layout id goes straight to the app's BaseActivity.
     */
    public BaseActivity(int layoutId) {
        super(layoutId);
    }
}
