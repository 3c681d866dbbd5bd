package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 两级级联选择的数据：分组名（如省份）及每组的选项，分组按加入顺序排列
 */
public class ShopTypeCollectionModel implements Parcelable {

    private final List<String> groupDataList = new ArrayList<>();
    private final HashMap<String, List<ShopTypeModel>> originDataCollection = new LinkedHashMap<>();
    private final HashMap<String, List<String>> showDataCollection = new LinkedHashMap<>();

    public ShopTypeCollectionModel() {
    }

    /**
     * 把一个选项加入分组，分组不存在时新建
     */
    public void addItem(String group, ShopTypeModel item) {
        if (!originDataCollection.containsKey(group)) {
            groupDataList.add(group);
            originDataCollection.put(group, new ArrayList<>());
            showDataCollection.put(group, new ArrayList<>());
        }
        originDataCollection.get(group).add(item);
        showDataCollection.get(group).add(item.getName());
    }

    public List<String> getGroupDataList() {
        return groupDataList;
    }

    public HashMap<String, List<ShopTypeModel>> getOriginDataCollection() {
        return originDataCollection;
    }

    /**
     * 分组名 -> 该组各选项的显示名
     */
    public HashMap<String, List<String>> getShowDataCollection() {
        return showDataCollection;
    }

    protected ShopTypeCollectionModel(Parcel in) {
        List<String> groups = in.createStringArrayList();
        for (String group : groups) {
            List<ShopTypeModel> items = in.createTypedArrayList(ShopTypeModel.CREATOR);
            for (ShopTypeModel item : items) {
                addItem(group, item);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(groupDataList);
        for (String group : groupDataList) {
            dest.writeTypedList(originDataCollection.get(group));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopTypeCollectionModel> CREATOR = new Creator<ShopTypeCollectionModel>() {
        @Override
        public ShopTypeCollectionModel createFromParcel(Parcel in) {
            return new ShopTypeCollectionModel(in);
        }

        @Override
        public ShopTypeCollectionModel[] newArray(int size) {
            return new ShopTypeCollectionModel[size];
        }
    };
}
