package app.listener;

/**
 * Answer of AppDialogs.showConfirmDialog: onConfirm after the dialog is closed, onCancel when no
 * dialog was shown.
 */
public interface AlertDialogListener {

    void onConfirm();

    void onCancel();
}
