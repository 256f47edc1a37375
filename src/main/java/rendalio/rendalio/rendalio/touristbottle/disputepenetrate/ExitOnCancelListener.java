/*
 * Ends the whole process when a dialog using it is cancelled. One shared instance serves every
 * dialog.
 */
package rendalio.rendalio.rendalio.touristbottle.disputepenetrate;

import android.content.DialogInterface;

// 定义一个名为ExitOnCancelListener的类，实现DialogInterface.OnCancelListener接口
public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    // 定义一个名为INSTANCE的常量，类型为ExitOnCancelListener
    public static final ExitOnCancelListener INSTANCE = new ExitOnCancelListener();

    // 重写onCancel方法，当用户取消对话框时，调用该方法
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Status 0 ends the process itself, not just the dialog.
        System.exit(0);
    }
}
