/*
 * Shows the strategy layout under a toolbar titled in code and, on back, sets
 * Constant.RESULT_CODE_AD as the result before the default back handling closes the screen.
 */
package com.pritania.activity;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.config.Constant;

public class ActiveStrategyActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        initToolBar("活跃度攻略", "", null);
    }


    @Override
    public void onBackPressed() {
        setResult(Constant.RESULT_CODE_AD);
        super.onBackPressed();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_active_strategy;
    }
}
