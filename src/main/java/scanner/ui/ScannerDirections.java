package scanner.ui;

/**
 * Navigation directions of the scanner destination. Its actions are ScannerToResultSuccessAction
 * and ScannerToResultFailedAction.
 */
public final class ScannerDirections {

    private ScannerDirections() {
    }
}
