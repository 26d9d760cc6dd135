/*
 * Panel that lists the shared filter patterns in a vertical RecyclerView and forwards back taps
 * and pattern choices to its own delegate. It is the adapter's delegate, so a tap goes from the
 * row to filterRecyclerOnPatternSelected and then on to patternLayoutOnPatternSelected. setup has
 * to be called after inflation because define looks up child views by ID.
 */
package renrorio.screenprotector.Layout;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import renrorio.screenprotector.Adapters.FilterRecyclerAdapter;
import renrorio.screenprotector.Adapters.FilterRecyclerDelegate;
import renrorio.screenprotector.Data;
import renrorio.screenprotector.Misc.Console;
import renrorio.screenprotector.Models.FilterPattern;
import renrorio.screenprotector.R;

public class PatternLayout extends RelativeLayout implements View.OnClickListener, FilterRecyclerDelegate {

    Console console = new Console(PatternLayout.class.toString());

    Context context;
    ImageButton backButton;
    RecyclerView recyclerView;


    /**
     * Optional; both callbacks check it for null before calling.
     */
    public PatternLayoutDelegate delegate;

    public PatternLayout(Context context) {
        super(context);
    }

    public PatternLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatternLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(Context context) {
        this.context = context;
        define();
    }

    private void define() {
        // Disables touchthrough
        // You can still click any clickable views.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        // Passing null for both ad arguments means the adapter shows no header row, so row
        // positions map directly to list indexes. The adapter keeps this same list reference, so
        // later changes to it need an adapter notification to appear.
        FilterRecyclerAdapter adapter = new FilterRecyclerAdapter(context, Data.getInstance().filterPatterns, null, null);
        adapter.delegate = this;
        this.recyclerView = findViewById(R.id.recyclerView);
        // LinearLayoutManager defaults to a vertical list.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            if (delegate != null) {
                delegate.patternLayoutOnBackTapped();
            }
        }
    }

    @Override
    public void filterRecyclerOnPatternSelected(FilterPattern pattern) {
        if (delegate != null) {
            delegate.patternLayoutOnPatternSelected(pattern);
        }
    }
}
