package app.radio.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Shows the FAB once past the first rows and hides it otherwise. */
public final class SectionRadioScrollListener extends RecyclerView.OnScrollListener {

    public final HomeFragment fragment;
    public final LinearLayoutManager layoutManager;

    public SectionRadioScrollListener(HomeFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /**
     * Evaluated on every scroll event. The FAB shows while findFirstVisibleItemPosition() exceeds 6
     * and hides again at 6 or below.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager.findFirstVisibleItemPosition() > 6) {
            fragment.fab.show();
        } else {
            fragment.fab.hide();
        }
    }
}
