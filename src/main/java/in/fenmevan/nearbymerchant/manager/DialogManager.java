package in.fenmevan.nearbymerchant.manager;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 多个弹框的统一调度：页面先把弹框按优先级（数值小的先弹）加入，再调用 show 统一展示，
 * 避免多个弹框同时叠在一起。
 */
public class DialogManager {

    /**
     * 依次展示：前一个弹框关闭后再展示下一个
     */
    public static final int STRATEGY_SHOW_IN_TURN = 0;
    /**
     * 只展示优先级最高的一个，其余丢弃
     */
    public static final int STRATEGY_SHOW_FIRST_ONLY = 1;

    private static DialogManager instance;

    private final List<DialogItem> dialogQueue = new ArrayList<>();
    private int strategy = STRATEGY_SHOW_IN_TURN;
    private Dialog showingDialog;
    private int addCount;

    private DialogManager() {
    }

    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * @param priority 优先级，数值越小越先展示；相同优先级按加入顺序
     */
    public synchronized void addDialog(Dialog dialog, int priority) {
        if (dialog == null) {
            return;
        }
        dialogQueue.add(new DialogItem(dialog, priority, addCount++));
    }

    public synchronized void setMultiDialogShowStrategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * 有弹框正在展示时不打断它，等它关闭后再展示队列中的下一个
     */
    public synchronized void show() {
        if (showingDialog != null && showingDialog.isShowing()) {
            return;
        }
        showNext();
    }

    /**
     * 关闭正在展示的弹框并清空队列，页面销毁时调用
     */
    public synchronized void release() {
        dialogQueue.clear();
        if (showingDialog != null) {
            Dialog dialog = showingDialog;
            showingDialog = null;
            dialog.setOnDismissListener(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void showNext() {
        showingDialog = null;
        if (dialogQueue.isEmpty()) {
            return;
        }
        Collections.sort(dialogQueue, (a, b) -> a.priority != b.priority
                ? Integer.compare(a.priority, b.priority) : Integer.compare(a.order, b.order));
        DialogItem item = dialogQueue.remove(0);
        if (strategy == STRATEGY_SHOW_FIRST_ONLY) {
            dialogQueue.clear();
        }
        showingDialog = item.dialog;
        showingDialog.setOnDismissListener(dialog -> {
            synchronized (DialogManager.this) {
                if (showingDialog == dialog) {
                    showNext();
                }
            }
        });
        try {
            showingDialog.show();
        } catch (RuntimeException e) {
            // 所在页面已关闭时无法展示，跳过它继续下一个
            showNext();
        }
    }

    private static class DialogItem {
        final Dialog dialog;
        final int priority;
        final int order;

        DialogItem(Dialog dialog, int priority, int order) {
            this.dialog = dialog;
            this.priority = priority;
            this.order = order;
        }
    }
}
