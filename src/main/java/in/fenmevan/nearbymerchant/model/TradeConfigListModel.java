/*
 * Builds the built-in list of trade configuration entries as JSON text and parses it with Gson
 * into TradeConfigEntity objects. The single static method splices localized names from the given
 * context into a fixed template, so each call reflects that context's resources and returns a
 * fresh list. The first entry is a catch-all whose ptype list holds every code of the other seven
 * entries, seventeen in all. The rest describe one payment kind each, keyed by pcode, with icons,
 * codes, display names, an optional refund block and an enable_choose flag.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigListEntity;

import java.util.List;

/**
 * Holds no state and only serves the static default list. The JSON keys in the template must match
 * the fields TradeConfigListEntity and TradeConfigEntity declare. Gson skips keys it cannot map
 * and leaves unmatched fields at their defaults, so a renamed entity field would empty the
 * matching values without any error.
 */
public class TradeConfigListModel {
    /**
     * Needs a non-null context, because every localized name is read through getString. Each call
     * rebuilds the text and parses it again, so no list is shared between calls and the caller may
     * change the result freely. The localized strings are inserted without escaping, so none of
     * them may contain a double quote, backslash or control character. Such a character would
     * break the JSON and make fromJson throw instead of returning a list.
     */
    public static List<TradeConfigEntity> getDefaultTradeConfigs(Context context) {
        // Eight entries in this order: the catch-all, then pcode card, alipay, weixin, baifubao,
        // jdpay, qqpay and prepaid. Entries with enable_choose 1 carry choose_icon and
        // choose_name, while the two with 0, card and baifubao, carry neither. The first entry has
        // empty picon and ptype_name lists and no pcode, user_type or refund. Every other entry
        // has two picon URLs and a ptype_name list as long as its ptype list, paired by position.
        // Only card and the catch-all lack a refund block.
        String jsonTradeConfigs = "{\n" +
                "    \"tradeConfigs\":[\n" +
                "        {\n" +
                "            \"choose_icon\":\"http://static.example/op_upload/137/15016550142.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.all) + "\",\n" +
                "            \"picon\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"000000\",\n" +
                "                \"700000\",\n" +
                "                \"800101\",\n" +
                "                \"800107\",\n" +
                "                \"800108\",\n" +
                "                \"800201\",\n" +
                "                \"800207\",\n" +
                "                \"800208\",\n" +
                "                \"800401\",\n" +
                "                \"800407\",\n" +
                "                \"800408\",\n" +
                "                \"800501\",\n" +
                "                \"800507\",\n" +
                "                \"800508\",\n" +
                "                \"800601\",\n" +
                "                \"800607\",\n" +
                "                \"800608\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"enable_choose\":1\n" +
                "        },\n" +
                "        {\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_card) + "\",\n" +
                "            \"pcode\":\"card\",\n" +
                "            \"picon\":[\n" +
                "                \"http://static.example/op_upload/137/150295754394.png\",\n" +
                "                \"http://static.example/op_upload/137/150295755835.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"000000\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.swip_collection) + "\"\n" +
                "            ],\n" +
                "            \"enable_choose\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"http://static.example/op_upload/137/150165500111.png\",\n" +
                "            \"choose_name\":\""+ context.getString(R.string.alipay_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_zfb) + "\",\n" +
                "            \"pcode\":\"alipay\",\n" +
                "            \"picon\":[\n" +
                "                \"http://static.example/op_upload/137/149087355543.png\",\n" +
                "                \"http://static.example/op_upload/137/149087371217.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"800101\",\n" +
                "                \"800107\",\n" +
                "                \"800108\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"800103\",\n" +
                "                \"businm\":\"alipay_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":1\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"http://static.example/op_upload/137/15016550634.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.wx_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.wx) + "\",\n" +
                "            \"pcode\":\"weixin\",\n" +
                "            \"picon\":[\n" +
                "                \"http://static.example/op_upload/137/149087357417.png\",\n" +
                "                \"http://static.example/op_upload/137/149087372758.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"800201\",\n" +
                "                \"800207\",\n" +
                "                \"800208\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.wx_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.wx_collection) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"800203\",\n" +
                "                \"businm\":\"weixin_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":1\n" +
                "        },\n" +
                "        {\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_bd) + "\",\n" +
                "            \"pcode\":\"baifubao\",\n" +
                "            \"picon\":[\n" +
                "                \"http://static.example/op_upload/137/149087352325.png\",\n" +
                "                \"http://static.example/op_upload/137/149087367926.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"800401\",\n" +
                "                \"800407\",\n" +
                "                \"800408\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.baidu_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.baidu_collection) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"800403\",\n" +
                "                \"businm\":\"baifubao_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"http://static.example/op_upload/137/150165505186.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.jd_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_JD) + "\",\n" +
                "            \"pcode\":\"jdpay\",\n" +
                "            \"picon\":[\n" +
                "                \"http://static.example/op_upload/137/14908735420.png\",\n" +
                "                \"http://static.example/op_upload/137/149087369768.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"800501\",\n" +
                "                \"800507\",\n" +
                "                \"800508\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.jd_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.jd_collection) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"800503\",\n" +
                "                \"businm\":\"jdpay_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":1\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"http://static.example/op_upload/137/15016550634.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.qq_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_QQ) + "\",\n" +
                "            \"pcode\":\"qqpay\",\n" +
                "            \"picon\":[\n" +
                "                \"http://static.example/op_upload/137/149087361057.png\",\n" +
                "                \"http://static.example/op_upload/137/149087376772.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"800601\",\n" +
                "                \"800607\",\n" +
                "                \"800608\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.qq_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qq_collection) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"800603\",\n" +
                "                \"businm\":\"qqpay_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":1\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"http://static.example/op_upload/137/150165502525.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.prepay_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_chuzhi) + "\",\n" +
                "            \"pcode\":\"prepaid\",\n" +
                "            \"picon\":[\n" +
                "                \"http://static.example/op_upload/137/149087362931.png\",\n" +
                "                \"http://static.example/op_upload/137/149087378211.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"700000\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.prepay_collection) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"700002\",\n" +
                "                \"businm\":\"prepaid_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":1\n" +
                "        }\n" +
                "    ]\n" +
                "}";
        // Each three-code group has codes ending in 01, 07 and 08. The 07 slot takes the
        // qrcode_collection name, and the other two repeat the entry's own collection name;
        // NewTradeModel tests the same 07 suffix in isShowStaticCode. The prepaid entry's only
        // code, 700000, is the value NewTradeModel.isPrepay matches. The card entry's single code
        // 000000 also heads the catch-all list, so it appears in both.
        Gson gson = new Gson();
        // Each refund block carries its own busicd and a businm equal to the entry's pcode plus
        // _refund, so pcode jdpay gives jdpay_refund. No refund busicd value appears in any ptype
        // list, the catch-all's included, so looking up a refund code among the ptype lists finds
        // no entry. getTradeConfigs returns the parsed array in template order, which puts the
        // catch-all at index 0 and prepaid last.
        return gson.fromJson(jsonTradeConfigs, TradeConfigListEntity.class).getTradeConfigs();
    }
}
