package hourcheck;

import android.view.View;

/** The hour-check view that its buttons' binding reports to. */
public interface HourCheckState {
    void onNaButtonClick(View view);
    void onPassButtonClick(View view);
    void onHoursButtonClick(View view);
}
