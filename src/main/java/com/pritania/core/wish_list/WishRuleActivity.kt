/*
 * Shows the wish rules layout under a toolbar with a fixed title; it loads no data.
 */
package com.pritania.core.wish_list

import com.pritania.BaseActivity
import com.pritania.R

/** The wish rules text. */
class WishRuleActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_wish_rule
    }

    override fun initLayout() {
        initToolBar("心愿规则", "", null)
    }
}
