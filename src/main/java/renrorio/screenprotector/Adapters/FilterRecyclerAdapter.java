/*
 * Feeds a RecyclerView with a list of filter patterns, optionally preceded by one header row that
 * renders a native ad. Whether the header exists depends only on the ad field being non-null. When
 * it is, getItemCount adds one row, getItemViewType returns TYPE_HEADER for position 0, and
 * onBindViewHolder shifts pattern positions down by one. Taps on a pattern row are forwarded to
 * the public delegate, which may be left null.
 */
package renrorio.screenprotector.Adapters;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

import renrorio.screenprotector.Models.FilterPattern;
import renrorio.screenprotector.Models.FilterViewHolder;
import renrorio.screenprotector.Models.HeaderViewHolder;
import renrorio.screenprotector.R;

import java.util.List;

public class FilterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value makes creation throw.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_PATTERN = 2;

    private Context context;
    private Ad ad;
    private NativeAd nativeAd;
    private List<FilterPattern> filterPatternList;

    /**
     * Assigned by the owner after construction and read at click time, so a delegate set after
     * binding still receives taps.
     */
    public FilterRecyclerDelegate delegate;

    public FilterRecyclerAdapter(Context context, List<FilterPattern> filterPatternList, Ad ad, NativeAd nativeAd) {
        this.context = context;
        this.ad = ad;
        this.nativeAd = nativeAd;
        this.filterPatternList = filterPatternList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_row, parent, false);

            vh = new HeaderViewHolder(view);

        } else if (viewType == TYPE_PATTERN) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filter_row, parent, false);

            vh = new FilterViewHolder(view);

        } else {
            // Reachable only if getItemViewType returns something other than the two constants
            // above.
            throw new RuntimeException("Could not inflate layout");
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            FilterViewHolder vh = (FilterViewHolder) holder;
            FilterPattern filterPattern;
            // With a header present, adapter position 1 maps to list index 0; for example,
            // position 3 shows filterPatternList.get(2).
            if (ad != null) {
                filterPattern = filterPatternList.get(position-1);
            } else {
                filterPattern = filterPatternList.get(position);
            }
            vh.nameLabel.setText(filterPattern.name);
            // A thumbnailID of zero or less means no image, and clearing the drawable stops a
            // recycled holder from showing the previous row's thumbnail.
            if (filterPattern.thumbnailID > 0) {
                vh.thumbnail.setImageResource(filterPattern.thumbnailID);
            } else {
                vh.thumbnail.setImageDrawable(null);
            }
            // An effectively final copy lets the anonymous listener capture this row's pattern;
            // each rebind replaces the listener.
            final FilterPattern pattern = filterPattern;
            vh.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.filterRecyclerOnPatternSelected(pattern);
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            // Title and button text take the primary color and the button border the subtitle
            // color, resolved through the adapter's stored context.
            NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setTitleTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setButtonBorderColor(ContextCompat.getColor(context, R.color.textSubtitle))
                .setButtonTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            // Each bind replaces the rendered view in the header container.
            View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_100, attributes);
            // The header row exists whenever ad is non-null, but its view is rendered from
            // nativeAd, so callers pass the two together.
            vh.container.removeAllViews();
            vh.container.addView(adView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when an ad exists; without one, every row including 0 is a
        // pattern.
        if (position == 0 && ad != null) {
            return TYPE_HEADER;
        }
        return TYPE_PATTERN;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // A null list gives 0 rows even with an ad, so no lone header appears; five patterns with
        // an ad give 6 rows.
        if (ad != null) {
            size = filterPatternList != null ? filterPatternList.size() + 1: 0;
            // We add "+1" here because we want to add space for the header row which will hold ads
        } else {
            size = filterPatternList != null ? filterPatternList.size() : 0;
        }
        return size;
    }

}
