/*
 * Callback contract with one method, which receives the dialog that added a recipient.
 */
package app.asset.checks;

public interface EmailRecipientListener {
    void onRecipientAdded(EmailRecipientDialogFragment dialog);
}
