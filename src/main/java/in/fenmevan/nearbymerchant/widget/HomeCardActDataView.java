/*
 * A small cell that shows one figure as value, unit and description. Every constructor funnels
 * into the three-argument one, which inflates the cell's layout into this LinearLayout and binds
 * the three text views. The setters then write text straight into those views without checks.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;

public class HomeCardActDataView extends LinearLayout {

    @InjectView(R.id.tv_data_desc)
    TextView tvDataDesc;

    @InjectView(R.id.tv_data)
    BoldMoreTextView tvData;

    @InjectView(R.id.tv_unit)
    TextView tvUnit;

    public HomeCardActDataView(Context context) {
        this(context, null);
    }

    public HomeCardActDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCardActDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflation and binding both finish inside the constructor, because each setter
        // dereferences a bound field and would fail if called earlier.
        View container = layoutInflater.inflate(R.layout.include_home_card_act_data, this, true);
        ButterKnife.inject(this, container);
    }

    public void setData(String data){
        tvData.setText(data);
    }

    public void setDataDesc(String dataDesc){
        tvDataDesc.setText(dataDesc);
    }

    public void setUnit(String unit){
        tvUnit.setText(unit);
    }

}
