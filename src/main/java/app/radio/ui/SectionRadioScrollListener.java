package app.radio.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Shows the FAB once past the first rows and hides it otherwise. */
public final class SectionRadioScrollListener extends RecyclerView.OnScrollListener {

    public final HomeFragment f;
    public final LinearLayoutManager layoutManager;

    public SectionRadioScrollListener(HomeFragment f, LinearLayoutManager lm) {
        this.f = f;
        this.layoutManager = lm;
    }

    /**
     * Evaluated on every scroll event. The FAB shows while i1() exceeds 6 and hides again at 6 or
     * below.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        if (layoutManager.findFirstVisibleItemPosition() > 6) {
            f.fab.show();
        } else {
            f.fab.hide();
        }
    }
}
