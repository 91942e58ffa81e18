/*
 * Adds swipe-left to the previous-checks list. While a row is dragged, it is lifted above its
 * siblings and moved by the swipe offset. For a check without an id, the revealed area is painted
 * red and, once the swipe passes the icon width, a delete icon is drawn. A finished swipe either
 * asks the fragment for the delete dialog or rebinds the row. Rows cannot be dragged to reorder
 * them.
 */
package app.checklist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.asset.checks.PreviousChecksFragment;

import app.databinding.CheckItemBinding2;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Check;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public PreviousCheckAdapter adapter;
    public Drawable deleteIcon;
    public final ColorDrawable background;

    public SwipeToDeleteCallback(Context context, PreviousCheckAdapter adapter) {
        // no drag directions, swipe to the left only
        super(0, 4);
        this.adapter = adapter;

        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white);

        background = new ColorDrawable(ContextCompat.getColor(context, R.color.pastel_red));
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        if (isCurrentlyActive) {
            // The old elevation is stored under this tag, so it is saved only once per gesture.
            // ItemTouchHelper's default clearView restores it from the same tag id.
            Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(itemView);
                // The new elevation is one above the highest sibling; for example, siblings at 2
                // and 4 give 5, so the swiped row draws on top of them.
                float newElevation = 1f + findMaxElevation(recyclerView, itemView);
                ViewCompat.setElevation(itemView, newElevation);
                itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }

        // This override does not call the default onChildDraw, so the row is moved here by hand.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);

        // no delete background for checks that have an id
        CheckItemBinding2 binding = ((PreviousCheckAdapter.PreviousCheckViewHolder) viewHolder).binding;
        // This needs every holder to be a PreviousCheckViewHolder whose binding is set. Checks
        // with an id still move with the finger but get no background.
        Check check = binding.check;
        if(check.getId() != null){
            return;
        }

        View item = viewHolder.itemView;
        // Centres the icon vertically. For a 120 px row and a 48 px icon, offset is 36, top is the
        // row top plus 36 and bottom is top plus 48. The same offset is reused as the icon's right
        // margin.
        int offset = (item.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int top = item.getTop() + (item.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int bottom = top + deleteIcon.getIntrinsicHeight();


        if(dX<0) {//Swiping to left
            // dX is negative here, so left is the right edge minus the swipe distance. For right
            // 1080 and dX −200, left is 880, and only the revealed strip is painted.
            int left = (int) dX + item.getRight();
            background.setBounds(left, item.getTop(),
                    item.getRight(), item.getBottom());
            background.draw(c);

            // For a 48 px icon, the icon appears only after dX drops below −48.
            if(dX< (deleteIcon.getIntrinsicWidth()) * -1){//If swipe distance is enough to show delete icon
                int iconLeft = item.getRight() - offset - deleteIcon.getIntrinsicWidth();
                int iconRight = item.getRight() - offset;
                deleteIcon.setBounds(iconLeft, top, iconRight, bottom);
                deleteIcon.draw(c);
            }
        }else{//Reset swipe
            // Zero bounds draw nothing, so a row that is back at rest shows no red strip.
            background.setBounds(0,0,0,0);
            background.draw(c);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false refuses any move; since the drag directions are 0, none are started
        // anyway.
        return false;
    }

    /**
     * A swiped check without an id goes to the delete dialog, as a long press does; any other row
     * slides back.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Checks with an id can also be swiped, because no swipe directions are turned off for
        // them.
        int position = viewHolder.getAdapterPosition();
        Check check = adapter.checks.get(position);
        if (check.getId() == null && adapter.listener != null) {
            ((PreviousChecksFragment) adapter.listener).showDeleteCheckDialog(position, check);
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Looks only at attached child views and skips the swiped one. It returns 0 when there are no
     * others or when all of them have zero elevation.
     */
    private float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }
}
