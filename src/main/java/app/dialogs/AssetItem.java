package app.dialogs;

/** The exit dialog that its yes and no buttons report to. */
public interface AssetItem {
}
