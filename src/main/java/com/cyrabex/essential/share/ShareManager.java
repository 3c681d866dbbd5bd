package com.cyrabex.essential.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * 分享到微信好友、朋友圈、QQ 好友、QQ 空间。
 * 微信通过系统分享 Intent 交给微信；QQ 通过 QQ 互联 SDK，结果回到 IUiListener。
 */
public class ShareManager implements IUiListener {

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WX_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WX_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private static ShareManager instance;

    private Context context;

    private ShareManager(Context context) {
        this.context = context;
    }

    /**
     * context 应为 Activity，QQ 分享需要它来启动并接收结果
     */
    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    public static void initWx(String appId) {
        ShareKeys.setWxAppId(appId);
    }

    public static void initQQ(String appId, String appKey) {
        ShareKeys.setQQ(appId, appKey);
    }

    public void share2WxFriend(ShareDataEntity entity) {
        share2Wx(entity, WX_FRIEND_UI);
    }

    public void share2WxMoments(ShareDataEntity entity) {
        share2Wx(entity, WX_TIMELINE_UI);
    }

    private void share2Wx(ShareDataEntity entity, String targetUi) {
        if (context == null || entity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WX_PACKAGE, targetUi));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, buildText(entity));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(context, "未安装微信");
        }
    }

    private static String buildText(ShareDataEntity entity) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getTitle())) {
            text.append(entity.getTitle());
        }
        if (!TextUtils.isEmpty(entity.getDesc())) {
            text.append('\n').append(entity.getDesc());
        }
        if (!TextUtils.isEmpty(entity.getLink())) {
            text.append('\n').append(entity.getLink());
        }
        return text.toString().trim();
    }

    public void share2QQFriend(ShareDataEntity entity) {
        if (!(context instanceof Activity) || entity == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", entity.getTitle());
        params.putString("summary", entity.getDesc());
        params.putString("targetUrl", entity.getLink());
        params.putString("imageUrl", entity.getImgUrl());
        tencent().shareToQQ((Activity) context, params, this);
    }

    public void share2QQZone(ShareDataEntity entity) {
        if (!(context instanceof Activity) || entity == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", entity.getTitle());
        params.putString("summary", entity.getDesc());
        params.putString("targetUrl", entity.getLink());
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(entity.getImgUrl())) {
            images.add(entity.getImgUrl());
        }
        params.putStringArrayList("imageUrl", images);
        tencent().shareToQzone((Activity) context, params, this);
    }

    private Tencent tencent() {
        return Tencent.createInstance(ShareKeys.getQQAppId(), context.getApplicationContext());
    }

    @Override
    public void onComplete(Object response) {
        if (context != null) {
            ToastUtil.showShort(context, "分享成功");
        }
    }

    @Override
    public void onError(UiError error) {
        if (context != null) {
            ToastUtil.showShort(context, "分享失败");
        }
    }

    @Override
    public void onCancel() {
        if (context != null) {
            ToastUtil.showShort(context, "取消分享");
        }
    }

    /**
     * 页面销毁时释放对页面的引用
     */
    public void onDestroy() {
        synchronized (ShareManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
        context = null;
    }
}
