/*
 * Handles taps on two child views inside welfare center rows: the collect icon and the exchange
 * button. For collect, it asks CollectCenterModel to change the state. When that call returns, it
 * flips the row's flag, reports or toasts, and refreshes only that row, shifted by one when a
 * header is present. For exchange, it runs the same coin-then-activity gate as the list listeners
 * before the typed exchange confirmation. When the product has images and a skin pid is stored
 * (not -1), the earn dialogs receive that stored pid instead of the product's. Unlike the row
 * listeners, it does no fast-click or login check and no empty-list check.
 */
package com.pritania.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.silas.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.welfare.CollectCenterModel;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.entity.Product;
import com.pritania.entity.ProductTypeBean;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.Callable;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.tt_event.TtEventEnum;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.cache.active.SpActive;

//福利中心子item的点击事件
public class WelfareListenerItem implements OnItemChildClickListener {

    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public WelfareListenerItem(Context context) {
        this.mContext = context;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WelfareAdapter welfareAdapter = (WelfareAdapter) adapter;
        // The adapter position is used directly as the data index, so it must point into the list.
        Product product = welfareAdapter.getData().get(position);
        int pid = product.getPid();
        // The flag is captured before the request; the callback uses this old value both to set
        // the new state and to choose the toast, so true becomes false with "取消成功".
        Boolean collect = product.isCollect();
        switch (view.getId()) {
            case R.id.iv_collect:
                CollectCenterModel.getInstance().getCollectState(getmContext(), pid, collect, new Callable() {
                    @Override
                    public void call(Object data) {  //call 回来直接处理数据
                        // The item is looked up by position again at callback time and set to the
                        // inverse of the captured flag.
                        welfareAdapter.getData().get(position).setCollect(!collect);
                        // Both collect events are reported only when an item becomes collected,
                        // never on un-collect.
                        if (!collect) {
                            //【TTReport】上报-收藏商品
                            TtEventReportHelper.apiReport(mContext,TtEventEnum.CollectProduct);
                            TtEventReportHelper.apiReport(mContext,TtEventEnum.CollectProduct2);
                            ToastUtil.showAtCenter("成功点亮，刷新可置顶皮肤");
                        } else {
                            ToastUtil.showAtCenter("取消成功");
                        }
                        // 刷新当前项，非全部刷新
                        if ( welfareAdapter.getHeaderLayout() != null ) {
                            welfareAdapter.notifyItemChanged(position + 1, R.id.iv_collect);
                        }else {
                            welfareAdapter.notifyItemChanged(position,R.id.iv_collect);
                        }
                    }
                });
                break;
            case R.id.tv_exchange:
                double totalScore = ScoreManager.getInstance().getScore();
                if (totalScore < product.getAmount()) {
                    if (AdConfig.OPEN_AD) {
                        // Example: with a stored skin pid of 57 and a product pid of 12 that has
                        // images, the dialog gets "57"; with no images, or a stored -1, it gets
                        // "12".
                        if (!TextUtils.isEmpty(product.getImgs()) && SpConfig.getSkinPid() != -1 ) {
                            DialogUtil.showGetScoreDialog((BaseActivity) mContext, "金币不足，赶紧看广告赚金币", String.valueOf(SpConfig.getSkinPid()), product, true);
                        }else {
                            DialogUtil.showGetScoreDialog((BaseActivity) mContext, "金币不足，赶紧看广告赚金币", String.valueOf(product.getPid()), product, true);
                        }
                    } else {
                        DialogUtil.showFreeDialog((BaseActivity) mContext, "金币不足，赶紧赚金币", "知道了", new CallBack() {
                            @Override
                            public void call(Object data) {

                            }
                        });
                    }
                } else if (SpActive.getActive() < SpConfig.getNeedActive()) {
                    // The same pid choice as in the coin branch decides which pid the activity
                    // dialog receives.
                    if (!TextUtils.isEmpty(product.getImgs()) && SpConfig.getSkinPid() != -1) {
                        showActiveDialog(String.valueOf(SpConfig.getSkinPid()), product, "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
                    }else {
                        showActiveDialog(String.valueOf(product.getPid()), product, "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
                    }
                } else {//普通商品直接请求以下接口操作兑换
                    showExchangeSkinDialog(product);
                }
                break;
        }
    }

    private void showActiveDialog(String pid, Product product, String message) {
        DialogUtil.showGetActiveDialog(((BaseActivity) mContext), product, pid, message, true);
    }

    private void showExchangeSkinDialog(Product product) {
        // Type 2 leads to the entity screen; other types or an error lead to the skin screen; with
        // IS_SKIN off no type request is made.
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

    private void showSkinExchange(Product product) {
        // Same confirmation as in the list listeners but for a Product; confirming opens
        // SkinExchangeInfoActivity, and the entity variant below opens EntityExchangeInfoActivity.
        DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount() + " 兑换", new CallBack() {
            @Override
            public void call(Object data) {
                SkinExchangeInfoActivity.start(mContext, 1, product, false, "");
            }
        });
    }

    private void showEntityExchange(Product product) {
        DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount() + " 兑换", new CallBack() {
            @Override
            public void call(Object data) {
                EntityExchangeInfoActivity.start(mContext, 1, product, false, "");
            }
        });
    }
}
