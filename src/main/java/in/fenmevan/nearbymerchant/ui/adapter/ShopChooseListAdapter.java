/*
 * Uses the parent's letter-grouped list unchanged for shops; the grouping and the rows all come
 * from the shop list passed up to the parent.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.List;

/**
 * 交易筛选中的门店选择列表: 按门店名首字母分组, 每行显示门店名.
 */
public class ShopChooseListAdapter extends LetterClassifyAndIndexGroupView.DefaultAdapter {

    public ShopChooseListAdapter(Context context, List<ShopModel> shops) {
        super(context, shops);
    }
}
