/*
 * Lists the user's wishes as plain text rows. It observes the view model's list, rebuilds the
 * adapter on each value, then asks for the list once. A null value from a failed request is shown
 * as an empty list, so the empty view appears.
 */
package com.pritania.core.wish_list

import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pritania.BaseActivity
import com.pritania.R

/** The user's wishes from the backend; loading them clears the unread mark. */
class WishListActivity : BaseActivity() {
    /**
     * Lazy, so the provider is reached only after the activity is created; the provider returns
     * the same model across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[WishListViewModel::class.java] }

    override fun getLayout(): Int {
        return R.layout.activity_wish_list
    }

    override fun initLayout() {
        initToolBar("我的心愿单", "", null)
        val listView = findViewById<ListView>(R.id.lv_wish)
        listView.emptyView = findViewById<TextView>(R.id.tv_empty)
        viewModel.wishList.observe(this) {
            listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, it ?: emptyList())
        }
        viewModel.getWishList()
    }
}
