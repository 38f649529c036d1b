/*
 * Passes a click on a plan row to the adapter's selectionListener with the bind-time position;
 * mode is stored but does not change the call.
 */
package app.adapters2;

import android.view.View;

public final class PlanClickListener implements View.OnClickListener {
    public final int mode;
    public final PlanAdapter adapter;
    public final int position;

    public PlanClickListener(PlanAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectionListener.onPlanSelected(position);
    }
}
