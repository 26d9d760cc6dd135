/*
 * Panel with a seek bar for choosing a transparency percentage; it shows the value in a label and
 * reports each change to a delegate. setup must run after inflation to bind the views.
 * showWithAlpha positions the bar from a 0..1 fraction, while setStartingProgress takes the
 * percentage directly.
 */
package renrorio.screenprotector.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import renrorio.screenprotector.Misc.Console;
import renrorio.screenprotector.R;

public class TransparencyLayout extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    Console console = new Console(TransparencyLayout.class.toString());

    Context context;
    ImageButton backButton;
    SeekBar seekBar;
    TextView progressLabel;

    public TransparencyLayoutDelegate delegate;

    public TransparencyLayout(Context context) {
        super(context);
    }

    public TransparencyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparencyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the views; call it after inflation and before either setter below.
     */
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

        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);

        progressLabel = findViewById(R.id.progressLabel);
    }

    public void showWithAlpha(float alpha) {
        // Turns a 0..1 alpha into bar progress, for example 0.456 becomes 46; the bar clamps
        // values outside its range.
        int progress = Math.round(alpha * 100);
        seekBar.setProgress(progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls also arrive here, so the delegate, which is not
        // null-checked, must be set before showWithAlpha or setStartingProgress is used.
        this.progressLabel.setText(seekBar.getProgress() + "%");
        this.delegate.transparencyLayoutOnTransparencyChanged(seekBar.getProgress());
    }

    public void setStartingProgress(int progress) {
        // The label is set here as well because setProgress does not call onProgressChanged when
        // the value is unchanged, so the label would otherwise stay blank.
        this.seekBar.setProgress(progress);
        this.progressLabel.setText(seekBar.getProgress() + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            if (delegate != null) {
                delegate.transparencyLayoutOnBackTapped();
            }
        }
    }
}
