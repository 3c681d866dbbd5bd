/*
 * Runs on the IntentService worker thread when a notification is tapped, then picks one activity
 * intent and starts it. The login check comes first, so a logged-out user only gets the app's
 * launch intent, whatever the extras. After that, a push_model extra selects the push branch, and
 * without one the trade list opens.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.model.PushMessageModel;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;

/**
 * 处理通知栏的点击：收款通知（notify_type 0）进入交易流水，推送消息进入其链接或消息页；
 * 未登录时只打开 App。
 */
public class NotificationClickService extends IntentService {

    public NotificationClickService() {
        super("NotificationClickService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Intent target;
        if (!UserCache.getInstance(this).hasLogin()) {
            target = getPackageManager().getLaunchIntentForPackage(getPackageName());
        } else if (intent.hasExtra("push_model")) {
            PushMessageModel model = (PushMessageModel) intent.getSerializableExtra("push_model");
            if (model != null && !TextUtils.isEmpty(model.getClickUrl())) {
                target = HybridUtil.getIntent(this, model.getClickUrl(), "", true);
            } else {
                target = MainActivity.getCallingIntent(this);
                target.putExtra("tab", MainActivity.FLAG_MESSAGE_TAB);
                // A push_model extra that deserializes to null still lands on the message tab,
                // with type -1.
                target.putExtra("type", model == null ? -1 : model.getType());
            }
        } else {
            target = HybridUtil.getIntent(this, "nearmcht://view-trade-list", "", true);
        }
        // Both the launch-intent lookup and HybridUtil can give null, and then nothing opens.
        if (target == null) {
            return;
        }
        // A Service context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(target);
    }
}
