/*
 * Runnable that delivers a fixed boolean to an AssetRepository.BooleanCallback through onResult2:
 * modes 0 to 3 deliver false, and every other mode, for example 4 or -1, delivers true.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.repository.AssetRepository;

public final class CallbackNotifier implements Runnable {

    public final AssetRepository.BooleanCallback callback;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            case 3:
            case 2:
            case 1:
                this.callback.onResult2(false);
                break;
            default:
                this.callback.onResult2(true);
        }

    }

    public CallbackNotifier(AssetRepository.BooleanCallback callback, int mode) {
        this.mode = mode;
        // Every branch stores the same callback, so mode only affects which result run() delivers.
        switch (mode) {
            case 0:
                this.callback = callback;
                break;
            case 3:
                this.callback = callback;
                break;
            case 2:
                this.callback = callback;
                break;
            case 1:
                this.callback = callback;
                break;
            default:
                this.callback = callback;

        }
    }
}
