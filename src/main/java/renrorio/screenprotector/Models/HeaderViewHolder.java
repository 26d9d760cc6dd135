/*
 * RecyclerView holder for a header row; it keeps only the container layout, found once when the
 * holder is built.
 */
package renrorio.screenprotector.Models;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import renrorio.screenprotector.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public HeaderViewHolder(View v) {
        super(v);
        container = v.findViewById(R.id.container);
    }
}
