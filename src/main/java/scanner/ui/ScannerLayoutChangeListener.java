package scanner.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;

public class ScannerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ScannerFragment fragment;
    public final AppCompatTextView view;

    public ScannerLayoutChangeListener(ScannerFragment fragment, AppCompatTextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs on every layout change. The listener stays registered until there is an activity, so the
        // ratios are filled in on a later layout.
        fragment.drawReticleOverlay(view);
        if (fragment.getActivity() == null) {
            return;
        }

        View rootView = fragment.getActivity().findViewById(R.id.nav_host_fragment);
        int width = rootView.getMeasuredWidth();
        int height = rootView.getMeasuredHeight();

        // position and size of the text view relative to the host view
        float realTop = view.getY() / height;
        float realLeft = view.getX() / width;
        float realHeight = (float) view.getHeight() / height;
        float realWidth = (float) view.getWidth() / width;

        // Values are fractions of the host size. For example, a view at y=300 in a host 1200
        // pixels tall gives top 0.25. A host of zero size yields Infinity or NaN.
        fragment.scanListener.top = realTop;
        fragment.scanListener.left = realLeft;
        fragment.scanListener.height = realHeight;
        fragment.scanListener.width = realWidth;

        view.removeOnLayoutChangeListener(this);
    }
}
