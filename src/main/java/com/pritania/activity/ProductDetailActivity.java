/*
 * initLayout reads the product and the pager and row positions it was opened from. It shows the
 * name, price and images and wires the collect icon. A tap sends the current collect state to
 * CollectCenterModel. When the model calls back, the local product flips, the icon is redrawn, and
 * a CollectEvent carries both positions and the new state.
 */
package com.pritania.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.welfare.CollectCenterModel;
import com.pritania.entity.Product;
import com.pritania.event.CollectEvent;
import com.pritania.util.DpAndPx;
import com.pritania.util.ImageUtils;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.event.base.EventBusHelper;

/** The collect icon toggles the mark and tells the list page and row it was opened from (CollectEvent). */
public class ProductDetailActivity extends BaseActivity {
    public static final String KEY_PRODUCT = "product";
    public static final String KEY_PAGER_POSITION = "pager_position";
    public static final String KEY_ITEM_POSITION = "item_position";

    private Product product;
    private ImageView ivCollect;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initLayout() {
        product = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        // Both positions fall back to -1 when the opener did not pass them, and they go into the
        // CollectEvent as they are.
        int pagerPosition = getIntent().getIntExtra(KEY_PAGER_POSITION, -1);
        int itemPosition = getIntent().getIntExtra(KEY_ITEM_POSITION, -1);
        initToolBar(product.getName(), "", null);
        ImageUtils.loadImgByUrl(findViewById(R.id.iv_product), product.getImg());
        ((TextView) findViewById(R.id.tv_name)).setText(product.getName());
        ((TextView) findViewById(R.id.tv_amount)).setText((int) product.getAmount() + " 金币");
        LinearLayout llImgs = findViewById(R.id.ll_imgs);
        // imgs holds comma-separated URLs; each one becomes a full-width image 200 dp high, in
        // order.
        for (String url : product.getImgs().split(",")) {
            ImageView imageView = new ImageView(this);
            llImgs.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, DpAndPx.dip2px(this, 200f));
            ImageUtils.loadImgByUrl(imageView, url);
        }
        ivCollect = findViewById(R.id.iv_collect);
        showCollect();
        ivCollect.setOnClickListener(v -> {
            // The state is read before the request, so the callback flips from the value at tap
            // time. For example, true becomes false, shows the cancel toast and sends false in the
            // event.
            boolean collect = product.isCollect();
            CollectCenterModel.getInstance().getCollectState(this, product.getPid(), collect, data -> {
                product.setCollect(!collect);
                showCollect();
                ToastUtil.showAtCenter(collect ? "取消成功" : "成功点亮，刷新可置顶皮肤");
                EventBusHelper.post(new CollectEvent(pagerPosition, itemPosition, !collect));
            });
        });
    }

    private void showCollect() {
        ivCollect.setImageResource(product.isCollect() ? R.mipmap.ic_welfare_select : R.mipmap.ic_welfare_un_select);
    }
}
