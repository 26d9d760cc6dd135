/*
 * Full-screen color picker panel that links a color wheel to its saturation/value bar and relays
 * color changes and back taps to a delegate. setup must be called after inflation because define
 * looks up child views by ID. Until then colorPicker is null, so setColor cannot be used.
 */
package renrorio.screenprotector.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

import renrorio.screenprotector.Misc.Console;
import renrorio.screenprotector.R;

public class ColorLayout extends RelativeLayout implements View.OnClickListener, ColorPicker.OnColorChangedListener {

    Console console = new Console(ColorLayout.class.toString());

    Context context;
    ImageButton backButton;
    ColorPicker colorPicker;
    SVBar svBar;

    public ColorLayoutDelegate delegate;

    public ColorLayout(Context context) {
        super(context);
    }

    public ColorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run once, after the children are inflated; stores the context and binds the views.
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

        colorPicker = findViewById(R.id.colorPicker);
        svBar = findViewById(R.id.svBar);
        // Attaching the bar to the wheel lets the two work on one selected color.
        colorPicker.addSVBar(svBar);
        colorPicker.setOnColorChangedListener(this);
    }

    /**
     * Requires setup to have run first, since colorPicker is assigned only in define.
     */
    public void setColor(int color) {
        colorPicker.setColor(color);
    }

    @Override
    public void onColorChanged(int color) {
        // Unlike onClick, this call has no null check, so a delegate must be assigned before the
        // picker reports any change.
        delegate.colorLayoutNewColorSelected(color);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener; the check keeps any other view
        // from triggering the callback.
        if (view == backButton) {
            if (delegate != null) {
                delegate.colorLayoutOnBackTapped();
            }
        }
    }
}
