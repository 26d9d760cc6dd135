/*
 * RecyclerView row holder that finds the container, thumbnail image and name label views once, so
 * binding needn't search again.
 */
package renrorio.screenprotector.Models;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import renrorio.screenprotector.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView thumbnail;
    public TextView nameLabel;
    
    /**
     * Each lookup yields null if the row layout lacks that ID.
     */
    public FilterViewHolder(View v) {
        super(v);
        container = v.findViewById(R.id.container);
        thumbnail = v.findViewById(R.id.thumbnail);
        nameLabel = v.findViewById(R.id.nameLabel);
    }
}
