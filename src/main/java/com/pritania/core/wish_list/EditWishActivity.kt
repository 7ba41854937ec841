/*
 * Lets the user write one wish and submit it through WishListViewModel, in some cases only after a
 * rewarded video ad. initLayout reads the incoming text, fills the editor, wires the click
 * handlers and then subscribes to the view model's LiveData. Each submit result switches between
 * the edit panel and the success panel, and an accepted wish is also recorded in SpWishList.
 * onResume asks the view model about unread wishes, and the answer picks the wish-list icon.
 * Leaving through the toolbar or the back key returns Constant.RESULT_CODE_AD to the caller that
 * used start.
 */
package com.pritania.core.wish_list

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.silas.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.advertisement.AdManage
import com.pritania.advertisement.FunctionAdType
import com.pritania.cache.SpWishList
import com.pritania.config.Constant
import com.pritania.listener.OnFastClickListener
import com.pritania.util.MediaPlayerUtil
import com.pritania.util.Util
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls
import com.sw.basiclib.advertisement.config.AdConfig

class EditWishActivity : BaseActivity() {
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val title by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }
    private val clEditMain by lazy { findViewById<ConstraintLayout>(R.id.cl_edit) }
    private val ivRule2 by lazy { findViewById<ImageView>(R.id.iv_rule_2) }
    private val ivWishList by lazy { findViewById<ImageView>(R.id.iv_wish_list) }
    private val clMyWishList by lazy { findViewById<ConstraintLayout>(R.id.cl_my_wish_list) }
    private val etContent by lazy { findViewById<EditText>(R.id.et_content) }
    private val rlConfirm by lazy { findViewById<RelativeLayout>(R.id.rl_confirm) }
    private val ivRule by lazy { findViewById<ImageView>(R.id.iv_rule_1) }
    private val llSuccess by lazy { findViewById<LinearLayout>(R.id.ll_success) }
    private val tvContinue by lazy { findViewById<TextView>(R.id.tv_continue) }
    private val tvSeeWishList by lazy { findViewById<TextView>(R.id.tv_see_wish_list) }

    private val viewModel by lazy { ViewModelProvider(this)[WishListViewModel::class.java] }

    /**
     * Text used to prefill the editor; it becomes null when the intent carries no such extra.
     */
    private var content: String? = ""

    /**
     * Set true after the first accepted submission and never reset here, so from then on Continue
     * also empties the editor.
     */
    private var isSuccess: Boolean = false


    companion object {
        /**
         * Extra key shared by start, initLayout and onNewIntent.
         */
        private const val WISH_CONTENT = "wish_content"

        @JvmStatic
        fun start(context: Activity, content: String) {
            // Uses request code 0, so the caller's onActivityResult gets the result code set on
            // toolbar or back exit.
            context.startActivityForResult(
                Intent(
                    context,
                    EditWishActivity::class.java
                ).putExtra(WISH_CONTENT, content),0
            )
        }
    }

    private fun initData() {

    }

    override fun initLayout() {
        // getStringExtra gives null for a missing extra; the isEmpty check in initThisView skips
        // both null and "".
        content = intent.getStringExtra(WISH_CONTENT)
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initThisView() {
        title.text = "心愿单"

        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content)
        }

        // With ?., a null AdManage instance means no interstitial is requested.
        AdManage.getInstance()?.showAreaLimitInsert(this, FunctionAdType.INSERT_LIMIT_EDIT_WISH)
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                Util.hintKeyBoards(v)
                // Same result code as onBackPressed, so the caller sees one code for either way
                // out.
                setResult(Constant.RESULT_CODE_AD)
                finish()
            }
        })

        rlConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Blank or whitespace-only input stops here with a toast, before any ad is shown.
                if (checkContent()) {
                    // With ads on, the wish is submitted only from onRewardVerify; if that
                    // callback never fires, nothing is sent.
                    if (AdConfig.OPEN_AD) {
                        MediaPlayerUtil.showRewardVideoAd(
                            this@EditWishActivity, FunctionAdType.VIDEO_EDIT_WISH_LIST,
                            object : RewardVideoAdCallBackImpls() {
                                override fun onRewardVerify() {
                                    // The editor is read when the reward arrives, trimmed, so "  a
                                    // bike " is sent as "a bike".
                                    viewModel.addWishes(etContent.text.trim().toString())
                                }
                            }
                        )
                    } else {
                        viewModel.addWishes(etContent.text.trim().toString())
                    }
                }
            }
        })

        tvContinue.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Both branches bring back the editor; only after a success is the old text
                // cleared.
                if (isSuccess) {
                    etContent.text.clear()
                    clEditMain.visibility = View.VISIBLE
                    llSuccess.visibility = View.GONE
                } else {
                    clEditMain.visibility = View.VISIBLE
                    llSuccess.visibility = View.GONE
                }
            }
        })

        clMyWishList.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                toLinkPageNormal(WishListActivity::class.java)
            }
        })

        tvSeeWishList.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                toLinkPageNormal(WishListActivity::class.java)
                // Finishing after opening the list removes this screen from the back stack.
                finish()
            }
        })

        ivRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                toLinkPageNormal(WishRuleActivity::class.java)
            }
        })

        ivRule2.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                toLinkPageNormal(WishRuleActivity::class.java)
            }
        })
    }

    private fun initResponseListener() {
        //提交心愿结果
        viewModel.addWishResult.observe(this) {
            // True marks today's wish in SpWishList and shows the success panel; false keeps the
            // editor and its text on screen.
            if (it) {
                isSuccess = true
                SpWishList.addTodayWish(true)
                clEditMain.visibility = View.GONE
                llSuccess.visibility = View.VISIBLE
            } else {
                clEditMain.visibility = View.VISIBLE
                llSuccess.visibility = View.GONE
            }
        }
        //心愿墙图标
        viewModel.hasUnreadWishResult.observe(this) {
            // The icon variant follows whether hasUnreadWish reported unread entries.
            if (it) {
                ivWishList.setImageResource(R.mipmap.ic_wish_list)
            } else {
                ivWishList.setImageResource(R.mipmap.ic_wish_list_no)
            }
        }
    }


    /**
     * 检查输入的内容
     */
    private fun checkContent(): Boolean {
        // Trimming makes whitespace-only input count as empty, matching the trimmed text that
        // addWishes receives.
        if (etContent.text.trim().isEmpty()) {
            ToastUtil.show("请输入愿望清单内容")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from WishListActivity, so the icon is
        // refreshed each time the screen comes back.
        viewModel.hasUnreadWish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // content takes the new extra even when it is null; the editor keeps its current text
        // unless the new value is non-empty.
        content = intent?.getStringExtra(WISH_CONTENT)
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content)
        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed so it is in place when the activity
        // finishes.
        setResult(Constant.RESULT_CODE_AD)
        super.onBackPressed()
    }

    override fun getLayout(): Int {
        return R.layout.activity_edit_wish
    }
}
