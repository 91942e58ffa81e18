package presenter;

/** The connection-lost dialog that its confirm button closes. */
public interface ConnectionLostDialogHandler {
}
