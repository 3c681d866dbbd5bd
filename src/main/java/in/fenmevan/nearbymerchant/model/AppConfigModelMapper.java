/*
 * Turns the server config entity into an AppConfigModel and also writes several values straight
 * into SpManager preferences, so calling transfer changes persisted state even if the returned
 * model is thrown away. transfer sets the update flags from the zip section, pay flags, coupon
 * limits, trade configs and UI switches. It then delegates to buildAppInit and buildHomeAppConfig
 * for the nested models. The home model gets head buttons (from the server or a built-in set of
 * three), a banner carousel, and an important notice whose visibility is computed from the device
 * clock at mapping time.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.model.home.Banner;
import in.fenmevan.nearbymerchant.model.home.BannerConfig;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;
import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;
import in.fenmevan.nearbymerchant.utils.CompareUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Transform {@link AppConfigEntity} into {@link AppConfigModel}
 */

public class AppConfigModelMapper {

    /**
     * Used both to reach SpManager and to resolve string resources for the default head buttons.
     */
    private Context context;

    @Inject
    AppConfigModelMapper(Context context) {
        this.context = context;
    }

    public AppConfigModel transfer(AppConfigEntity entity) {

        AppConfigModel model = new AppConfigModel();

        // Force update is set only when the zip section exists and need_update equals "1",
        // ignoring case. A missing section, a null field or any other value clears the flag.
        AppConfigEntity.ZipConfEntity zipConf = entity.getZip_conf();
        // update zip
        if (zipConf != null
                && zipConf.getNeed_update() != null
                && zipConf.getNeed_update().equalsIgnoreCase("1")) {
            model.setForceUpdate(true);
        } else {
            model.setForceUpdate(false);
        }

        SpManager spManager = SpManager.getInstance(context);
        // The server tag is compared with this local tag by CompareUtil using a dot separator.
        // Only a positive result marks the H5 bundle for update, and a missing zip section always
        // leaves the flag false.
        String localTag = spManager.getString("hybrid_update_zip_tag", "");
        // H5 tag
        if (zipConf != null && CompareUtil.compareStrOfInt(zipConf.getTag(), localTag, "\\.") > 0) {
            model.setH5NeedUpdate(true);
        } else {
            model.setH5NeedUpdate(false);
        }

        // Tag and download URL are copied only when the zip section exists. The pages string is
        // saved verbatim, and a null pages value keeps whatever was stored before.
        if (zipConf != null) {
            model.setTag(zipConf.getTag());
            model.setUpdateZipDownloadUrl(zipConf.getZip_url());
            if (zipConf.getPages() != null) {
                // 保存 page list
                spManager.save("hybrid_update_map_jsonstr", zipConf.getPages());
            }
        }
        // Only turns off the flags for pay codes absent from the list. Present codes, or a null
        // list, leave the flags as the model initialised them.
        List<String> isShowPaySequence = entity.getPay_sequence();
        if (null != isShowPaySequence) {
            if (!isShowPaySequence.contains("alipay")) {
                model.setPayIsShowAlipay(false);
            }

            if (!isShowPaySequence.contains("wx")) {
                model.setPayIsShowWxPay(false);
            }

            if (!isShowPaySequence.contains("baidu")) {
                model.setPayIsShowBaiduPay(false);
            }
        }

        // Stored as is, possibly null. AppConfigModelCache.getSupportPayType substitutes defaults
        // when this is null or empty.
        model.setSupportPayType(entity.getPay_sequence());

        //coupon limits
        AppConfigEntity.ActivityInfo activityInfo = entity.getActivity_info();
        // Coupon limits are set only when activity info exists; otherwise they keep the model's
        // initial values.
        if (null != activityInfo) {
            model.setCouponExpireDays(activityInfo.getLimit_expire_time());
            model.setCouponMaxPayCouponCount(activityInfo.getLimit_sponsor_num());
            model.setCouponMaxShareCouponCount(activityInfo.getLimit_share_num());
        }

        model.setTradeConfigs(entity.getTrade_config());

        // The server sends integer switches, and any non-zero value counts as true.
        model.setShowResetPwdInRefund(entity.getShow_reset_pwd() != 0);

        boolean isShowMemberNotifyBtn = entity.getShow_create_notify() != 0;
        model.setShowCreateMemberNotifyBtn(isShowMemberNotifyBtn);

        // buildAppInit also saves the share config and the coupon video URL, so this step has
        // preference side effects beyond the returned model.
        model.setAppInitModel(buildAppInit(entity));
        model.setHomeAppConfigModel(buildHomeAppConfig(entity));
        // Saved unconditionally, with no null check on the value.
        saveTradeStatistic(entity.getTrade_statistics());

        // The upload flag is overwritten only when client_log is present; otherwise the previously
        // saved value stays.
        if (entity.getClient_log() != null) {
            saveUploadClientLog(entity.getClient_log().getIs_upload());
        }
        return model;
    }

    /**
     * Head buttons are always filled. Banner and notice stay unset when their sections are
     * missing.
     */
    private HomeAppConfigModel buildHomeAppConfig(AppConfigEntity entity) {
        HomeAppConfigModel model = new HomeAppConfigModel();

        //Head Btn
        fillHeadButtons(model,entity);

        //Banner
        AppConfigEntity.HomeBannerBean band = entity.getHome_banner();
        if (band != null) {
            List<AppConfigEntity.HomeBannerBean.ImgsBean> imgsBeanList = band.getImgs();
            // Image and click URLs go into two parallel arrays of equal length, where index i
            // belongs to one banner. An empty image list still produces a BannerConfig with no
            // banners.
            if (imgsBeanList != null) {
                int length = imgsBeanList.size();
                String[] arrayImageUrl = new String[length];
                String[] arrayClickUrl = new String[length];
                for (int i = 0; i < length; i++) {
                    arrayImageUrl[i] = imgsBeanList.get(i).getImg();
                    arrayClickUrl[i] = imgsBeanList.get(i).getClick_url();
                }
                fillHomeBanner(model, entity.getHome_banner().getTitle(), entity.getHome_banner().getColor(), entity.getHome_banner().getTime(),
                        arrayImageUrl, arrayClickUrl);
            }
        }

        //Notice
        AppConfigEntity.ImportantNoticeBean notice = entity.getImportant_notice();
        // A notice without a target gets an empty link, which means fillImportantNotice adds no
        // ">>" suffix.
        if (notice != null) {
            String link;
            if (notice.getTarget() != null) {
                link = notice.getTarget().getClick_url();
            } else {
                link = "";
            }
            fillImportantNotice(model, notice.getId(), notice.getStart_time(), notice.getEnd_time(), notice.getContent(), link);
        }

        return model;
    }

    /**
     * A null or empty server list falls back to the built-in buttons. Otherwise each server entry
     * maps in order to one button carrying its link, icon URL and name.
     */
    private void fillHeadButtons(HomeAppConfigModel model, AppConfigEntity entity) {
        List<AppConfigEntity.HeadServiceBean> headServiceBeans = entity.getHead_service();
        if(headServiceBeans == null || headServiceBeans.size() == 0) {
            createDefaultHeadBtn(model);
        }else {
            List<HomeAppConfigModel.HomeHeadBtnModel> homeHeadBtnModels = new ArrayList<>();
            for(int i = 0;i < headServiceBeans.size();i++) {
                AppConfigEntity.HeadServiceBean tempBean = headServiceBeans.get(i);
                HomeAppConfigModel.HomeHeadBtnModel tempModel = new HomeAppConfigModel.HomeHeadBtnModel();
                tempModel.setBtnClickUrl(tempBean.getLink());
                tempModel.setBtnIconUrl(tempBean.getIcon());
                tempModel.setBtnText(tempBean.getName());
                homeHeadBtnModels.add(tempModel);
            }

            model.setHomeHeadBtnModels(homeHeadBtnModels);
        }
    }

    /**
     * Default buttons use local drawable ids instead of icon URLs. The list order is collection,
     * trade list, then record: the first two link to in-app URIs and the third to a web page.
     */
    public void createDefaultHeadBtn(HomeAppConfigModel model) {
        List<HomeAppConfigModel.HomeHeadBtnModel> btnModels = new ArrayList<>();
        //收款
        HomeAppConfigModel.HomeHeadBtnModel outhBtnModel = new HomeAppConfigModel.HomeHeadBtnModel();
        String outhIntent = "nearmcht://view-collection-service";
        outhBtnModel.setBtnClickUrl(outhIntent);

        outhBtnModel.setBtnIconId(R.drawable.ic_gathering);
        outhBtnModel.setBtnText(context.getString(R.string.home_accquire));
        //流水
        HomeAppConfigModel.HomeHeadBtnModel tradeListModel = new HomeAppConfigModel.HomeHeadBtnModel();
        String tradeListIntent = "nearmcht://view-trade-list";
        tradeListModel.setBtnClickUrl(tradeListIntent);
        tradeListModel.setBtnIconId(R.drawable.ic_trade_list);
        tradeListModel.setBtnText(context.getString(R.string.home_tradelist));
        //记录
        HomeAppConfigModel.HomeHeadBtnModel recordBtnModel = new HomeAppConfigModel.HomeHeadBtnModel();

        String recordIntent = "https://merchant.example/near/arrival-record.html";
        recordBtnModel.setBtnClickUrl(recordIntent);
        recordBtnModel.setBtnIconId(R.drawable.ic_record);
        recordBtnModel.setBtnText(context.getString(R.string.home_account_record));

        btnModels.add(outhBtnModel);
        btnModels.add(tradeListModel);
        btnModels.add(recordBtnModel);
        model.setHomeHeadBtnModels(btnModels);
    }

    /**
     * Only the start page fields reach the returned model; the share config and video URL are
     * saved to preferences instead.
     */
    private AppInitModel buildAppInit(AppConfigEntity entity) {
        AppInitModel model = new AppInitModel();

        // start page
        AppConfigEntity.StartPageBean startPageEntity = entity.getStart_page();
        if (startPageEntity != null) {
            fillAppInit(model, startPageEntity.getImg_url(), startPageEntity.getTime(), startPageEntity.getClick_url(), startPageEntity.isShowSkipButton());
        }
        //分享信息
        if (entity.getApp_share_conf() != null) {
            // The share config is serialized back to JSON so it can be kept as a single preference
            // string.
            Gson gson = new Gson();
            String shareConfig = gson.toJson(entity.getApp_share_conf());
            saveAppShareInfo(shareConfig);
        }
        saveCouponVideoUrl(entity.getCoupon_notice_video_url());
        return model;
    }

    private void saveUploadClientLog(boolean isUploadClient) {
        SpManager spManager = SpManager.getInstance(context);
        spManager.save("upload_client_log", isUploadClient);
    }
    private void saveTradeStatistic(String alertTip) {
        SpManager spManager = SpManager.getInstance(context);
        spManager.save("is_show_tradelist_statistic", alertTip);
    }

    /**
     * An empty or null URL is replaced with a built-in fallback before saving, so after transfer
     * this preference always holds a non-empty value.
     */
    private void saveCouponVideoUrl(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = "http://cdn.example/coupon.mp4";
        }
        SpManager spManager = SpManager.getInstance(context);
        spManager.save("coupon_guide_video_url_download", videoUrl);
    }

    /**
     * Skips saving when the JSON is empty, keeping any earlier stored value.
     */
    private void saveAppShareInfo(String savedInfo) {
        if (!TextUtils.isEmpty(savedInfo)) {
            SpManager spManager = SpManager.getInstance(context);
            spManager.save("app_share_info", savedInfo);
        }
    }


    /**
     * Both arrays are indexed up to the image array's length, so they must be the same length,
     * which buildHomeAppConfig guarantees.
     */
    private void fillHomeBanner(HomeAppConfigModel model, String bannerTitle, String bannerTitleColor, String bannerCarouselInterval, String[] resImageUrlArray, String[] resClickUrlArray) {
        BannerConfig bannerConfig = new BannerConfig();
        int resLength = resImageUrlArray.length;

        List<Banner> bannerList = new ArrayList<>(resLength);

        for (int i = 0; i < resLength; i++) {
            Banner banner = new Banner();
            banner.setImageUrl(resImageUrlArray[i]);
            banner.setClickUrl(resClickUrlArray[i]);
            bannerList.add(banner);
        }


        bannerConfig.setBannerList(bannerList);

        bannerConfig.setBannerTitle(bannerTitle);
        bannerConfig.setBannerTitleColor(bannerTitleColor);

        // The interval arrives as a string of seconds and is stored in milliseconds; for example
        // "5" becomes 5000. A non-numeric string makes parseInt throw out of transfer, and an
        // empty one leaves the BannerConfig default.
        if (!TextUtils.isEmpty(bannerCarouselInterval)) {
            // s -> ms
            bannerConfig.setCarouselInterval(Integer.parseInt(bannerCarouselInterval) * 1000);
        }

        model.setBannerConfig(bannerConfig);
    }

    private void fillImportantNotice(HomeAppConfigModel model, String resId, String resStartTime, String resEndTime, String resTitle, String clickUrl) {

        // When a link exists, ">>" is appended before the emptiness check below. Null content with
        // a link therefore becomes the string "null>>" and still passes.
        if (!TextUtils.isEmpty(clickUrl)) {
            resTitle = resTitle + ">>";
        }
        // The notice is set only when text and both times are present; otherwise the home model
        // has no notice at all rather than a hidden one.
        if (!TextUtils.isEmpty(resTitle) && !TextUtils.isEmpty(resStartTime) && !TextUtils.isEmpty(resEndTime)) {
            // 解析生效的时间，格式 yyyy-MM-dd HH:mm:ss
            long startTime = DateUtil.strToLong(resStartTime, "yyyy-MM-dd HH:mm:ss");
            long endTime = DateUtil.strToLong(resEndTime, "yyyy-MM-dd HH:mm:ss");
            // Computed once, here, from the device clock and stored in the notice, so it reflects
            // the moment of mapping.
            boolean isShow = isWithinPeriod(startTime, endTime);
            NotifyMsgModel notifyMsgModel = new NotifyMsgModel(resId, isShow, resTitle, clickUrl);
            model.setPageNotify(notifyMsgModel);
        }
    }

    /**
     * 针对AppInit接口的提取
     */
    void fillAppInit(AppInitModel model, String resStartPageUrl, String resStartCarouselTime, String clickUrl, boolean isShowSkipButton) {
        // 设置启动页
        model.setStartPageUrl(resStartPageUrl);
        // An empty value leaves the delay at 0, and a non-numeric one throws NumberFormatException
        // to the caller.
        if (!TextUtils.isEmpty(resStartCarouselTime)) {
            model.setStartPageDelayTime(Integer.parseInt(resStartCarouselTime));
        }
        model.setClickUrl(clickUrl);
        model.setShowSkipButton(isShowSkipButton);
    }

    /**
     * Inclusive at both ends. For example, with start 1000 and end 2000, a present time of 1000 or
     * 2000 is inside and 2001 is not.
     */
    private boolean isWithinPeriod(long startTime, long endTime) {
        long present = System.currentTimeMillis();
        return present >= startTime && present <= endTime;
    }
}
