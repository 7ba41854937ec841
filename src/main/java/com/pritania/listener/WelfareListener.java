/*
 * Handles taps on rows of the home welfare list. It first drops fast repeat taps, sends signed-out
 * users to login, and ignores an empty list. It then reports a click event and chooses one outcome
 * for the product. A product with a non-empty image list opens ProductDetailActivity before any
 * coin or activity check. Otherwise coins are checked, then activity, and only when both are
 * enough does the exchange confirmation run. That confirmation resolves the product type when
 * Constant.IS_SKIN is set, else goes straight to the entity exchange screen. The page index given
 * at construction travels to the detail screen.
 */
package com.pritania.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pritania.BaseActivity;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.entity.MixProduct;
import com.pritania.entity.ProductTypeBean;
import com.pritania.event.LoginStatusEvent;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.tt_event.TtEventEnum;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.event.base.EventBusHelper;

import java.util.List;

//首页列表的点击事件
public class WelfareListener implements OnItemClickListener {

    private Context mContext;
    /**
     * Fixed at construction and sent to the detail screen with the row position, so that screen
     * knows which page and row the product came from.
     */
    private int pagerPosition;

    public WelfareListener(Context context, int pagerPosition) {
        this.mContext = context;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick(view.getId())) return;
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }
        List<MixProduct> datas = ((WelfareAdapter) adapter).getData();
        // Only taps that pass the fast-click, login and non-empty checks reach the click report
        // below, so each reported click is one the listener acts on.
        if (datas == null || datas.size() == 0) return;

        //【TTReport】上报-点击商品
        TtEventReportHelper.apiReport(mContext, TtEventEnum.ClickProduct);

        //正常普通商品，直接卡片展示为普通的兑换流程
        MixProduct product = datas.get(position);
        double totalScore = ScoreManager.getInstance().getScore();
        //如果有详情页面优先跳转详情页
        if (!TextUtils.isEmpty(product.getImgs())) {
            // The detail screen takes precedence: a product with images opens it even when coins
            // or activity are short, and the checks below are skipped.
            mContext.startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra(ProductDetailActivity.KEY_PRODUCT, product)
                    .putExtra(ProductDetailActivity.KEY_PAGER_POSITION, pagerPosition).putExtra(ProductDetailActivity.KEY_ITEM_POSITION, position));
        } else if (totalScore < product.getAmount()) {
            if (AdConfig.OPEN_AD) {
                // Unlike the search list, the product itself is passed to the earn dialog along
                // with its pid, with the last flag set to true.
                DialogUtil.showGetScoreDialog((BaseActivity) mContext, "金币不足，赶紧看广告赚金币", String.valueOf(product.getPid()), product, true);
            } else {
                DialogUtil.showFreeDialog((BaseActivity) mContext, "金币不足，赶紧赚金币", "知道了", new CallBack() {
                    @Override
                    public void call(Object data) {

                    }
                });
            }
        } else if (SpActive.getActive() < SpConfig.getNeedActive()) {
            // With 30 activity needed and 12 held the message says 18 more are required.
            showActiveDialog(String.valueOf(product.getPid()), product, "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
        } else {//普通商品直接请求以下接口操作兑换
            showExchangeSkinDialog(product);
        }
    }

    private void showActiveDialog(String pid, MixProduct product, String message) {
        DialogUtil.showGetActiveDialog(((BaseActivity) mContext), product, pid, message, true);
    }

    private void showExchangeSkinDialog(MixProduct product) {
        // Type 2 selects the entity screen; other types or a failed lookup use the skin screen;
        // with IS_SKIN off no lookup is made.
        if (Constant.IS_SKIN) {
            ExchangeModel.getInstance().getProductTypeByPid(mContext, product.getPid(), new CommonCallBack<ProductTypeBean>() {
                @Override
                public void onCallBack(ProductTypeBean bean) {
                    if (bean.getType() == 2) {
                        showEntityExchange(product);
                    } else {
                        showSkinExchange(product);
                    }
                }

                @Override
                public void onError() {
                    showSkinExchange(product);
                }
            });
        } else {
            showEntityExchange(product);
        }
    }

    private void showSkinExchange(MixProduct product) {
        // Confirming opens SkinExchangeInfoActivity; showEntityExchange differs only in opening
        // EntityExchangeInfoActivity.
        DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount() + " 兑换", new CallBack() {
            @Override
            public void call(Object data) {
                SkinExchangeInfoActivity.start(mContext, 1, product, false, "");
            }
        });
    }

    private void showEntityExchange(MixProduct product) {
        DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount() + " 兑换", new CallBack() {
            @Override
            public void call(Object data) {
                EntityExchangeInfoActivity.start(mContext, 1, product, false, "");
            }
        });
    }

    //跳转登录页
    private void showLoginDialog() {
        // A null context stops here, without starting login.
        BaseActivity activity = ((BaseActivity) mContext);
        if (activity == null) {
            return;
        }
        // The lambda posts LoginStatusEvent(true) once LoginActivity calls it back.
        LoginActivity.start(activity, () -> EventBusHelper.post(new LoginStatusEvent(true)));
    }
}
